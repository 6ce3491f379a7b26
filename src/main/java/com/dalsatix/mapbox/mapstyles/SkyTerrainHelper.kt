/*
 * Turns 3D terrain with a sky on and off for a Mapbox style, taking the zoom range and tile size
 * from the controller's "terrain3d" map source. applyTerrain3d switches to globe projection and
 * adds the DEM source and the sky layer only when they are absent, so repeated calls don't
 * duplicate them. It sets the terrain on every call. removeTerrain3d undoes these steps in reverse
 * order. The sky layer's paint values come from skyPaintStyle, a JSON node built once with
 * objectMapper.
 */
package com.dalsatix.mapbox.mapstyles

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.node.ObjectNode
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.skyLayer
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.projection
import com.mapbox.maps.extension.style.projection.generated.setProjection
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.rasterDemSource
import com.mapbox.maps.extension.style.terrain.generated.removeTerrain
import com.mapbox.maps.extension.style.terrain.generated.setTerrain
import com.mapbox.maps.extension.style.terrain.generated.terrain
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController

object SkyTerrainHelper {

  fun applyTerrain3d(mapSourceController: MapSourceController, style: Style) {
    // When the controller has no "terrain3d" source, nothing happens, not even a projection
    // change.
    getTerrainSource(mapSourceController)?.let { terrainSource ->

      val minZoom = terrainSource.minZoom.toLong()
      val maxZoom = terrainSource.maxZoom.toLong()
      val tileSize = terrainSource.tileSize.toLong()

      style.setProjection(projection(ProjectionName.GLOBE))

      // This source id must match the one that terrain() references below, or the terrain has no
      // elevation data.
      if (!style.styleSourceExists("terrain3d")) {
        val demSource =
          rasterDemSource("terrain3d", RasterDemSourceConfigurer(minZoom, maxZoom, tileSize))
        style.addSource(demSource)
      }
      // Exaggeration 1.0 draws elevations at their DEM height without scaling.
      val demTerrain = terrain("terrain3d") { exaggeration(1.0) }
      style.setTerrain(demTerrain)

      if (!style.styleLayerExists(SKY_LAYER_ID)) {
        val skyLayer = skyLayer(SKY_LAYER_ID) {
          skyAtmosphereColor(skyPaintStyle["sky-atmosphere-color"].asText())
          skyAtmosphereHaloColor(skyPaintStyle["sky-atmosphere-halo-color"].asText())
          // The gradient is an array node, so it is passed as JSON text to Expression.fromRaw,
          // while the colours and the intensity are read as plain text and a double.
          skyGradient(Expression.fromRaw(skyPaintStyle["sky-gradient"].toString()))
          skyAtmosphereSunIntensity(skyPaintStyle["sky-atmosphere-sun-intensity"].asDouble())
        }
        style.addLayer(skyLayer)
      }
    }
  }

  /**
   * Besides looking up the source, this sets its opacity to 0 on the returned object, so callers
   * get it already transparent. It returns null when the controller has no sources or no
   * "terrain3d" key.
   */
  internal fun getTerrainSource(mapSourceController: MapSourceController): MapSource? {
    val source = mapSourceController.getJsonMapSourcesBySourceKey()?.get("terrain3d")
    source?.opacity = 0f
    return source
  }

  fun removeTerrain3d(style: Style) {
    style.setProjection(projection(ProjectionName.MERCATOR))

    // The sky layer and the source are removed only if present, so calling this without
    // applyTerrain3d first still resets the projection to Mercator.
    if (style.styleLayerExists(SKY_LAYER_ID)) {
      style.removeStyleLayer(SKY_LAYER_ID)
    }
    // The terrain goes before its source, which it references by id.
    style.removeTerrain()
    if (style.styleSourceExists("terrain3d")) {
      style.removeStyleSource("terrain3d")
    }
  }

  val SKY_LAYER_ID = MapStyleLoader.prefixId("3d", "sky")

  internal val objectMapper = StyleObjectMapper().apply {
    configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    setSerializationInclusion(JsonInclude.Include.NON_NULL)
  }

  /** Paint properties of the sky layer. */
  internal val skyPaintStyle = objectMapper.createObjectNode().apply {
    // Interpolates linearly on sky-radial-progress from the first colour at 0.8 to the second at
    // 1.0. Below 0.8 the first colour holds.
    val gradient = objectMapper.createArrayNode().apply {
      add("interpolate")
      addArray().add("linear")
      addArray().add("sky-radial-progress")
      add(0.8)
      add("hsl(197, 83%, 47%)")
      add(1.0)
      add("hsl(176, 72%, 91%)")
    }
    put("sky-atmosphere-color", "hsl(198, 83%, 69%)")
    put("sky-atmosphere-halo-color", "hsl(176, 88%, 90%)")
    set<ObjectNode>("sky-gradient", gradient)
    put("sky-atmosphere-sun-intensity", 15.0)
  }
}
