/*
 * Manages 3D terrain in two ways: by editing a live Mapbox Style, and by building a MapStyle
 * description. Both ways find the terrain source under SOURCE_ID through getMapSource.
 * applyToStyle switches to globe projection, adds a raster-DEM source and a sky layer only when
 * they are absent, and sets terrain with exaggeration 1.0. removeFromStyle undoes each of these
 * steps and returns to Mercator. getMapStyle instead edits the loader's raster style, retyping its
 * first source as raster-dem and replacing its layers with one sky layer that uses skyPaint.
 */
package com.dalsatix.mapbox.mapstyles

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.databind.node.TextNode
import com.mapbox.maps.Style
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

/** [TerrainMapStyle] adds and removes 3D terrain and a sky layer on a map [Style], looks up the 3D terrain
 * [MapSource], and builds the [MapStyle] for it with the [MapStyleLoader].
 *
 * The sky layer uses the id [skyLayerId]. */
object TerrainMapStyle {
    const val SOURCE_ID = "terrain3d"
    val skyLayerId: String = MapStyleLoader.prefixId("3d", "sky")

    /**
     * Ignores unknown properties when reading and leaves out null fields when writing.
     */
    private val objectMapper: ObjectMapper =
        object : ObjectMapper() {
            init {
                configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                setSerializationInclusion(JsonInclude.Include.NON_NULL)
            }
        }

    /**
     * getMapStyle puts this one node into every style it builds, so a change to it shows up in all
     * of them.
     */
    private val skyPaint =
        objectMapper.createObjectNode().apply {
            // Set the sky atmosphere and gradient colors.
            put("sky-atmosphere-color", "hsl(198, 83%, 69%)")
            put("sky-atmosphere-halo-color", "hsl(176, 88%, 90%)")
            // Builds the expression ["interpolate", ["linear"], ["sky-radial-progress"], 0.8,
            // colour, 1.0, colour], which blends the two colours as radial progress goes from 0.8
            // to 1.0.
            set<ObjectNode>(
                "sky-gradient",
                objectMapper.createArrayNode().apply {
                    add("interpolate")
                    addArray().add("linear")
                    addArray().add("sky-radial-progress")
                    add(0.8)
                    add("hsl(197, 83%, 47%)")
                    add(1.0)
                    add("hsl(176, 72%, 91%)")
                },
            )

            put("sky-atmosphere-sun-intensity", 15.0)
        }

    fun applyToStyle(
        mapSourceController: MapSourceController,
        style: Style,
    ) {
        // Without a terrain source nothing changes, not even the projection.
        val mapSource = getMapSource(mapSourceController) ?: return
        val minZoom = mapSource.minZoom
        val maxZoom = mapSource.maxZoom
        val tileSize = mapSource.tileSize

        style.setProjection(projection(ProjectionName.GLOBE))

        // These existence checks let repeat calls add the source and the sky layer at most once,
        // while projection and terrain are set again on every call.
        if (!style.styleSourceExists(SOURCE_ID)) {
            style.addSource(
                rasterDemSource(SOURCE_ID) {
                    minzoom(minZoom.toLong())
                    maxzoom(maxZoom.toLong())
                    tiles(listOf("g://$SOURCE_ID/{z}/{x}/{y}"))
                    tileSize(tileSize.toLong())
                },
            )
        }
        style.setTerrain(
            terrain(SOURCE_ID) {
                exaggeration(1.0)
            },
        )

        if (!style.styleLayerExists(skyLayerId)) {
            style.addLayer(
                skyLayer(skyLayerId) {
                    // Uses the same colours and intensity as skyPaint, but this layer sets no
                    // sky-gradient.
                    skyAtmosphereColor("hsl(198, 83%, 69%)")
                    skyAtmosphereHaloColor("hsl(176, 88%, 90%)")
                    skyAtmosphereSunIntensity(15.0)
                },
            )
        }
    }

    /**
     * Returns null when the map of sources is null or has no SOURCE_ID key. On every call it sets
     * opacity to 0 on the returned source object itself.
     */
    fun getMapSource(mapSourceController: MapSourceController): MapSource? =
        mapSourceController.jsonMapSourcesBySourceKey?.get(SOURCE_ID)?.apply {
            opacity = 0f
        }

    fun getMapStyle(
        mapSourceController: MapSourceController,
        mapStyleLoader: MapStyleLoader,
    ): MapStyle? {
        val mapSource = getMapSource(mapSourceController)
        if (mapSource == null) {
            return null
        }
        // If the loader returns null, getMapStyle returns null too.
        return mapStyleLoader.createRasterMapStyle(mapSource, false)?.apply {
            addMetadata("gaiagps:cache_key", mapSource.cacheKey)
            addMetadata("gaiagps:is_basemap", false)
            addMetadata("gaiagps:opacity", 1f)
            // Only the first source entry is retyped; if sources is null or empty, nothing
            // changes.
            sources?.entries?.firstOrNull()?.value?.set<ObjectNode>("type", TextNode.valueOf("raster-dem"))
            // Replaces every layer of the raster style with the single sky layer.
            layers =
                arrayOf(
                    objectMapper.createObjectNode().apply {
                        set<ObjectNode>("id", TextNode.valueOf(skyLayerId))
                        set<ObjectNode>("type", TextNode.valueOf("sky"))
                        set<ObjectNode>("layout", objectMapper.createObjectNode())
                        set<ObjectNode>("paint", skyPaint)
                    },
                )
            // Points terrain at SOURCE_ID by name, with the same exaggeration as applyToStyle.
            terrain =
                HashMap<String, Any>().apply {
                    put("source", SOURCE_ID)
                    put("exaggeration", 1.0)
                }
        }
    }

    /**
     * Terrain is removed before the source it refers to; the projection is reset even when no
     * terrain was applied.
     */
    fun removeFromStyle(style: Style) {
        style.setProjection(projection(ProjectionName.MERCATOR))
        if (style.styleLayerExists(skyLayerId)) {
            style.removeStyleLayer(skyLayerId)
        }
        style.removeTerrain()
        if (style.styleSourceExists(SOURCE_ID)) {
            style.removeStyleSource(SOURCE_ID)
        }
    }
}
