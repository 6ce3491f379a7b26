package com.dalsatix.routing

import com.dalsatix.directions.TrackDirectionManeuver

/** The information about the next maneuver. */
data class ManeuverInfo(
    /** The maneuver information from the route. */
    val maneuver: TrackDirectionManeuver?,
    /** Distance to the next maneuver. */
    val distanceToManeuver: Double?,
    /** The estimated duration until arriving at the next maneuver. */
    val timeToManeuver: Double?,
)
