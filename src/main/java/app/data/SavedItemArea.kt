/*
 * Turns a saved multipolygon into a filled Track for drawing. Points come only from the outer ring
 * of the first polygon, and the whole shape stays available through multiPolygon.
 */
package app.data

import com.fasterxml.jackson.databind.JsonNode
import com.mapbox.geojson.MultiPolygon
import org.slf4j.LoggerFactory
import app.util3.GeometryUtils
import com.mapbox.geojson.Feature

/**
 * An area is a track that is drawn as a filled shape.
 */
class SavedItemArea(multiPolygon: MultiPolygon, savedItemId: String, savedItemType: String, s: String?) : Track() {

    init {
        // An empty polygon list throws here, and a polygon with no outer ring throws
        // IllegalArgumentException.
        val polygon = multiPolygon.polygons()[0]
        val coordinates = polygon?.outer()?.coordinates() ?: throw IllegalArgumentException("Invalid Polygon.")

        try {
            // A non-numeric id is logged and trackId is left unchanged.
            trackId = savedItemId.toLong()
        } catch (e: NumberFormatException) {
            logger.error("Failed to set id on SavedItemArea", e)
        }
        startTime = System.currentTimeMillis()
        active = true
        points = GeometryUtils.toLocations(coordinates)
        // Stats are computed from the points just set.
        computeStats()
        name = s
        trackType = "polygon"
        startTime = System.currentTimeMillis()
        active = true
        color = "#C700FF"
    }

    override fun toGeoJson(): List<Feature> {
        throw NullPointerException()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(SavedItemArea::class.java)
    }

    override fun isPolygon(): Boolean {
        return filled
    }

    val multiPolygon: MultiPolygon = multiPolygon

    override suspend fun applyRemoteChanges(json: JsonNode) {

    }

    // A getter, so that isPolygon already answers true while init computes the stats.
    val filled: Boolean get() = true
}
