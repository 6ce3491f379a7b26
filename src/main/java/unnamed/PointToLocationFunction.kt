/*
 * Converts a Mapbox Point to an Android Location, or null, through the static
 * GeometryUtil.locationFromPoint.
 */
package unnamed

import android.location.Location
import com.mapbox.geojson.Point
import com.dalsatix.util.GeometryUtil

class PointToLocationFunction(private val util: GeometryUtil, private val variant: Int) : Function1<Point, Location?> {
    override operator fun invoke(p: Point): Location? {
        return GeometryUtil.locationFromPoint(p)
    }
}
