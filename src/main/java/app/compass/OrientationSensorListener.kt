/*
 * Converts sensor events into a compass azimuth and hands each result to updateBearing, which
 * smooths it and notifies the owner's listeners. Rotation-vector events give an orientation
 * directly. Otherwise, accelerometer and magnetic readings are low-pass filtered into
 * gravityValues and magneticValues, and magnetic events, throttled to one per 200 ms, build a
 * rotation matrix from both. Either path remaps the matrix to the current display rotation before
 * taking the azimuth. The bearing getter adds the declination that CompassProvider writes from
 * location fixes.
 */
package app.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import app.util3.RotationVector

class OrientationSensorListener(val compassOwner: CompassProvider) :
        SensorEventListener {

    var azimuth: Double = 0.0
    var declination: Double = 0.0
    var declinationEnabled: Boolean = false
    val magneticValues: FloatArray = FloatArray(3)
    val gravityValues: FloatArray = FloatArray(3)

    /**
     * Normalizes to [0, 360). For example, azimuth -30 with declination 5 enabled gives -25 % 360
     * = -25, then (-25 + 360) % 360 = 335.
     */
    val bearing: Double
        get() {
            var az = azimuth
            if (declinationEnabled) {
                az += declination
            }
            var result = az % 360.0
            result = (result + 360.0) % 360.0
            return result
        }

    /**
     * Appends the reading and takes the circular mean of lastBearings. It publishes the raw
     * newBearing, not the mean, only if the mean differs from the last published bearing by more
     * than the threshold.
     */
    fun updateBearing(newBearing: Double) {
        val compass = compassOwner

        val previousBearing = compass.lastBearing
        compass.lastBearings.add(newBearing)

        // Circular mean of the recent bearings
        val samples = compass.lastBearings
        var sumSin = 0.0
        var sumCos = 0.0
        for (b in samples) {
            sumSin += Math.sin(Math.toRadians(b.toDouble()))
        }
        for (b in samples) {
            sumCos += Math.cos(Math.toRadians(b.toDouble()))
        }
        // Averaging sines and cosines handles wraparound: 350 and 10 give a sine sum of 0 and a
        // positive cosine sum, so atan2 yields 0 rather than 180. The result lies between -180 and
        // 180.
        val sm = Math.toDegrees(Math.atan2(sumSin / samples.count(), sumCos / samples.count()))
        val rotation = compass.rotationSensor
        // The threshold is 0.1 degrees when rotationSensor has type 11, and 2.0 otherwise,
        // including when it is null or holds the magnetic sensor.
        val threshold = if (rotation != null && rotation.type == 11) 0.1 else 2.0

        if (previousBearing == null ||
                        Math.abs(sm - previousBearing) > threshold
        ) {
            compass.lastBearing = newBearing
            for (listener in compass.listeners) {
                listener.setBearing(newBearing)
            }
        }
    }

    private fun currentDisplayRotation(): Int {
        val displayCompat = compassOwner.app
        val mainActivity = displayCompat.mainActivity
        val api30Display = mainActivity?.display
        // Activity.getDisplay needs API 30 and a live main activity. Otherwise the deprecated
        // default display of the WindowManager is used, and with neither, ROTATION_0.
        @Suppress("DEPRECATION") val rotDisplay = api30Display ?: compassOwner.windowManager.defaultDisplay
        return rotDisplay?.rotation ?: Surface.ROTATION_0
    }

    /**
     * Swaps and negates the device axes so the azimuth follows the screen's current orientation;
     * unknown rotations are treated like ROTATION_0.
     */
    private fun remapForRotation(matrix: FloatArray, rotation: Int): FloatArray {
        val result = FloatArray(9)
        when (rotation) {
            Surface.ROTATION_0 ->
                    SensorManager.remapCoordinateSystem(
                            matrix,
                            SensorManager.AXIS_X,
                            SensorManager.AXIS_Y,
                            result
                    )
            Surface.ROTATION_90 ->
                    SensorManager.remapCoordinateSystem(
                            matrix,
                            SensorManager.AXIS_Y,
                            SensorManager.AXIS_MINUS_X,
                            result
                    )
            Surface.ROTATION_180 ->
                    SensorManager.remapCoordinateSystem(
                            matrix,
                            SensorManager.AXIS_MINUS_X,
                            SensorManager.AXIS_MINUS_Y,
                            result
                    )
            Surface.ROTATION_270 ->
                    SensorManager.remapCoordinateSystem(
                            matrix,
                            SensorManager.AXIS_MINUS_Y,
                            SensorManager.AXIS_X,
                            result
                    )
            else ->
                    SensorManager.remapCoordinateSystem(
                            matrix,
                            SensorManager.AXIS_X,
                            SensorManager.AXIS_Y,
                            result
                    )
        }
        return result
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        val logger = CompassProvider.LOG
        logger.debug("onAccuracyChanged " + sensor.stringType)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            val rawX = event.values[0]
            val rawY = event.values[1]
            val rawZ = event.values[2]
            RotationVector(rawX, rawY, rawZ)
            val displayRotation2 = currentDisplayRotation()
            val rotationMatrix = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(rotationMatrix, floatArrayOf(rawX, rawY, rawZ))
            val remapped = remapForRotation(rotationMatrix, displayRotation2)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(remapped, orientation)
            azimuth = Math.toDegrees(orientation[0].toDouble())
            updateBearing(bearing)
            return
        }
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            for (i in 0..2) {
                // Low-pass filter that weights the new value by 0.3: starting from 0 with readings
                // of 10, the value goes to 3, then 5.1. Accelerometer events only update gravity
                // and return without computing a bearing.
                gravityValues[i] = event.values[i] * 0.3f + gravityValues[i] * 0.7f
            }
            return
        } else {
            val ts = compassOwner.lastSensorTimestamp
            if (ts != null) {
                val j = event.timestamp
                // SensorEvent timestamps are in nanoseconds, so 200000000 is 200 ms; events that
                // come closer together are dropped before filtering.
                if (j - ts < 200000000) {
                    return
                }
            }
            compassOwner.lastSensorTimestamp = event.timestamp
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            for (i in 0..2) {
                magneticValues[i] = event.values[i] * 0.3f + magneticValues[i] * 0.7f
            }
        }
        val rotationMatrix = FloatArray(9)
        // getRotationMatrix returns false when gravity is too small, for example while
        // gravityValues are still zero before any accelerometer event, and then nothing is
        // published.
        if (SensorManager.getRotationMatrix(
                        rotationMatrix,
                        FloatArray(9),
                        gravityValues,
                        magneticValues
                )
        ) {
            val displayRotation = currentDisplayRotation()
            val remapped = remapForRotation(rotationMatrix, displayRotation)
            val arr2 = FloatArray(3)
            SensorManager.getOrientation(remapped, arr2)
            azimuth = Math.toDegrees(arr2[0].toDouble())
            updateBearing(bearing)
        }
    }
}
