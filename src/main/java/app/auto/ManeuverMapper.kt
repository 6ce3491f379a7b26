/*
 * Combines two nullable values into one result, with kind choosing the rule: kind 0 picks the
 * maneuver to show, kind 1 pairs a maneuver with a distance, and other kinds swap in a destination
 * maneuver when the flag is true.
 */
package app.auto

import com.dalsatix.directions.TrackDirectionManeuver

import app.maneuver.ManeuverInfo
import app.maneuver.TurnByTurnController

class ManeuverMapper(private val owner: TurnByTurnScreen, private val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // A false flag yields a proceed maneuver; otherwise the given maneuver, or the
                // init instruction when it is null.
                val maneuver = p1 as TrackDirectionManeuver?
                if ((p2 as Boolean?) == false) owner.routingController.createProceedManeuver() else maneuver
                    ?: TurnByTurnController.createInitInstruction()
            }
            1 -> {
                // While off route, the off-route distance replaces the given one; the third
                // ManeuverInfo value stays null.
                val maneuver = p1 as TrackDirectionManeuver?
                val distance = p2 as Double?
                val dist =
                    if (owner.routingController.onRouteOut.value == false) owner.routingController.offRouteDistanceOut.value
                    else distance
                ManeuverInfo(maneuver, dist, null)
            }
            else -> {
                val maneuver = p1 as ManeuverInfo?
                val valid = p2 as Boolean?
                if (valid == true) Pair(
                    ManeuverInfo(
                        owner.routingController.createDestinationManeuver(),
                        0.0,
                        0.0
                    ), valid
                ) else Pair(maneuver, valid)
            }
        }
    }
}
