package com.dalsatix.routing

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.util.ConversionUtils

/**
 * The view layer data for a maneuver.
 *
 * @param currentManeuver The maneuver that contains the distance to the next maneuver.
 * @param nextManeuver The next maneuver to execute. Uses its direction and street information.
 */
class ManeuverViewModel(
    private val conversionUtils: ConversionUtils,
    private val currentManeuver: TrackDirectionManeuver,
    private val nextManeuver: TrackDirectionManeuver,
) {
    fun distanceText(): String {
        // formatLength is given meters. A null result becomes empty text.
        val lengthMeters = RoutingUtils.convertDistanceToMeters(currentManeuver.length, conversionUtils.isMetric)
        return conversionUtils.formatLength(true, lengthMeters) ?: ""
    }

    fun streetText(): String {
        // Types 4 through 6 are arrival maneuvers
        val type = nextManeuver.type
        // The upper bound is exclusive.
        if (4 <= type && type < 7) {
            return MapApplication.getInstance().resources
                .getString(R.string.turn_by_turn_arrival)
        }

        // The text falls back from the first street name to the instruction, then to empty, so the
        // view never gets null.
        return nextManeuver.street_names?.getOrNull(0) ?: nextManeuver.instruction ?: ""
    }

    fun getIcon(): Int {
        return ValhallaManeuver.iconForTrackDirectionManeuver(nextManeuver)
    }
}
