/*
 * Chooses the maneuver to show from an incoming maneuver and a nullable flag, swapping in routing
 * controller maneuvers when the flag or a missing maneuver calls for it.
 */
package unnamed

import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.routing.TurnByTurnRoutingViewModel

// kind 0 resolves the proceed-to-route maneuver, any other kind the final destination maneuver
class ManeuverResolver(
    val viewModel: TurnByTurnRoutingViewModel, val kind: Int
) : (TrackDirectionManeuver?, Boolean?) -> TrackDirectionManeuver? {
    override fun invoke(maneuver: TrackDirectionManeuver?, state: Boolean?): TrackDirectionManeuver? {
        return when (kind) {
            // Example: state false overrides even a non-null maneuver, and null state with a null
            // maneuver yields emptyManeuver.
            0 -> when {
                state == false -> viewModel.routingController.proceedToRouteManeuver()
                maneuver == null -> viewModel.routingController.emptyManeuver()
                else -> maneuver
            }
            else -> if (state == true) viewModel.routingController.finalDestinationManeuver() else maneuver
        }
    }
}
