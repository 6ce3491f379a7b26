/*
 * Maps routing values to what the turn-by-turn view shows, chosen by kind. Kind 0 replaces a null
 * maneuver with the controller's empty one, 1 and 2 format distances, and others format elevation
 * from a location. Kind 2 and the elevation case also store their unit label into view model live
 * values, so a value and its units update together.
 */
package unnamed

import android.location.Location
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.routing.TurnByTurnRoutingViewModel
import com.dalsatix.util.UnitUtils

class TurnByTurnLabelFormatter(private val viewModel: TurnByTurnRoutingViewModel, private val kind: Int) : (Any?) -> Any? {

    private fun formatDistance(distance: Double?): String {
        if (kind == 1) {
            var d = distance ?: 0.0
            // while off route, show the distance back to the route instead
            if (viewModel.routingController.isOnRoute.value == false) {
                // Only an explicit false swaps the distance; a null isOnRoute keeps the given
                // distance, and a null off-route distance shows 0.
                d = viewModel.routingController.distanceOffRoute.value ?: 0.0
            }
            return UnitUtils.getRoundedDistanceString(d, true)
        } else {
            var d = distance ?: 0.0
            // The unit resource is chosen from the same distance that is rounded below.
            val distanceStringUnits = com.dalsatix.util.UnitUtils.getDistanceStringUnits(d)
            val unitsLiveString = viewModel.legDistanceUnits
            val units = viewModel.app.getString(distanceStringUnits)
            unitsLiveString.setValue(units)
            return UnitUtils.getRoundedDistanceString(d, false)
        }
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> ((value as TrackDirectionManeuver?) ?: viewModel.routingController.emptyManeuver())
        1, 2 -> formatDistance(value as Double?)
        else -> run {
            val location = value as Location?
            val altitude = location?.altitude?.toFloat() ?: 0f
            val unitsLiveString = viewModel.elevationUnits
            val units = viewModel.app.getString(viewModel.conversionUtils.getElevationUnit(altitude))
            unitsLiveString.setValue(units)
            // A null formatted elevation becomes an empty string.
            viewModel.conversionUtils.formatElevation(false, altitude) ?: ""
        }
    }
}
