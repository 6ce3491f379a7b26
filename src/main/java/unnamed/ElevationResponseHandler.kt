/*
 * Writes a finished elevation lookup back into a track. It copies each returned point's altitude
 * onto the matching location, puts segment separators back, bulk-replaces the track's stored
 * points, then recomputes stats and saves.
 */
package unnamed

import android.location.Location
import com.mapbox.geojson.Point
import com.dalsatix.locations.ElevationSource
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapUtil.ElevationLookup

class ElevationResponseHandler(
    @JvmField val locations: ArrayList<Location>,
    @JvmField val segmentSizes: ArrayList<Number>,
    @JvmField val elevationLookup: ElevationLookup,
    @JvmField val track: Track
) : ElevationCallback {
    override fun response(path: List<Point>, source: ElevationSource) {
        // A reply of any other length is dropped, leaving the locations and the track unchanged.
        if (locations.size == path.size) {
            for (i in locations.indices) {
                locations[i].altitude = path[i].altitude()
            }
            // reinsert any separators into the location list
            if (segmentSizes.size > 1) {
                var currentIndex = -1
                segmentSizes.dropLast(1).forEach {
                    // With segmentSizes [3, 2, 4], the separators go in at index 3 and then 6. The
                    // +1 skips the separator just inserted, and no separator follows the last
                    // segment.
                    currentIndex += it.toInt() + 1
                    locations.add(currentIndex, LocationsProviderUtils.SEPARATOR)
                }
            }
            // Points are replaced before updateTrackStats, so the stats are computed from the new
            // altitudes.
            elevationLookup.locationsProviderUtils.bulkReplaceTrackPoints(locations, track.id)

            track.updateTrackStats()
            track.save(true, false)
        }
    }
}
