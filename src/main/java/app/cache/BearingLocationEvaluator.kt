package app.cache

import android.animation.TypeEvaluator
import android.location.Location
import kotlin.math.pow

class BearingLocationEvaluator : TypeEvaluator<Location> {
    /**
     * Every call returns this same instance and overwrites the previous result, so a caller that
     * keeps a value must copy it.
     */
    private val referenceLocation = Location("gaiagps")

    override fun evaluate(fraction: Float, startValue: Location, endValue: Location): Location {
        val start = startValue
        val end = endValue

        // Start and end bearings
        var startBearing = start.bearing
        var endBearing = end.bearing
        var deltaBearing: Float

        // Start and end times
        val startSecs = start.time
        val endSecs = end.time

        // Disambiguate start and end bearings as fractional values.
        // Anything > 180 is rotated around 360 degrees to be an equivalent negative number.
        // The difference between the two values must be <= 180 or else we'll go the long way around.
        while (endBearing - startBearing > 180) {
            endBearing -= 360f
        }
        while (endBearing - startBearing < -180) {
            endBearing += 360f
        }
        deltaBearing = endBearing - startBearing
        // Bearing follows sqrt(fraction), so a quarter of the way through the heading is already
        // halfway turned.
        val newBearing = startBearing + deltaBearing * fraction.toDouble().pow(0.5).toFloat()

        // Linear
        referenceLocation.bearing = newBearing
        referenceLocation.latitude =
            start.latitude + (end.latitude - start.latitude) * fraction.toDouble()
        referenceLocation.longitude =
            start.longitude + (end.longitude - start.longitude) * fraction.toDouble()
        val timeDeltaSecs = (endSecs - startSecs).toFloat()
        // Location.time is in milliseconds and is interpolated linearly, like the position.
        val newTimeSecs = startSecs + (timeDeltaSecs * fraction).toLong()
        referenceLocation.time = newTimeSecs
        return referenceLocation
    }
}
