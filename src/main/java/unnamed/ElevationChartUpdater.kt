package unnamed

import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartPoint
import kotlinx.coroutines.CoroutineScope

// Adds the points to both data sets, widening the altitude range, then redraws the chart.
internal fun elevationChartUpdater(chart: ElevationChart, points: List<ElevationChartPoint>): suspend CoroutineScope.() -> Unit = {
    for (point in points) {
        // The bounds only widen, so earlier extremes are kept. Each data set gets its own entry,
        // and a null set is skipped.
        val altitude = point.altitudeM.toFloat()
        chart.minAltitudeM = minOf(chart.minAltitudeM, altitude)
        chart.maxAltitudeM = maxOf(chart.maxAltitudeM, altitude)
        chart.highlightDataSet?.addEntry(chart.createEntry(point))
        chart.renderDataSet?.addEntry(chart.createEntry(point))
    }
    chart.updateChart()
}
