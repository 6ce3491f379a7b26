/*
 * Gives a point an elevation from the offline lookup, rounded to a whole number, and returns null
 * when the lookup judges the elevated point unreasonable.
 */
package unnamed

import com.mapbox.geojson.Point
import com.dalsatix.mapUtil.OfflineElevationLookup
import com.dalsatix.maps.MapSource
import com.dalsatix.util.GeometryUtil

class ElevatedPointMapper(
    private val elevationLookup: OfflineElevationLookup,
    private val currentCenter: Map<Any?, Nothing?>,
    private val currentSource: MapSource?,
) : suspend (Point) -> Point? {
    override suspend operator fun invoke(point: Point): Point? {
        val latLng = GeometryUtil.locationFromPoint(point)
        var elevation = elevationLookup.getElevationFast(latLng, currentCenter)
        if (currentSource == elevationLookup.contoursFeetSource) {
            // When the current source is the feet contour source, the value is divided by 3.28084
            // feet per meter: 1000 becomes about 304.8, which rint rounds to 305.
            elevation /= 3.28084
        }
        val elevatedPoint = Point.fromLngLat(
            point.longitude(),
            point.latitude(),
            Math.rint(elevation))
        return if (elevationLookup.isReasonable(elevatedPoint)) {
            elevatedPoint
        } else {
            null
        }
    }
}
