package app.maneuver

import app.util3.UnitFormatter
import com.dalsatix.directions.TrackDirectionManeuver

/**
 * Holds both maneuvers as non-null values, alongside the formatter used for display.
 */
class ManeuverContext(
    /*
       Utility class to convert units.
    */
    val conversionUtils: UnitFormatter,
    /*
        The current track direction maneuver.
    */
    val currentManeuver: TrackDirectionManeuver,
    /*
        The maneuver following the current one.
    */
    val nextManeuver: TrackDirectionManeuver,
) {
}
