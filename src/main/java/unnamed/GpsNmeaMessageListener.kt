/*
 * Reads field 11 of NMEA GGA sentences ($GPGGA or $GNGGA) and stores it as the altitude offset.
 * For kind 0 it goes to a CustomGpsProvider, and for any other kind to a TrackRecordingService.
 * Null messages and other sentence types are ignored, and a parse failure is logged and resets the
 * offset to 0.0.
 */
package unnamed

import android.location.LocationListener
import android.location.OnNmeaMessageListener
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.services.TrackRecordingService

class GpsNmeaMessageListener(val listener: LocationListener, val kind: Int) : OnNmeaMessageListener {
  override fun onNmeaMessage(message: String?, timestamp: Long) {
    when (kind) {
      0 -> {
        // kind must match the listener's real type; otherwise this cast throws before the try is
        // reached.
        val provider = listener as CustomGpsProvider
        if (message != null && (message.startsWith("\$GPGGA") || message.startsWith("\$GNGGA"))) {
          try {
            // Index 11 is the geoid separation field of a GGA sentence, counting the sentence id
            // as field 0. A sentence with fewer fields throws here and falls into the catch.
            val altitude = message.split(",")[11]
            // An empty field leaves the previous offset unchanged.
            if (altitude.isNotEmpty()) {
              provider.altitudeOffset = altitude.toDouble()
            }
          } catch (e: Exception) {
            CustomGpsProvider.logger.error("error parsing NMEA", e)
            provider.altitudeOffset = 0.0
          }
        }
      }
      else -> {
        val service = listener as TrackRecordingService
        if (message != null && (message.startsWith("\$GPGGA") || message.startsWith("\$GNGGA"))) {
          try {
            // Trailing empty fields are dropped, as with String.split on the JVM
            val altitude = message.split(",").dropLastWhile { it.isEmpty() }[11]
            if (altitude.isNotEmpty()) {
              service.altitudeOffset = altitude.toDouble()
            }
          } catch (e: Exception) {
            TrackRecordingService.logger.error("error parsing NMEA", e)
            service.altitudeOffset = 0.0
          }
        }
      }
    }
  }
}
