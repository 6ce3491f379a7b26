/*
 * Receives the result of an elevation lookup and handles it by kind. Kind 0 formats the elevation,
 * plus the distance from a recent GPS fix, into the distanceAndElevation text of a
 * WeatherDetailsViewModel. Any other kind copies the altitude onto an ElementModel's location and
 * releases a CountDownLatch. target and extra are cast to the types each kind expects, so a
 * mismatched pair throws ClassCastException.
 */
package unnamed

import android.location.Location
import android.os.Parcelable

import com.mapbox.geojson.Point
import com.dalsatix.R
import com.dalsatix.activities.WeatherDetailsViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.ElevationSource
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.util.UnitUtils

import java.util.concurrent.CountDownLatch

import kotlin.math.abs

class ElevationCallbackImpl(
    private val target: Any,
    private val extra: Parcelable,
    private val kind: Int
) : ElevationCallback {

    override fun response(coords: List<Point>?, elevationSource: ElevationSource) {
        when (kind) {
            // Both branches require coords to be non-null; a null list throws here.
            0 -> showWeatherElevation(coords!!, elevationSource)
            else -> applyElementElevation(coords!!, elevationSource)
        }
    }

    private fun showWeatherElevation(coords: List<Point>, elevationSource: ElevationSource) {
        val viewModel = target as WeatherDetailsViewModel
        val loc = extra as Location

        viewModel.logger.info("Elevation lookup completed for ${viewModel.markedLocation} from source ${elevationSource.name}")

        if (coords.any()) {
            val point = coords[0]
            val altitude = point.altitude()
            val previousLocation = viewModel.gpsProvider.getLocation()
            val context = viewModel.app
            val distMessage =
                if (previousLocation != null && abs(System.currentTimeMillis() - previousLocation.time) < 30000L) {
                    val distFromMe = UnitUtils.getDistanceFromString(previousLocation, loc)
                    if (distFromMe.length > 0) {
                        context.getString(R.string.distance_from_me_format, distFromMe)
                    } else {
                        ""
                    }
                } else {
                    ""
                }


            // Altitudes that ElevationLookup rejects are shown as unknown rather than as a number.
            val elevationMessage = if (ElevationLookup.isReasonable(altitude)) {
                context.getString(
                    R.string.elevation_format,
                    UnitUtils.getUnreducedDistanceString(
                        altitude,
                        0
                    )
                )
            } else {
                context.getString(R.string.elevation_format, context.getString(R.string.unknown))
            }

            // With a distance, both parts go on one line; otherwise only the elevation text is
            // shown.
            viewModel.distanceAndElevation.value =
                if (distMessage.length > 0)
                    context.getString(R.string.same_line_separated_text_format, elevationMessage, distMessage)
                else elevationMessage
        }
    }

    private fun applyElementElevation(coords: List<Point>, elevationSource: ElevationSource) {
        val count = target as CountDownLatch
        val elementModel = extra as ElementModel
        val dbPt = coords.firstOrNull()
        // The altitude is copied only when a point came back, the source is not NONE and the point
        // carries an altitude.
        if (dbPt != null && elevationSource != ElevationSource.NONE && dbPt.hasAltitude()) {
            val loc = elementModel.getLocation()
            loc.altitude = dbPt.altitude()
        }
        // The latch is counted down on every path, even for an empty list, so a waiting thread is
        // released when no elevation is found.
        count.countDown()
    }
}
