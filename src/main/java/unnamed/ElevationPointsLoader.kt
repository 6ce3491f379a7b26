/*
 * Builds the elevation chart points for a segment from a line string. Each coordinate is expanded
 * through `segment.convertPoint`, and the result is reduced to about `sampleCount` points with
 * Ramer-Douglas-Peucker. The segment's altitude bounds are widened along the way.
 */
package unnamed

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.util.RamerDouglasPuecker
import com.dalsatix.widget.charts.ElevationChartPoint
import com.dalsatix.widget.charts.ElevationChartSegment
import kotlin.ranges.coerceAtLeast

class ElevationPointsLoader(val lineString: LineString, val sampleCount: Int,
        val segment: ElevationChartSegment) {
    suspend fun load() {
        // A line with fewer than two coordinates has no length, so the segment is left untouched.
        if (lineString.coordinates().size < 2) {
            return
        }
        val totalDistanceMeters = TurfMeasurement.length(lineString, "meters")
        // Spacing example: a 5000 m line with 100 samples gives 50 m, while a 50 m line with 100
        // samples gives 0.5 m, which is raised to 1 m.
        val interpolateOffsetMeters = (totalDistanceMeters / sampleCount).coerceAtLeast(1.0)
        val points = mutableListOf<RamerDouglasPuecker.Point>()

        lineString.coordinates().forEach { rawPoint ->
            points.addAll(segment.convertPoint(rawPoint, interpolateOffsetMeters))
        }
        val chartPoints =
                segment.ramerDouglasPuecker.simplifyByCount(points, sampleCount).map { chartPoint ->
                    val point = chartPoint.data as Point
                    // The bounds only ever widen here and are never reset, so earlier loads on the
                    // same segment still count.
                    if (chartPoint.y < segment.minAltitudeM) {
                        segment.minAltitudeM = chartPoint.y
                    }
                    if (chartPoint.y > segment.maxAltitudeM) {
                        segment.maxAltitudeM = chartPoint.y
                    }
                    ElevationChartPoint(
                            point.latitude(),
                            point.longitude(),
                            chartPoint.y,
                            chartPoint.x
                    )
                }
        // Points are appended to the list, not swapped in for what it already holds.
        segment.lineStringPoints.addAll(chartPoints)
    }
}
