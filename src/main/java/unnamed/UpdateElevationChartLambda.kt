/*
 * Builds a suspending block that feeds new track points to the elevation chart and records the
 * track id, whatever the chart state.
 */
package unnamed

import com.mapbox.geojson.MultiLineString
import com.dalsatix.locations.Track
import com.dalsatix.statViews.graphStats.ElevationChartStat
import com.dalsatix.util.toLineString
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineScope

fun ElevationChartStat.updateChart(newPoints: List<List<Point>>, track: Track): suspend CoroutineScope.() -> Unit = {
        var chart = chart
        if (chart != null) {
            val geom = MultiLineString.fromLngLats(newPoints)
            chart.setLineString(geom.toLineString())
        } else if (newPoints.isNotEmpty()) {
            // With no chart yet, only the first line's points are kept as pending, and they
            // replace earlier ones. An empty list leaves the pending points untouched.
            pendingPoints.clear()
            pendingPoints.addAll(newPoints[0])
        }
        trackId = track.id
    }
