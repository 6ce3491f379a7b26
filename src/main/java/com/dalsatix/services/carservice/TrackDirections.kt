/*
 * Converts parsed direction maneuvers into Android Auto navigation steps. It maps a trip's unit
 * string to a car distance unit and a maneuver's numeric type to a car maneuver type. toStep
 * reuses that mapping to build the step's maneuver, icon, roundabout exit and road name.
 * Arrival-type maneuvers get the localized arrival text until the final destination has been
 * reached.
 */
package com.dalsatix.services.carservice

import android.content.Context
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.Step
import androidx.core.graphics.drawable.IconCompat
import com.dalsatix.R
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.directions.TrackDirectionTrip
import com.dalsatix.routing.ValhallaManeuver

/**
 * Only "km", "kilometers", "mi" and "miles" are recognised. Any other value, including an
 * unexpected spelling, falls back to kilometres.
 */
fun TrackDirectionTrip.androidAutoUnitType(): Int {
    return when (units) {
        "km", "kilometers" -> Distance.UNIT_KILOMETERS_P1
        "mi", "miles" -> Distance.UNIT_MILES_P1
        else -> Distance.UNIT_KILOMETERS_P1
    }
}

// Maps the maneuver's type code to an Android Auto maneuver type.
val TrackDirectionManeuver.androidAutoManeuverType: Int
    get() = when (type) {
        // Codes 1 to 3 all collapse to a single depart type, so the car display cannot tell them
        // apart.
        1, 2, 3 -> Maneuver.TYPE_DEPART
        4 -> Maneuver.TYPE_DESTINATION
        5 -> Maneuver.TYPE_DESTINATION_RIGHT
        6 -> Maneuver.TYPE_DESTINATION_LEFT
        7 -> Maneuver.TYPE_NAME_CHANGE
        8, 17, 22 -> Maneuver.TYPE_STRAIGHT
        9 -> Maneuver.TYPE_TURN_SLIGHT_RIGHT
        10 -> Maneuver.TYPE_TURN_NORMAL_RIGHT
        11 -> Maneuver.TYPE_TURN_SHARP_RIGHT
        12 -> Maneuver.TYPE_U_TURN_RIGHT
        13 -> Maneuver.TYPE_U_TURN_LEFT
        14 -> Maneuver.TYPE_TURN_SHARP_LEFT
        15 -> Maneuver.TYPE_TURN_NORMAL_LEFT
        16 -> Maneuver.TYPE_TURN_SLIGHT_LEFT
        18 -> Maneuver.TYPE_ON_RAMP_NORMAL_RIGHT
        19 -> Maneuver.TYPE_ON_RAMP_NORMAL_LEFT
        20 -> Maneuver.TYPE_OFF_RAMP_NORMAL_RIGHT
        21 -> Maneuver.TYPE_OFF_RAMP_NORMAL_LEFT
        23 -> Maneuver.TYPE_KEEP_RIGHT
        24 -> Maneuver.TYPE_KEEP_LEFT
        25 -> Maneuver.TYPE_MERGE_SIDE_UNSPECIFIED
        // Codes 26 and 27 both map to the counter-clockwise roundabout type. This value is what
        // later triggers the exit-number branch in toStep.
        26, 27 -> Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW
        28, 29 -> Maneuver.TYPE_FERRY_BOAT
        else -> Maneuver.TYPE_UNKNOWN
    }

/**
 * The step text is chosen first, then the maneuver with its icon, and finally the road, which is
 * the first street name if there is one.
 */
fun TrackDirectionManeuver.toStep(context: Context, reachedFinalDest: Boolean): Step =
    Step.Builder(
        if (type in 4..6 && !reachedFinalDest) {
            context.resources.getString(R.string.turn_by_turn_arrival)
        } else {
            // A missing instruction becomes an empty string, because the builder needs non-null
            // text.
            this.instruction ?: ""
        }
    )
        .setManeuver(
            Maneuver.Builder(androidAutoManeuverType).apply {
                setIcon(
                    CarIcon.Builder(
                        IconCompat.createWithResource(
                            context,
                            ValhallaManeuver.iconForTrackDirectionManeuver(this@toStep)
                        )
                    )
                        .build()
                )
                if (androidAutoManeuverType == Maneuver.TYPE_ROUNDABOUT_ENTER_AND_EXIT_CCW) {
                    // The exit number is always at least 1. A null count becomes 1, and 0 or -2
                    // are raised to 1.
                    setRoundaboutExitNumber((roundabout_exit_count ?: 1).coerceAtLeast(1))
                }
            }.build()
        )
        .apply {
            // Both a null list and an empty list leave the road unset.
            street_names?.let {
                if (it.isNotEmpty()) {
                    setRoad(it.first())
                }
            }
        }
        .build()
