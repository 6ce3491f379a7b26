/*
 * Combines pairs of routing values for the turn-by-turn screen in a mode chosen by kind, casting
 * the inputs per kind, so callers must pass matching types. Kind 0 picks the maneuver to show,
 * kind 1 wraps a maneuver with its distance, and any other kind swaps in the final destination
 * once arrived.
 */
package unnamed

import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.routing.ManeuverInfo
import com.dalsatix.services.carservice.screen.TurnByTurnScreen

class TurnByTurnLambda(
    private val screen: TurnByTurnScreen,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val maneuver = first as TrackDirectionManeuver?
                val finished = second as Boolean?
                when {
                    // Only an explicit false proceeds to the route maneuver; null falls through to
                    // the maneuver checks.
                    finished == false ->
                        screen.routingController
                            .proceedToRouteManeuver()
                    maneuver == null -> screen.routingController.emptyManeuver()
                    else -> maneuver
                }
            }
            1 -> {
                val maneuver = first as TrackDirectionManeuver?
                val distance = second as Double?
                val effectiveDistance =
                    if (screen.routingController.isOnRoute.value == false) {
                        screen.routingController.distanceOffRoute.value
                    } else {
                        distance
                    }
                ManeuverInfo(maneuver, effectiveDistance, null)
            }
            else -> {
                val maneuverInfo = first as ManeuverInfo?
                val arrived = second as Boolean?
                if (arrived == true) {
                    // On arrival both numeric fields of the new info are 0.0, and the incoming
                    // info is discarded.
                    Pair(
                        ManeuverInfo(screen.routingController.finalDestinationManeuver(), 0.0, 0.0),
                        arrived,
                    )
                } else {
                    Pair(maneuverInfo, arrived)
                }
            }
        }
}
