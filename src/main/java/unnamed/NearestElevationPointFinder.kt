/*
 * Searches the chart's highlight data set for the entry nearest a target map point and hands that
 * entry's x and y to the chart's main dispatcher as a marker update. Each entry's score is its
 * ground distance in meters plus a penalty based on how far its x is from the highlighted x. Only
 * entries within the pixel threshold, converted to meters, qualify. If none qualify, both
 * coordinates reach the update as null.
 */
package unnamed

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartPoint
import kotlinx.coroutines.withContext
import kotlin.math.abs

internal class NearestElevationPointFinder(
    private val pixelThreshold: Int?,
    private val chart: ElevationChart,
    private val targetPoint: Point,
) {
    suspend fun find() {
        // A null threshold leaves the distance unlimited.
        val scaledThreshold: Double =
            if (pixelThreshold != null) {
                pixelThreshold.toDouble() * chart.metersPerPixel
            } else {
                java.lang.Double.MAX_VALUE
            }
        var scaledRange = java.lang.Double.MAX_VALUE
        var nearestX: Float? = null
        var nearestY: Float? = null
        chart.highlightDataSet?.values?.forEach { entry ->
            val chartPoint = entry.data as? ElevationChartPoint
            if (chartPoint != null) {
                // Penalty for entries far along the x axis from the highlighted position
                val xPathDiff =
                    chart.highlightedX?.let {
                        (abs(it.toFloat() - entry.x) * chart.unitScale) / 10.0
                    } ?: 0.0
                val distance = TurfMeasurement.distance(targetPoint, chartPoint.toPoint(), "meters")
                val currentDistance = distance + xPathDiff

                // The threshold tests the raw distance, while the ranking uses the penalized
                // score.
                if (distance < scaledThreshold && currentDistance < scaledRange) {
                    scaledRange = currentDistance
                    nearestX = entry.x
                    nearestY = entry.y
                }
            }
        }
        withContext(chart.mainDispatcher, ElevationMarkerUpdate(nearestX, nearestY, chart))
    }
}
