/*
 * Turns device orientation sensors into a compass bearing and passes it to the registered
 * BearingListener objects. The first addListener call starts location updates from gpsProvider,
 * registers orientationListener with either the rotation-vector sensor or an accelerometer and
 * magnetic-field pair, and observes the compass preference. Removing the last listener undoes all
 * three. Location fixes arrive through onLocationChanged and only feed the magnetic declination.
 * OrientationSensorListener reads and writes lastBearing, lastBearings, lastSensorTimestamp and
 * rotationSensor on this object and calls each listener with the bearing.
 */
package app.compass

import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.view.WindowManager
import androidx.lifecycle.d1_2
import app.collections.DoubleList
import app.di.ObserverDispatcher
import app.support2.PreferenceKeys
import app.settings.PreferenceLiveData
import app.support2.SettingsStore
import app.util3.LogSetup
import com.dalsatix.MapApplication
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.CopyOnWriteArrayList

class CompassProvider : LocationCallback {

    @Inject lateinit var app: MapApplication

    @Inject lateinit var gpsProvider: CustomGpsProvider

    @Inject lateinit var sensorManager: SensorManager

    @Inject lateinit var settingsController: SettingsStore

    @Inject lateinit var windowManager: WindowManager
    @Inject lateinit var settingsKeys: PreferenceKeys

    /**
     * Last bearing sent to listeners; it is null until the first reading, which is always
     * published.
     */
    var lastBearing: Double? = null

    var settingsLiveData: PreferenceLiveData? = null

    /**
     * Event timestamp of the last accepted fallback magnetic event; OrientationSensorListener uses
     * it to drop events that come less than 200 ms apart.
     */
    var lastSensorTimestamp: Long? = null

    /**
     * Holds the rotation-vector sensor, or on the fallback path the magnetic-field sensor. Its
     * type picks the smoothing threshold in OrientationSensorListener.
     */
    var rotationSensor: Sensor? = null

    val lazyHolder = lazy(d1_2(this, 1))

    /**
     * Copy-on-write, so sensor callbacks can iterate the list while listeners are added or
     * removed.
     */
    val listeners: CopyOnWriteArrayList<BearingListener> = CopyOnWriteArrayList<BearingListener>()

    val orientationListener: OrientationSensorListener = OrientationSensorListener(this)

    var lastBearings: DoubleList = DoubleList(1)
    val settingsObserver: ObserverDispatcher = ObserverDispatcher(this, 1)

    companion object {
        val LOG: Logger

        init {
            // LogSetup is loaded before the logger is created
            val init = LogSetup.initialized
            LOG = LoggerFactory.getLogger(CompassProvider::class.java)
        }
    }

    override fun onLocationChanged(location: Location) {
        // GeomagneticField takes latitude, longitude, altitude in metres and time in epoch
        // milliseconds; its declination is in degrees, positive east of true north.
        val declination = GeomagneticField(location.latitude.toFloat(), location.longitude.toFloat(), location.altitude.toFloat(), location.time).declination.toDouble()
        orientationListener.declination = declination
    }

    fun addListener(listener: BearingListener) {
        // Only the first listener sets up the sensors, the GPS and the preference observer; later
        // listeners are just appended.
        if (listeners.isEmpty()) {
            gpsProvider.addListener(this)
            val defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            rotationSensor = defaultSensor
            val listener2 = orientationListener
            if (defaultSensor != null) {
                CompassProvider.LOG.info("Registered ROTATION_VECTOR listener")
                sensorManager.registerListener(listener2, defaultSensor, 3)
            } else {
                // Fallback when there is no rotation-vector sensor: the accelerometer and the
                // magnetic field are registered separately, and rotationSensor is replaced by the
                // magnetic sensor.
                val defaultSensor2 = sensorManager.getDefaultSensor(1)
                if (defaultSensor2 != null) {
                    CompassProvider.LOG.info("Registered ACCELEROMETER listener")
                    sensorManager.registerListener(listener2, defaultSensor2, 3)
                }
                val defaultSensor3 = sensorManager.getDefaultSensor(2)
                rotationSensor = defaultSensor3
                val list = DoubleList(5)
                lastBearings = list
                val defaultSensor4 = rotationSensor
                if (defaultSensor4 != null) {
                    CompassProvider.LOG.info("Registered MAGNETIC_FIELD listener")
                    sensorManager.registerListener(listener2, defaultSensor4, 3)
                }
            }
            val wantsBearing = settingsController.getBooleanPreference(
                    settingsKeys.compassPreferenceKey.value as String,
                    true
            )
            // observeForever has no lifecycle owner, so removeListener must remove
            // settingsObserver to stop it.
            wantsBearing.observeForever(settingsObserver)
            settingsLiveData = wantsBearing
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: BearingListener) {
        listeners.remove(listener)
        // Teardown also runs if removeListener is called when the list is already empty.
        if (listeners.isEmpty()) {
            val liveData = settingsLiveData
            liveData?.removeObserver(settingsObserver)
            sensorManager.unregisterListener(orientationListener)
            gpsProvider.removeListener(this)
        }
    }
}
