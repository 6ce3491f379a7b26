/*
 * Turns pairs of values into Android Auto navigation updates on a TurnByTurnScreen, with kind
 * choosing what the pair means. Kind 0 reads a time and distance and updates the destination
 * travel estimate; other kinds read a ManeuverInfo and a flag and build the current step. Both
 * paths send a Trip to the navigation manager, store the result in the screen's template builder
 * and invalidate the screen so its next template shows it. When a needed value is null, nothing is
 * updated and only an error is logged.
 */
package app.auto

import androidx.car.app.model.CarIcon
import androidx.car.app.navigation.model.Destination
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.Trip
import androidx.core.graphics.drawable.IconCompat

import com.dalsatix.android.gaiagps.pro.R

import app.car.toCarManeuverType
import app.maneuver.ManeuverInfo
import app.maneuver.ManeuverIcons2

import kotlin.math.max

class TravelEstimateUpdater(private val owner: TurnByTurnScreen, private val kind: Int) :
    (Pair<*, *>) -> Any? {
    override fun invoke(p1: Pair<*, *>): Any? {
        return when (kind) {
            0 -> {
                // Destructured as time then distance; both must be non-null and are cast to
                // Double.
                val (time, distance) = p1
                if (time != null && distance != null) {
                    val distanceToManeuver = owner.formatDistance(distance as Double)
                    val estimate = TurnByTurnScreen.createTravelEstimate(time as Double, distanceToManeuver)
                    // The trip is sent to the navigation manager only when the track has a name,
                    // but the template estimate is set either way.
                    owner.track?.name?.let {
                        val dest = Destination.Builder().setName(it).build()
                        owner.navigationManager.updateTrip(
                            Trip.Builder().addDestination(dest, estimate).build()
                        )
                    }
                    owner.navigationTemplateBuilder.setDestinationTravelEstimate(estimate)
                    owner.invalidate()
                } else {
                    TurnByTurnScreen.LOG.error("Cannot update distance & time estimate without values")
                }
            }
            else -> {
                val maneuver = p1.first as ManeuverInfo?
                val instruction = p1.second as Boolean?
                val trackManeuver = maneuver?.maneuver
                val distance = maneuver?.distanceToManeuver
                val time = maneuver?.timeToManeuver
                // All four values must be non-null, the flag included; otherwise nothing is sent
                // and only an error is logged.
                if (trackManeuver != null && distance != null && time != null && instruction != null) {
                    val carContext = owner.carContext
                    val maneuverBuilder = Maneuver.Builder(trackManeuver.toCarManeuverType())
                        .setIcon(
                            CarIcon.Builder(
                                IconCompat.createWithResource(
                                    carContext,
                                    ManeuverIcons2.iconResource(trackManeuver)
                                )
                            ).build()
                        )
                    // roundabout maneuvers also carry an exit number of at least 1
                    if (trackManeuver.toCarManeuverType() == 34) {
                        // A missing or zero exit count becomes 1: null gives 1, 0 gives max(0, 1)
                        // = 1, and 3 stays 3.
                        maneuverBuilder.setRoundaboutExitNumber(
                            max(trackManeuver.roundabout_exit_count ?: 1, 1)
                        )
                    }
                    val type = trackManeuver.type
                    // maneuver types 4 to 6 show the arrival text unless the flag is set
                    val stepText = if (type in 4..6 && !instruction) {
                        carContext.resources.getString(R.string.turn_by_turn_arrival)
                    } else {
                        // A null instruction falls back to an empty step text.
                        trackManeuver.instruction ?: ""
                    }
                    val stepBuilder = Step.Builder(stepText).setManeuver(maneuverBuilder.build())
                    val streetNames = trackManeuver.street_names
                    // Only the first street name is shown as the road.
                    if (streetNames != null && streetNames.isNotEmpty()) {
                        stepBuilder.setRoad(streetNames.first())
                    }
                    val currentStep = stepBuilder.build()
                    // The same formatted distance feeds both the routing info and the step's
                    // travel estimate.
                    val distanceToStep =
                        owner.formatDistance(distance)
                    val routingInfo: RoutingInfo = RoutingInfo.Builder()
                        .setCurrentStep(currentStep, distanceToStep).build()
                    val travelEstimate =
                        TurnByTurnScreen.createTravelEstimate(time, distanceToStep)
                    // Here the trip carries the current step instead of a destination, unlike kind
                    // 0.
                    owner.navigationManager.updateTrip(
                        Trip.Builder().addStep(currentStep, travelEstimate).build()
                    )
                    owner.navigationTemplateBuilder.setNavigationInfo(routingInfo)
                    owner.invalidate()
                } else {
                    TurnByTurnScreen.LOG.error("unable to display new routing information without maneuver, length, & time")
                }
            }
        }
    }
}
