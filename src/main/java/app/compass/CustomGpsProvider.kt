/*
 * Turns Android location fixes into callbacks for registered LocationCallback listeners, and
 * starts or stops platform updates as listeners come and go. Adding the first listener calls
 * startUpdates, which subscribes to every provider, replays the last known fix, and hooks up NMEA
 * and GNSS status callbacks on a main-looper handler. Removing the last listener undoes all of
 * this in stopUpdates. Each incoming fix gets the altitude offset applied and is forwarded only
 * when GeoUtils.bestLocation prefers it over lastLocation. The Android callbacks keep
 * providerStatus, providerName and smoothedSpeed up to date.
 */
package app.compass

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.GpsStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.data.LocationPermissionChecker
import app.gnss.GpsSatelliteStatus
import app.util3.GeoUtils
import app.util3.LogSetup
import com.dalsatix.MapApplication
import org.slf4j.LoggerFactory

class CustomGpsProvider(private val locationPermissionManager: LocationPermissionChecker) : LocationListener, GpsStatus.Listener {

    companion object {
        // touches LogSetup before the logger is created
        private val logSetupInitialized = LogSetup.initialized
        @JvmField
        val LOGGER = LoggerFactory.getLogger(CustomGpsProvider::class.java)
        /**
         * Set on every fix and whenever onStatusChanged reports LocationProvider.AVAILABLE; other
         * statuses store 4.
         */
        private const val STATUS_AVAILABLE = 0x02
    }

    private var smoothedSpeed = 0F

    /**
     * logStatus reads its gpsStatus and gnssStatus, and onGpsStatusChanged passes the old
     * gpsStatus back to LocationManager for reuse.
     */
    private val satelliteStatus = GpsSatelliteStatus(9, '\u0000')
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered in startUpdates only with fine-location permission, and unregistered in
     * stopUpdates.
     */
    private val gnssCallback = GnssStatusListener(this)

    private val locationManager: LocationManager =
        MapApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Together with minDistance, passed to requestLocationUpdates for every provider as the
     * minimum interval and movement between updates.
     */
    private val minTimeMs: Long = 1000
    /**
     * Subtracted from the altitude of each fix that has one, so an offset of 20 turns 120 m into
     * 100 m; 0.0 means no adjustment.
     */
    var altitudeOffset = 0.0
    private val minDistance = 4f
    private var nmeaListener: NmeaListener? = null
    /**
     * Starts as the best provider for an empty Criteria, disabled ones included, and is then
     * replaced by the provider of each accepted fix.
     */
    var providerName: String? = locationManager.getBestProvider(Criteria(), false)
        private set
    private var providerStatus = 0
    private val listeners = ArrayList<LocationCallback>()
    private var lastLocation: Location? = null

    /**
     * Without permission lastLocation stays null, so the first fix that arrives is always
     * accepted.
     */
    init {
        if (locationPermissionManager.hasLocationPermission()) {
            providerName?.let {
                lastLocation = locationManager.getLastKnownLocation(it)
            }
        }
    }

    /**
     * startUpdates runs before the listener is added, so a fix replayed synchronously during
     * startup does not reach this listener. A listener that is already registered is not added
     * again.
     */
    fun addListener(listener: LocationCallback) {
        if (listeners.isEmpty()) {
            LOGGER.info("Starting GPS Provider after adding ${listener.javaClass.name}")
            startUpdates()
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun logStatus() {
        LOGGER.trace("LocationProvider(${this}) notifying ${listeners.size} listeners: ${lastLocation?.toString()}")
        if (satelliteStatus.gpsStatus != null || satelliteStatus.gnssStatus != null) {
            satelliteStatus.toSatellites().forEach { sat ->
                if (sat.usedInFix) {
                }
            }
        }
    }

    /**
     * Stops updates whenever the list ends up empty, even if this listener was never registered.
     */
    fun removeListener(listener: LocationCallback) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            LOGGER.info("Stopping GPS Provider after removing ${listener.javaClass.name}")
            stopUpdates()
        }
    }

    /**
     * Failures are logged and not rethrown, and nmeaListener is cleared so the next start
     * registers a fresh one.
     */
    private fun stopUpdates() {
        LOGGER.info("CustomGpsProvider.stop()")
        try {
            locationManager.removeUpdates(this)
            locationManager.unregisterGnssStatusCallback(gnssCallback)
            if (nmeaListener != null) {
                locationManager.removeNmeaListener(nmeaListener!!)
            }
            nmeaListener = null
        } catch (e: SecurityException) {
            LOGGER.error("No permission to stop GPS monitoring", e)
        } catch (e: Exception) {
            LOGGER.error("Error stopping GPS monitoring", e)
        }
    }

    /**
     * Without permission the provider is marked disabled and nothing is registered. Any failure in
     * the first block also marks it disabled. The GNSS callback has its own try, so registering it
     * is still attempted after that failure.
     */
    fun startUpdates() {
        LOGGER.info("CustomGpsProvider.start() provider: $providerName")
        if (!locationPermissionManager.hasLocationPermission()) {
            LOGGER.error("Missing runtime GPS permission")
            onProviderDisabled(providerName ?: "")
            return
        }
        try {
            // Every provider is subscribed, not just providerName, and the bestLocation check in
            // onLocationChanged decides which fixes win.
            for (provider in locationManager.allProviders) {
                locationManager.requestLocationUpdates(provider, minTimeMs, minDistance, this)
                LOGGER.info("CustomGpsProvider Adding Provider $provider")
            }
            if (providerName != null) {
                @SuppressLint("MissingPermission")
                val location = locationManager.getLastKnownLocation(providerName!!)
                if (location != null) {
                    onLocationChanged(location)
                }
            }
            val listener = NmeaListener(this, 0)
            locationManager.addNmeaListener(listener, handler)
            nmeaListener = listener
        } catch (e: java.lang.Exception) {
            LOGGER.error("Error starting gps provider", e)
            onProviderDisabled(providerName ?: "")
        }
        try {
            if (locationPermissionManager.hasFineLocationPermission()) {
                locationManager.registerGnssStatusCallback(gnssCallback, handler)
            }
        } catch (e: Exception) {
            LOGGER.error("Error requesting gps status", e)
        }
    }

    // GpsStatus.Listener
    override fun onGpsStatusChanged(event: Int) {
        satelliteStatus.gpsStatus = locationManager.getGpsStatus(satelliteStatus.gpsStatus)
    }

    // LocationListener
    override fun onLocationChanged(location: Location) {
        providerStatus = STATUS_AVAILABLE
        // The Location is changed in place, so listeners receive the adjusted altitude.
        if (location.hasAltitude() && altitudeOffset != 0.0) {
            location.altitude = location.altitude - altitudeOffset
        }
        // skip the update when the previous fix is still the preferred one
        if (lastLocation == null || GeoUtils.bestLocation(location, lastLocation!!) !== lastLocation) {
            lastLocation = location
            providerName = lastLocation!!.provider
            // Speeds above 300 are left out of smoothing. Otherwise the new value is 0.7 × speed +
            // 0.3 × previous, so a previous 10 and a new 20 give 17.
            if (location.hasSpeed() && !location.speed.let { if (it > 300) true else false }) {
                // exponential smoothing of the reported speed
                smoothedSpeed = ((1.0 - 0.3f) * location.speed + smoothedSpeed * 0.3f).toFloat()
                // Small leftover values decay toward zero, so they are snapped to 0 to report
                // standing still.
                if (smoothedSpeed < 0.1f) smoothedSpeed = 0f
            }
            try {
                // Iterating over a copy lets listeners add or remove themselves during the
                // callback. One exception ends the loop, so later listeners miss that fix.
                for (listener in ArrayList(listeners)) {
                    listener.onLocationChanged(location)
                }
            } catch (e: Exception) {
                LOGGER.error("error updating location listener", e)
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
        LOGGER.info("onProviderDisabled : $provider")
        providerStatus = 4
    }

    override fun onProviderEnabled(provider: String) {
        LOGGER.info("onProviderEnabled : $provider")
        providerStatus = 1
    }

    override fun onStatusChanged(
        provider: String,
        status: Int,
        extras: Bundle
    ) {
        // Every status other than AVAILABLE is stored as 4, the same value onProviderDisabled
        // sets.
        providerStatus = if (status == LocationProvider.AVAILABLE) {
            STATUS_AVAILABLE
        } else {
            4
        }
    }
}
