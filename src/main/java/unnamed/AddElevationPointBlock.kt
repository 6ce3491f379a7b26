/*
 * Adds a point to the chart's segment, creating and storing one on first use so later points go to
 * the same segment, then renders the result.
 */
package unnamed

import com.mapbox.geojson.Point
import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartSegment

internal suspend fun AddElevationPointBlock(chart: ElevationChart, point: Point): Unit {
    var segment = chart.segment
    if (segment == null) {
        segment = ElevationChartSegment(chart.ramerDouglasPuecker)
        chart.segment = segment
    }
    chart.renderSegment(segment.addPoint(point))
}
