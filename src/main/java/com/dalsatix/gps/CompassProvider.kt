/*
 * Turns device orientation sensor readings into a compass bearing and pushes it to registered
 * CompassListener objects. Adding the first listener subscribes to location updates from
 * CustomGpsProvider, registers the inner sensor listener with either the rotation vector sensor or
 * the accelerometer plus magnetic field pair, and starts observing the true-north setting;
 * removing the last listener undoes all three. Each sensor event yields an azimuth, optionally
 * shifted by the magnetic declination computed from the latest location, and a new bearing is only
 * sent when it moves past a sensor-dependent threshold.
 */
package com.dalsatix.gps

import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.common.collect.EvictingQueue
import com.dalsatix.MapApplication
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.RotationVector
import com.dalsatix.util.circularMean
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs

/**
 * A compass, based on the rotation vector sensor, or on the accelerometer and magnetic field sensors
 */
@Singleton
class CompassProvider @Inject constructor() : LocationListener {

    companion object {
        private val logger = LogUtil.getLogger(CompassProvider::class.java)
    }

    @Inject lateinit var app: MapApplication
    @Inject lateinit var gpsProvider: CustomGpsProvider
    @Inject lateinit var sensorManager: SensorManager
    @Inject lateinit var windowManager: WindowManager
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var settingsKeys: SettingsKeys
    /**
     * Held so removeListener can detach the same observer that addListener attached.
     */
    private var trueNorthLiveData: LiveData<Boolean>? = null

    /**
     * Nanosecond timestamp of the last event that got past the 200 ms check, used to drop events
     * that follow it too closely.
     */
    private var lastTimestamp: Long? = null

    /**
     * The rotation vector sensor, or the magnetic field sensor in the fallback path; its type
     * picks the change threshold in updateBearing.
     */
    private var sensor: Sensor? = null

    /**
     * Evaluated once: true only on native builds with a rotation vector or magnetic field sensor
     * present.
     */
    private val compassAvailable by lazy {
        if(app.isNative) {
            val rotationVector = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            if (rotationVector != null ||
                sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
            ) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    val isCompassAvailable: Boolean
        get() = compassAvailable

    private val listeners = CopyOnWriteArrayList<CompassListener>()

    internal val sensorListener = CompassSensorEventListener()

    /**
     * Last bearing reported to listeners, in degrees; null until the first report.
     */
    var lastBearing: Double? = null
        private set

    /**
     * Recent bearings for smoothing; Guava's EvictingQueue drops the oldest entry once full,
     * holding one entry for the rotation vector sensor and five in the fallback path.
     */
    private var lastBearings = EvictingQueue.create<Double>(1)

    fun addListener(listener: CompassListener) {
        // Sensors, location updates and the setting observer are wired up only when the first
        // listener arrives, so later listeners share the same registrations.
        if (listeners.isEmpty()) {
            gpsProvider.addLocationListener(this)
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            if (sensor != null) {
                logger.info("Registered ROTATION_VECTOR listener")
                sensorManager.registerListener(
                        sensorListener,
                        sensor,
                        SensorManager.SENSOR_DELAY_NORMAL)
            } else {
                // Without a rotation vector sensor, orientation is derived from accelerometer and
                // magnetometer readings together.
                val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                if (accelerometer != null) {
                    logger.info("Registered ACCELEROMETER listener")
                    sensorManager.registerListener(
                            sensorListener,
                            accelerometer,
                            SensorManager.SENSOR_DELAY_NORMAL)
                }
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
                // The fallback sensors get a five-sample window for the circular mean.
                lastBearings = EvictingQueue.create<Double>(5)
                if (sensor != null) {
                    logger.info("Registered MAGNETIC_FIELD listener")
                    sensorManager.registerListener(
                            sensorListener,
                            sensor,
                            SensorManager.SENSOR_DELAY_NORMAL)
                }
            }
            // Set up an observer that will subscribe/unsubscribe as the setting changes.
            trueNorthLiveData = settingsController.getLiveBoolean(
                    settingsKeys.KEY_COMPASS_TRUE_NORTH,
                    true /* default */)
            // observeForever has no lifecycle owner, so removeListener must remove this observer
            // explicitly; if the setting already has a value it is delivered at once.
            trueNorthLiveData?.observeForever(trueNorthObserver)
        }
        // Adding the same listener twice has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CompassListener) {
        listeners.remove(listener)
        // Teardown happens only when the last listener leaves; unregistering with just the
        // listener detaches it from every sensor it was registered on.
        if (listeners.isEmpty()) {
            trueNorthLiveData?.removeObserver(trueNorthObserver)
            sensorManager.unregisterListener(sensorListener)
            gpsProvider.removeLocationListener(this)
        }
    }

    /**
     * Switching true north on or off goes through the declinationEnabled setter, which recomputes
     * and may report the bearing at once.
     */
    private val trueNorthObserver = Observer<Boolean> { trueNorth ->
        sensorListener.declinationEnabled = trueNorth
    }

    // On API 30+ prefer the main activity's display, else the default display.
    private fun getDisplayCompat(): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            app.mainActivity?.display ?: windowManager.defaultDisplay
        } else {
            @Suppress("DEPRECATION")
            (windowManager.defaultDisplay)
        }
    }

    /**
     * Recomputes declination for each new location; it applies from the next bearing update, since
     * changing it does not trigger one.
     */
    override fun setLocation(location: Location) {
        sensorListener.declination =
            GeomagneticField(
                location.getLatitude().toFloat(),
                location.getLongitude().toFloat(),
                location.getAltitude().toFloat(),
                location.getTime()).getDeclination().toDouble()
    }

    /**
     * Holds the filtered sensor state and the current azimuth; events from every registered sensor
     * arrive here.
     */
    inner class CompassSensorEventListener() : SensorEventListener {

        // Gravity rotational data
        private val gravity = FloatArray(3)
        // Magnetic rotational data
        private val geomagnetic = FloatArray(3)
        // Bearing from the sensors, in degrees.
        private var azimuth: Double = 0.0
        // Holds the magnetic field's angular deviation from true north.
        var declination: Double = 0.0

        /**
         * Setting this re-runs updateBearing with the current azimuth, so the reported bearing
         * follows the setting without waiting for a sensor event.
         */
        var declinationEnabled = false
            set(value) {
                field = value
                updateBearing(getBearing())
            }

        /**
         * Adds declination, which is positive east, only when true north is on, then normalizes
         * through GeoMath; azimuth 350 plus declination 15 gives 365 before normalizing.
         */
        fun getBearing(): Double {
            return GeoMath.normalizeBearing(
                    if (declinationEnabled)
                        azimuth + declination
                    else
                        azimuth)
        }

        fun updateBearing(bearing: Double) {
            val lastBearing = lastBearing
            lastBearings.add(bearing)
            val mean = circularMean(lastBearings)
            // The rotation vector path uses a 0.1 degree threshold, the fallback path 2 degrees.
            val sensorThreshold =
                if (sensor?.getType() == Sensor.TYPE_ROTATION_VECTOR){
                    0.1
                } else {
                    2.0
                }
            // The expression wraps the difference into the range from -180 up to 180 so crossing
            // north counts as small: mean 359 and last 1 give (358+540)%360-180 = -2, abs 2, which
            // does not exceed 2.0, so nothing is sent. The raw bearing, not the mean, is what gets
            // stored and reported.
            if (lastBearing == null || abs(((mean - lastBearing) % 360 + 540) % 360 - 180) > sensorThreshold) {
                this@CompassProvider.lastBearing = bearing
                for (l in listeners) {
                    l.setBearing(bearing)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            logger.debug("Sensor values: sensor ${sensor.stringType} accuracyChanged to $accuracy")
        }

        override fun onSensorChanged(event: SensorEvent) {
            // Rotation vector events give the azimuth directly and skip the 200 ms throttle.
            if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {

                val rotationMatrix = RotationVector(event.values[0], event.values[1], event.values[2])

                val display = getDisplayCompat()

                // Falls back to rotation 0 when no display is available.
                azimuth = GeoMath.calculateAzimuth(rotationMatrix, display?.rotation ?: 0)
                updateBearing(getBearing())
                return
            } else if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Pass this to the (x, y, z) coordinate data.
                gravity[0] = gravity[0] * 0.7f + (1 - 0.7f) * event.values[0]
                gravity[1] = gravity[1] * 0.7f + (1 - 0.7f) * event.values[1]
                gravity[2] = gravity[2] * 0.7f + (1 - 0.7f) * event.values[2]
                // Accelerometer samples only refresh gravity; the bearing is computed when
                // magnetic field events arrive.
                return
            }

            // Don't bother to process if this is a duplicate recent event.
            if (lastTimestamp != null
                    && event.timestamp - lastTimestamp!!.toLong()
                            < 200 * 1000 * 1000) { // 200 ms.
                return
            }
            lastTimestamp = event.timestamp
            // Low-pass filter: each component keeps 70% of its old value and takes 30% of the new
            // sample, so old 0 and sample 10 give 3.0.
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Pass to the geomagnetic (x, y, z) coordinate data.
                geomagnetic[0] = geomagnetic[0] * 0.7f + (1 - 0.7f) * event.values[0]
                geomagnetic[1] = geomagnetic[1] * 0.7f + (1 - 0.7f) * event.values[1]
                geomagnetic[2] = geomagnetic[2] * 0.7f + (1 - 0.7f) * event.values[2]
            }

            // r receives the device rotation matrix and adjusted the same matrix remapped to the
            // screen; the inclination matrix passed alongside is discarded.
            val r = FloatArray(9)
            val adjusted = FloatArray(9)
            // Use the gravity and geomagnetic rotational matrix data
            // to determine the orientation values.
            val success = SensorManager.getRotationMatrix(r, FloatArray(9), gravity, geomagnetic)
            // getRotationMatrix returns false on failure, and such events leave the azimuth and
            // bearing unchanged.
            if (success) {
                val orientation = FloatArray(3)

                val display = getDisplayCompat()

                val rotation = display?.rotation
                val x : Int
                val y : Int
                // Device axes are remapped to the screen's current rotation so the azimuth follows
                // the display; an unknown or missing rotation is treated like ROTATION_0.
                when (rotation) {
                    Surface.ROTATION_270 -> {
                        x = SensorManager.AXIS_MINUS_Y
                        y = SensorManager.AXIS_X
                    }
                    Surface.ROTATION_180 -> {
                        x = SensorManager.AXIS_MINUS_X
                        y = SensorManager.AXIS_MINUS_Y
                    }
                    Surface.ROTATION_90 -> {
                        x = SensorManager.AXIS_Y
                        y = SensorManager.AXIS_MINUS_X
                    }
                    Surface.ROTATION_0 -> {
                        x = SensorManager.AXIS_X
                        y = SensorManager.AXIS_Y
                    }
                    else -> {
                        x = SensorManager.AXIS_X
                        y = SensorManager.AXIS_Y
                    }
                }
                SensorManager.remapCoordinateSystem(r, x, y, adjusted)

                SensorManager.getOrientation(adjusted, orientation)

                // orientation[0] is the azimuth in radians from getOrientation, converted to
                // degrees before declination and normalization are applied.
                azimuth = Math.toDegrees(orientation[0].toDouble())
                updateBearing(getBearing())
            }
        }
    }
}
