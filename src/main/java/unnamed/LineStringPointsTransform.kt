package unnamed

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point

/**
 * Turns the points of a line-string elevation response back into the requested line: each
 * returned altitude is put on the requested coordinate at the same index, so the line keeps its
 * own positions. A returned point without a requested counterpart is kept as returned. kind only
 * records which lookup built the transform.
 */
class LineStringPointsTransform(
    private val lineString: LineString,
    private val kind: Int,
) : (List<Point>) -> List<Point> {
    override fun invoke(points: List<Point>): List<Point> {
        val requested = lineString.coordinates()
        return points.mapIndexed { index, point ->
            requested.getOrNull(index)?.let {
                Point.fromLngLat(it.longitude(), it.latitude(), point.altitude())
            } ?: point
        }
    }
}
