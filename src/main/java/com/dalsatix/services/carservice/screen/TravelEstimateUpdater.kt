/*
 * Pushes a remaining distance and time pair to the turn-by-turn screen as the destination travel
 * estimate. With both values present it builds the estimate, sets it on the template and
 * invalidates the screen. With either value missing it only logs an error.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.navigation.model.Destination
import androidx.car.app.navigation.model.Trip

class TravelEstimateUpdater(
    val turnByTurnScreen: TurnByTurnScreen,
) : (Pair<Double?, Double?>) -> Unit {
    override fun invoke(travelEstimate: Pair<Double?, Double?>) {
        val (distance, time) = travelEstimate
        if (distance != null && time != null) {
            val distanceValue = turnByTurnScreen.distance(time)
            val estimate = turnByTurnScreen.travelEstimate(distance, distanceValue)
            // Only a current track with a name produces a trip for the navigation manager; without
            // one the template still gets the estimate.
            turnByTurnScreen.track?.getName()?.let { name ->
                val destination =
                    Destination.Builder().setName(name).build()

                val navigationInfo = Trip.Builder()
                    .addDestination(destination, estimate).build()

                turnByTurnScreen.navigationManager.updateTrip(navigationInfo)
            }
            turnByTurnScreen.templateBuilder.setDestinationTravelEstimate(estimate)

            turnByTurnScreen.invalidate()
        } else {
            TurnByTurnScreen.LOG.error(
                "Cannot update distance & time estimate without values"
            )
        }
    }

}
