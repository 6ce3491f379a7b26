/*
 * Builds a route Track from a saved item's LineString: the init block rejects an empty line, sets
 * the track's fixed fields, loads the line's coordinates as its points, then computes stats.
 * toGeoJson adds saved-item properties to each feature from the superclass and uses the saved item
 * id as the feature id, while applyRemoteChanges ignores remote updates.
 */
package app.data

import com.fasterxml.jackson.databind.JsonNode
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import app.util3.GeometryUtils
import org.slf4j.LoggerFactory

class SavedItemTrack(private val lineString: LineString,
                     private val savedItemId: String,
                     savedItemType: String,
                     trackName: String?
) : Track() {
    init {
        if(lineString.coordinates().isEmpty()) {
            throw IllegalArgumentException("Invalid LineString.")
        }

        try {
            // A non-numeric id throws NumberFormatException, which is only logged, so trackId
            // keeps whatever value Track gives it and construction goes on.
            trackId = savedItemId.toLong()
        } catch (e: NumberFormatException) {
            LOG.error("Failed to set id on SavedItemTrack", e)

        }
        name = trackName
        color = "#C700FF"
        trackType = "KnownRoute"
        // startTime is when the object was constructed, not a time taken from the line.
        startTime = System.currentTimeMillis()
        active = true

        setSyncAllPoints(GeometryUtils.toLocations(lineString.coordinates()))
        // Runs after setSyncAllPoints so the stats cover the LineString's points.
        computeStats()
    }

    public override fun isRoute(): Boolean {
        return true
    }

    override suspend fun applyRemoteChanges(
        node: JsonNode,
    ) {
        // nothing to do here
    }

    override fun toGeoJson(): List<Feature> {
        // Copy the feature props set by the super call and add the savedItem identifiers.
        val features = super.toGeoJson()
        return ArrayList<Feature>(features.size).apply {
            for(feature in features) {
                feature.addStringProperty("object-type", "saved-item-track")
                feature.addStringProperty("track-type", "KnownRoute")
                // Rebuilding each feature makes savedItemId its feature id while keeping the
                // geometry and the properties just added.
                add(Feature.fromGeometry(feature.geometry(), feature.properties(), savedItemId))
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(SavedItemTrack::class.java)
    }
}
