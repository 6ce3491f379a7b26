/*
 * Wraps a GeoJSON LineString as a route-type Track so a saved route can be drawn like a recorded
 * track. init fills the Track fields from the line's coordinates. getFeatures reuses the base
 * class's features, tags them as saved-item routes and replaces their ids with savedItemId.
 */
package com.dalsatix.locations

import com.fasterxml.jackson.databind.JsonNode
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil

class SavedItemTrack(var lineString: LineString, private val savedItemId: String, var savedItemType: String, name: String?) :
    Track() {

    companion object {
        @JvmField
        val log = LogUtil.getLogger(SavedItemTrack::class.java)

        const val DEFAULT_LAYER_COLOR = "#C700FF"
        const val OBJECT_TYPE = "saved-item-track"
    }
    init {
        // A line with no coordinates is rejected before any field is set.
        if (lineString.coordinates().isEmpty()) {
            throw IllegalArgumentException("Invalid LineString.")
        }
        try {
            // A non-numeric id is only logged, but getFeatures still uses the raw savedItemId
            // string as the feature id.
            setId(savedItemId.toLong())
        } catch (e: NumberFormatException) {
            log.error("Failed to set id on SavedItemTrack", e)
        }
        setName(name)
        setColor(DEFAULT_LAYER_COLOR)
        setType("KnownRoute")
        setCreateTime(System.currentTimeMillis())
        setEnabled(true)
        setLocations(GeometryUtil.locationsFromPoints(lineString.coordinates()).toMutableList())
        updateTrackStats()
    }

    override fun getFeatures(): MutableList<Feature> {
        // Properties are added to each base feature before it is rebuilt, so the rebuilt feature
        // keeps them while taking savedItemId as its id.
        return super.getFeatures().map { feature ->
            feature.apply {
                addStringProperty("object-type", OBJECT_TYPE)
                addStringProperty("track-type", "KnownRoute")
            }
            Feature.fromGeometry(feature.geometry(), feature.properties(), savedItemId)
        }.toMutableList()
    }

    override val isRoute: Boolean
        get() = true

    override fun updateFromJson(jsonNode: JsonNode) {
        // Nothing to do here
    }
}
