/*
 * Handles a turn-by-turn search result on the car screen. It stops early on a non-null value and
 * needs a current GPS location. It then searches by the query text, or routes to the selected
 * point from that location.
 */
package unnamed

import com.mapbox.geojson.Point
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.services.carservice.screen.TurnByTurnScreen
import com.dalsatix.util.GeometryUtil

class TurnByTurnSearchHandler(
    val context: TurnByTurnScreen,
    val analytics: AnalyticsController
) : Function4<Point?, Double, String?, Int?, Unit> {

    override fun invoke(selectedPoint: Point?, invoke: Double, queryString: String?, value: Int?) {
        if (value != null) {
            context.navNotAvailable()
            return
        }
        val location = context.gpsProvider.location
        if (location == null) {
            context.showToastAndReturn(R.string.location_error)
            return
        }
        val prevPoint = GeometryUtil.pointFromLocation(location)
        if (prevPoint == null) {
            context.showToastAndReturn(R.string.location_error)
        } else if (queryString != null) {
            analytics.track(ItlyAnalyticsRunnable(queryString, 4))
            context.handleSearch(queryString, prevPoint)
        } else {
            // With neither a query nor a point, nothing happens.
            selectedPoint?.let { context.handlePoint(selectedPoint, prevPoint) }
        }
    }
}
