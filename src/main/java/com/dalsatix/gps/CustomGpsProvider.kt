/*
 * Keeps one app-wide location source: it asks Android for updates from every location provider,
 * keeps the best fix it has seen, and passes each accepted fix to its registered listeners. Adding
 * the first listener starts the platform requests and removing the last one stops them, so start
 * and stop follow the listener count. Incoming fixes have an optional altitude offset applied, are
 * compared with the previous fix, and then update a smoothed speed and the connection status code.
 * GNSS satellite and time-to-first-fix data are gathered into a shared GnssStatusWrapper, which is
 * used only by the debug log dump.
 */
package com.dalsatix.gps

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.GnssStatus
import android.location.GpsStatus
import android.location.Location
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dalsatix.MapApplication
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.GpsNmeaMessageListener
import kotlin.jvm.JvmField

@Singleton
class CustomGpsProvider @Inject constructor(
    val locationPermissionManager: LocationPermissionManager
) : android.location.LocationListener, GpsStatus.Listener {

    // callbacks and NMEA messages are delivered on the main looper
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared state: the GNSS callback and onGpsStatusChanged write into it, and logGpsStatus reads
     * it.
     */
    var gnssStatusWrapper = GnssStatusWrapper()

    /**
     * Field-injected after construction and read only in logGpsStatus, so calling that method
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    /**
     * Registered in start only when fine permission is held, and unregistered in stop; it stores
     * the latest satellite snapshot and first-fix time.
     */
    private val gnssStatusCallback = object : GnssStatus.Callback() {
        override fun onFirstFix(ttffMillis: Int) {
            super.onFirstFix(ttffMillis)
            gnssStatusWrapper.gnssTimeToFirstFix = ttffMillis
        }

        override fun onSatelliteStatusChanged(status: GnssStatus) {
            super.onSatelliteStatusChanged(status)
            gnssStatusWrapper.gnssStatus = status
        }

        override fun onStarted() {
            super.onStarted()
            logger.info("GNSS status callback started")
        }

        override fun onStopped() {
            super.onStopped()
            logger.info("GNSS status callback stopped")
        }
    }

    val locationManager: LocationManager = MapApplication.getInstance()
        .getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * the minimum amount of time in millis before getting a location update
     */
    private val minTime = 1000L // 1 second.

    /**
     * the minimum distance in meters required between location updates
     */
    private val minDistance = 4f

    /**
     * Exponentially smoothed speed in meters per second, updated in onLocationChanged.
     */
    private var averageSpeed = 0f

    /**
     * Subtracted from every incoming altitude; 0.0 means no adjustment is made.
     */
    var altitudeOffset: Double = 0.0

    /**
     * the name of the provider we are currently listening to
     */
    var provider: String? = locationManager.getBestProvider(Criteria(), false)
        private set

    /**
     * listeners we need to notify upon location changes
     */
    private val listeners: ArrayList<LocationListener> = ArrayList()

    /**
     * the last location received from our location provider
     */
    var location: Location? = null
        private set

    /**
     * Status code: 0 not connected, 1 connecting, 2 connected, 4 connection lost, 8 can't locate
     * (see statusString).
     */
    var status = 0
        private set

    /**
     * Held so the same instance can be removed on restart or stop.
     */
    private var nmeaListener: GpsNmeaMessageListener? = null

    /**
     * add a class as a listener to location changes
     * @param listener a LocationListener that we will pass updates to.
     */
    fun addLocationListener(listener: LocationListener) {
        // Starts updates only when the list was empty before this call, so later listeners reuse
        // the running requests.
        if (listeners.isEmpty()) {
            logger.info("Starting GPS Provider after adding ${listener.javaClass.name}")
            start()
        }
        // A duplicate add is ignored, so one removeLocationListener call is enough to unregister
        // it.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun getListenerCount() = listeners.size

    val statusString: String
        get() {
            return when (status) {
                0 -> "Not Connected"
                8 -> "Can't Locate"
                1 -> "Connecting"
                STATUS_CONNECTED -> "Connected"
                4 -> "Connection Lost"
                else -> "Unknown"
            }
        }

    /**
     * Placed after the location property's null initializer, because Kotlin runs initializers and
     * init blocks in declaration order and the cached fix would otherwise be overwritten.
     */
    init {
        if (locationPermissionManager.hasLocationPermissions()) {
            provider?.let {
                location = locationManager.getLastKnownLocation(it)
            }
        }
    }

    fun gpsAvailable(): Boolean {
        return try {
            locationManager.getProvider(LocationManager.GPS_PROVIDER) != null
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * check if a listener is already registered
     * @param listener a LocationListener we wish to check
     * @return boolean
     */
    fun isListenerRegistered(listener: LocationListener): Boolean {
        return listeners.contains(listener)
    }

    fun logGpsStatus() {
        logger.debug("CustomGpsProvider status: $statusString")
        logger.debug("CustomGpsProvider ${listeners.size} location listeners")
        if (trackRecordingController.isRecording()) {
            logger.debug("track recording is active")
        } else {
            logger.debug("track recording is inactive")
        }
        if (location == null) {
            logger.debug("location: null")
        } else {
            logger.debug("location: ${location.toString()}")
        }

        if (gnssStatusWrapper.isEmpty()) {
            logger.debug("GNSS satellite status unavailable")
        } else {
            for (sat in gnssStatusWrapper.satellites) {
                logger.debug("sat ${sat.usedInFix} prn: ${sat.svid} cn0: ${sat.signalToNoiseRatio} azimuth: ${sat.azimuth} elev: ${sat.elevation}")
            }
            logger.debug("GNSS time to first fix: ${gnssStatusWrapper.timeToFirstFix}")
        }
    }

    override fun onGpsStatusChanged(event: Int) {
        // Passes the previous GpsStatus back in so the platform can refill it; on the first call
        // it is null and a new object is returned.
        gnssStatusWrapper.gpsStatus = locationManager.getGpsStatus(gnssStatusWrapper.gpsStatus)
    }

    /**
     * When the gps location changes update all of the listeners with new location
     */
    override fun onLocationChanged(location: Location) {

        status = STATUS_CONNECTED

        // The offset is applied before the comparison, so both fixes are judged on adjusted
        // altitude; for example 120 m with an offset of 20 becomes 100 m.
        if (location.hasAltitude() && altitudeOffset != 0.0) {
            location.altitude = location.altitude - altitudeOffset
        }

        // ignore the new location if the previous one is better
        val previous = this.location
        // An identity check: the new fix is dropped only when getBetterLocation returns the
        // previous object itself, and in that case status, provider and speed keep their earlier
        // values apart from the status set above.
        if (previous != null && GeoMath.getBetterLocation(location, previous) === previous) {
            return
        }
        this.location = location
        provider = location.provider

        // save off average speed with 70% of the contribution coming from the current speed
        if (location.hasSpeed() && !(location.speed > 300)) {
            val speedFactor = 0.30f
            averageSpeed = ((1.0 - speedFactor) * location.speed + averageSpeed * speedFactor).toFloat()
            // Small residual values are clamped to zero so a stationary device reads exactly 0.
            if (averageSpeed < 0.1) {
                averageSpeed = 0f
            }
        }

        try {
            // Iterates over a copy so listeners can add or remove themselves during the callback
            // without a ConcurrentModificationException; an exception from one listener is logged,
            // and the listeners after it are skipped for this fix.
            for (locationListener in ArrayList(listeners)) {
                locationListener.setLocation(location)
            }
        } catch (e: Exception) {
            logger.error("error updating location listener", e)
        }
    }

    override fun onProviderDisabled(provider: String) {
        logger.info("onProviderDisabled : $provider")
        status = 4
    }

    override fun onProviderEnabled(provider: String) {
        logger.info("onProviderEnabled : $provider")
        status = 1
    }

    override fun onStatusChanged(provider: String, code: Int, extras: Bundle) {
         // Any code other than AVAILABLE maps to 4 ("Connection Lost").
         if (code == LocationProvider.AVAILABLE) {
            status = STATUS_CONNECTED
        } else {
            status = 4
        }
    }

    fun permissionsChanged() {
        val criteria = Criteria()
        // Re-queries the provider after a permission change, then calls start again to register
        // with the new grants.
        provider = locationManager.getBestProvider(criteria, false)
        start()
    }
    /**
     * remove a listener
     * @param listener a LocationListener we wish to remove
     */
    fun removeLocationListener(listener: LocationListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            logger.info("Stopping GPS Provider after removing ${listener.javaClass.name}")
            stop()
        }
    }

    @SuppressLint("MissingPermission") // permissions are checked at the top of this method
    fun start() {
        logger.info("CustomGpsProvider.start() provider: $provider")
        if (locationPermissionManager.hasLocationPermissions()) {

            try {
                for (providerName in locationManager.getAllProviders()) {
                    // Every provider is requested with the 1 s and 4 m thresholds, so fixes can
                    // come from several providers and the comparison in onLocationChanged picks
                    // among them.
                    locationManager.requestLocationUpdates(providerName, minTime, minDistance, this)
                    logger.info("CustomGpsProvider Adding Provider $providerName")
                }
                // Replays the cached fix through onLocationChanged so listeners get a position
                // before the first live update arrives.
                provider?.let {
                    locationManager.getLastKnownLocation(it)?.let { l ->
                        onLocationChanged(l)
                    }
                }
                // Removes any earlier NMEA listener before adding a new one, so repeated start
                // calls keep only one registered.
                nmeaListener?.let {
                    locationManager.removeNmeaListener(it)
                }
                val listener = GpsNmeaMessageListener(this, 0)
                locationManager.addNmeaListener(listener, handler)
                nmeaListener = listener
            } catch (e: Exception) {
                logger.error("Error starting gps provider", e)
                // A failure in any step above marks the status as connection lost.
                onProviderDisabled(provider ?: "")
            }

            // Kept in its own try so a GNSS callback failure does not undo the location and NMEA
            // registrations above.
            try {
                if (locationPermissionManager.hasFinePermissions()) {
                    locationManager.registerGnssStatusCallback(gnssStatusCallback, handler)
                }
            } catch (e: Exception) {
                logger.error("Error requesting gps status", e)
            }
        } else {
            logger.error("Missing runtime GPS permission")
            onProviderDisabled(provider ?: "")
        }
    }

    /**
     * stop listening for location, NMEA and GNSS status updates
     */
    fun stop() {
        logger.info("CustomGpsProvider.stop()")
        try {
            // Each call removes a registration; if one throws, the steps after it are skipped and
            // nmeaListener is not cleared.
            locationManager.removeUpdates(this)
            locationManager.unregisterGnssStatusCallback(gnssStatusCallback)
            nmeaListener?.let {
                locationManager.removeNmeaListener(it)
            }
            nmeaListener = null
        } catch (e: SecurityException) {
            logger.error("No permission to stop GPS monitoring", e)
        } catch (e: Exception) {
            logger.error("Error stopping GPS monitoring", e)
        }
    }

    companion object {
        @JvmField
        val logger = LogUtil.getLogger(CustomGpsProvider::class.java)

        /**
         * constant to indicate that the connection is successful
         */
        @JvmField
        var STATUS_CONNECTED = 2
    }
}
