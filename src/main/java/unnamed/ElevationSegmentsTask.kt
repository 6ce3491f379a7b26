/*
 * Converts each of the track's segments into a list of points, then passes them with the track to
 * an elevation chart update run on the stat's main dispatcher; a null segment list ends the run
 * with no update.
 */
package unnamed

import com.dalsatix.locations.Track
import com.dalsatix.statViews.graphStats.ElevationChartStat
import com.dalsatix.util.GeometryUtil
import kotlinx.coroutines.withContext

class ElevationSegmentsTask(private val track: Track, private val stat: ElevationChartStat) {
    suspend fun run() {
        val segments = track.getSegments(false) ?: return
        val points = segments.map { locations -> GeometryUtil.pointsFromLocations(locations) }
        withContext(stat.getMainDispatcher(), UpdateElevationChartLambda(stat, points, track))
    }
}
