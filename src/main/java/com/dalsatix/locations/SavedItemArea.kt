/*
 * Wraps a GeoJSON MultiPolygon as a Track so a saved area can be drawn on a Mapbox map like other
 * tracks. The constructor fills the Track fields from the first polygon's outer ring. getFeatures
 * turns the geometry into fill and outline GeoJSON features for style layers. The two
 * annotation-option methods build the same shapes for the annotation plugin through helpers
 * inherited from Track. Every method reads the multiPolygon given at construction and the colour,
 * name, type and id set in init.
 */
package com.dalsatix.locations

import android.text.TextUtils
import com.fasterxml.jackson.databind.JsonNode
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil

class SavedItemArea(private val multiPolygon: MultiPolygon, savedItemId: String, var savedItemType: String, name: String?) :
    Track() {

    companion object {
        @JvmField
        val log = LogUtil.getLogger(SavedItemArea::class.java)
        const val DEFAULT_LAYER_COLOR = "#C700FF"
        const val FILL_OPACITY = 0.5
        const val OBJECT_TYPE = "saved-item-area"
        const val PROPERTY_FILL_COLOR = "fill-color"
    }
    init {
        // Only the first polygon feeds the track's locations and stats; further polygons and inner
        // rings reach the map through getFeatures and the annotation methods but add nothing here.
        val polygon = multiPolygon.polygons().get(0)
            ?: throw IllegalArgumentException("Invalid Polygon.")
        // A missing outer ring or coordinate list makes construction fail with
        // IllegalArgumentException.
        val points = polygon.outer()?.coordinates()
            ?: throw IllegalArgumentException("Invalid Polygon.")
        // A non-numeric savedItemId such as "abc" is only logged, and construction continues
        // without setting an id.
        try {
            setId(savedItemId.toLong())
        } catch (e: NumberFormatException) {
            log.error("Failed to set id on SavedItemArea", e)
        }
        setCreateTime(System.currentTimeMillis())
        setEnabled(true)

        setLocations(GeometryUtil.locationsFromPoints(points).toMutableList())
        // Stats are computed after setLocations so that they describe the outer ring just stored.
        updateTrackStats()
        setName(name)
        setType("polygon")
        setCreateTime(System.currentTimeMillis())
        setEnabled(true)
        setColor(DEFAULT_LAYER_COLOR)
    }

    override fun updateFromJson(jsonNode: JsonNode) {
        // Nothing to do here
    }

    override val isPolygon: Boolean
        get() = true

    override fun getFeatures(): List<Feature> {
        val features: MutableList<Feature> = mutableListOf()
        features += multiPolygon.polygons().map { polygon ->
            val properties = JsonObject().apply {
                // Each polygon gets its own fill feature, and an empty colour falls back to
                // "#FF0000". Every feature gets the same getId() string, so ids do not tell
                // polygons apart.
                addProperty("color", if (!TextUtils.isEmpty(getColor())) getColor() else "#FF0000")
                addProperty("name", getName())
                addProperty("object-type", OBJECT_TYPE)
                addProperty("track-type", getType())
                addProperty(
                    "fill-opacity",
                    FILL_OPACITY
                )
            }
            Feature.fromGeometry(
                polygon, properties,
                getId().toString()
            )
        }

        // Outline features are only built for the first polygon
        features += multiPolygon.polygons().take(1).map { polygon ->
            val strokeColor = if (!TextUtils.isEmpty(getColor())) getColor() else "#FF0000"
            val properties = JsonObject().apply {
                addProperty("color", strokeColor)
                addProperty("line-width", 2.0)
                addProperty("name", getName())
                addProperty("object-type", OBJECT_TYPE)
                addProperty("track-type", getType())
            }
            var output = listOf<Feature>()
            // Inner rings are added before the outer ring, each as its own line feature sharing
            // one properties object.
            polygon.inner()?.forEach {
                output += Feature.fromGeometry(it, properties, getId().toString())
            }
            polygon.outer()?.let {
                output += Feature.fromGeometry(
                    it, properties,
                    getId().toString()
                )
            }
            output
        }.flatten()
        return features
    }

    fun getPolygonAnnotationOptions(): List<PolygonAnnotationOptions> {
        // One fill annotation per polygon at FILL_OPACITY, built by the Track helper.
        return multiPolygon.polygons().map { super.createPolygonAnnotationOptions(it, FILL_OPACITY) }
    }

    fun getPolylineAnnotationOptions(): List<PolylineAnnotationOptions> {
        // Unlike the outline features, this covers every polygon, emitting inner rings before the
        // outer ring for each one.
        return multiPolygon.polygons().flatMap { polygon ->
            val options: MutableList<PolylineAnnotationOptions> = mutableListOf()
            polygon.inner()?.map { lineString ->
                super.createPolylineAnnotationOptions(lineString)
            }?.let {
                options.addAll(it)
            }
            polygon.outer()?.let { outer ->
                options.add(super.createPolylineAnnotationOptions(outer))
            }
            options
        }
    }
}
