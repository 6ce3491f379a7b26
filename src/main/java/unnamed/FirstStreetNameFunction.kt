/*
 * Returns a maneuver's first street name, or an empty string when the maneuver is null or has no
 * street name.
 */
package unnamed

import com.dalsatix.directions.TrackDirectionManeuver

object FirstStreetNameFunction : Function1<TrackDirectionManeuver?, String> {
    override fun invoke(maneuver: TrackDirectionManeuver?): String {
        return maneuver?.street_names?.getOrNull(0) ?: ""
    }
}
