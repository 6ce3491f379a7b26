/*
 * Prepares an elevation segment and renders it, or the given points, on a chart. It then clears
 * the chart's render job.
 */
package unnamed

import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartSegment

private suspend fun ElevationChartSegment.renderChart(chart: ElevationChart, points: List<*>?) {
    val scaleFactor = 0.5f
    val scaleStep = chart.scaleStep
    var density = 1.0f
    if (scaleStep != null) {
        // For example, a scale step of 3 gives density 1.5, and with no scale step the density
        // stays 1.0.
        density = scaleStep.toInt() * scaleFactor
    }
    processPoints(density, chart.subscriptionController.hasPremiumPrivileges)
    // With no points the whole segment is rendered. Otherwise only the supplied points are drawn.
    if (points == null) {
        chart.renderElevationChartSegment(this@renderChart)
    } else {
        chart.renderElevationChartPoints(points)
    }
    // Rendering is done, so the pending job is cleared
    chart.renderJob = null
}
