/*
 * Turns a maneuver update and a driving-side flag into the turn-by-turn screen's current step and
 * a matching trip. When every value is present, it builds one step and sends it in two places: to
 * the navigation manager as a trip and to the template builder as routing info. It then
 * invalidates the screen. Otherwise it logs an error and leaves the screen unchanged.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Trip
import com.dalsatix.routing.ManeuverInfo
import com.dalsatix.services.carservice.toStep

class RoutingInfoUpdater(
    val turnByTurnScreen: TurnByTurnScreen,
) : (Pair<ManeuverInfo?, Boolean?>) -> Unit {
    override fun invoke(routingInfo: Pair<ManeuverInfo?, Boolean?>) {
        val (maneuverInfo, isRightHandSide) = routingInfo
        val maneuver = maneuverInfo?.maneuver
        val length = maneuverInfo?.distanceToManeuver
        val time = maneuverInfo?.timeToManeuver

        // A missing maneuverInfo, maneuver, distance, time or side flag makes this false, so a
        // partial update is dropped rather than drawn.
        val hasRequiredParameters =
            maneuverInfo != null && maneuver != null && length != null && time != null && isRightHandSide != null

        if (hasRequiredParameters) {
            val step = maneuver.toStep(turnByTurnScreen.carContext, isRightHandSide)
            val distanceValue = turnByTurnScreen.distance(length)

            val navigationInfo = RoutingInfo.Builder()
                .setCurrentStep(step, distanceValue)
                .build()

            val trip = Trip.Builder()
                .addStep(step, turnByTurnScreen.travelEstimate(time, distanceValue))
                .build()

            turnByTurnScreen.navigationManager.updateTrip(trip)
            turnByTurnScreen.templateBuilder.setNavigationInfo(navigationInfo)

            // Invalidation comes after both updates so the redraw shows the new step.
            turnByTurnScreen.invalidate()
        } else {
            TurnByTurnScreen.LOG.error(
                "unable to display new routing information without maneuver, length, & time"
            )
        }
    }
}
