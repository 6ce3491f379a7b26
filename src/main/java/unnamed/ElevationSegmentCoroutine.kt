/*
 * Adds a line string to the chart's elevation segment inside a coroutine and then re-renders the
 * chart; if the chart has no segment yet, one is created and stored first.
 */
package unnamed

import com.mapbox.geojson.LineString
import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartSegment
import kotlinx.coroutines.CoroutineScope

class ElevationSegmentCoroutine(
    val chart: ElevationChart,
    val lineString: LineString
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val thisSegment = chart.segment
        (if (thisSegment == null) {
            ElevationChartSegment(chart.ramerDouglasPuecker)
        } else thisSegment).also {
            chart.segment = it
            // The second argument is four times the screen width in pixels, so a 1080 px screen
            // gives 4320.
            it.addLineString(
                lineString,
                chart.screenWidthPx * 4
            )
            chart.renderSegment(null)
        }
    }
}
