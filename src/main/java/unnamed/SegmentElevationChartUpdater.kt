package unnamed

import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartSegment

/**
 * Refills the chart's data sets from a segment.
 *
 * Every point of the segment is added to the highlight data set while the min/max altitude
 * range is tracked; the segment's render points are added to the render data set.
 * Then the chart is refreshed.
 */
class SegmentElevationChartUpdater(
    private val chart: ElevationChart,
    private val segment: ElevationChartSegment,
) {

    fun run() {
        // Cleared first so entries from an earlier segment don't remain; the altitude bounds below
        // only widen existing values.
        chart.resetDataSets()
        for (point in segment.allPoints) {
            // Track the min and max altitude values of the chart
            val altitudeM = point.altitudeM.toFloat()
            // java.lang.Math.min and max propagate NaN, so one NaN altitude makes the bound NaN.
            chart.minAltitudeM = java.lang.Math.min(chart.minAltitudeM, altitudeM)
            chart.maxAltitudeM = java.lang.Math.max(chart.maxAltitudeM, altitudeM)

            val highlight = chart.highlightDataSet
            // A null data set skips the entry while the altitude range still updates.
            highlight?.addEntry(chart.createEntry(point))
        }
        for (point in segment.renderPoints) {
            val dataSet = chart.renderDataSet
            dataSet?.addEntry(chart.createEntry(point))
        }
        chart.updateChart()
    }
}
