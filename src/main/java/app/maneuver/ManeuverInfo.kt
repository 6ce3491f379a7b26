/*
 * Holds a maneuver with its distance and time to it, each nullable.
 */
package app.maneuver

import com.dalsatix.directions.TrackDirectionManeuver

data class ManeuverInfo(val maneuver: TrackDirectionManeuver?, val distanceToManeuver: Double?, val timeToManeuver: Double?) {

}
