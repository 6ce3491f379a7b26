/*
 * Forwards GNSS status callbacks into the satelliteStatus of the given CustomGpsProvider, storing
 * the time to first fix and the latest status, and logs start and stop.
 */
package app.compass

import android.location.GnssStatus

class GnssStatusListener(val compassGpsProvider: CustomGpsProvider) : GnssStatus.Callback() {

    override fun onFirstFix(ttffMillis: Int) {
        super.onFirstFix(ttffMillis)
        // ttffMillis is the time to first fix in milliseconds.
        compassGpsProvider.satelliteStatus.firstFix = ttffMillis
    }

    override fun onSatelliteStatusChanged(status: GnssStatus) {
        super.onSatelliteStatusChanged(status)
        compassGpsProvider.satelliteStatus.status = status
    }

    override fun onStarted() {
        super.onStarted()
        CustomGpsProvider.LOGGER.info("GNSS status callback started")
    }

    override fun onStopped() {
        super.onStopped()
        CustomGpsProvider.LOGGER.info("GNSS status callback stopped")
    }
}
