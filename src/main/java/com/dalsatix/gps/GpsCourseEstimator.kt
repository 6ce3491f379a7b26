package com.dalsatix.gps

import android.location.Location
import com.dalsatix.util.GeoMath
import java.time.Instant
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt
import org.apache.commons.math3.filter.DefaultMeasurementModel
import org.apache.commons.math3.filter.DefaultProcessModel
import org.apache.commons.math3.filter.KalmanFilter
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D
import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.apache.commons.math3.linear.ArrayRealVector

/**
 * Keeps at most one fix per epoch second, drops fixes whose accuracy is worse than the limit, and
 * estimates a course from the kept fixes with a Kalman filter.
 */
class GpsCourseEstimator(private val worstAllowableAccuracyMeters: Double) {
    /**
     * Sorted by epoch second so getCourse can walk the fixes in time order, predicting once for
     * each elapsed second.
     */
    private var locationsByEpochSecond =
        sortedMapOf<Long, Location>() // locations retained are the best for each epoch second
    private val lazyHolder = lazy {

    }

    /**
     * Keeps fixes from the same second as `after` onward; an equal key is kept.
     */
    fun pruneLocations(after: Instant) {
        locationsByEpochSecond = locationsByEpochSecond.filterKeys { epochSecond ->
            epochSecond >= after.epochSecond
        }.toSortedMap()
    }

    fun ingestLocation(location: Location) {
        // Milliseconds are truncated to whole seconds, so fixes at 1000 ms and 1999 ms share key
        // 1.
        val epochSecond = Instant.ofEpochMilli(location.time).epochSecond
        // A fix whose accuracy equals the limit is still kept.
        if (location.accuracy > worstAllowableAccuracyMeters) {
            return
        }
        // A second fix for the same second replaces the stored one only through
        // GeoMath.getBetterLocation, so each key holds one fix.
        if (locationsByEpochSecond.contains(epochSecond)) {
            locationsByEpochSecond[epochSecond] =
                GeoMath.getBetterLocation(locationsByEpochSecond[epochSecond], location)
        } else {
            locationsByEpochSecond[epochSecond] = location
        }
    }

    /**
     * Returns a bearing normalized by GeoMath.normalizeBearing, or null when fewer than three
     * fixes fall after `after`, no average exists, or the speed is below the minimum.
     */
    fun getCourse(
        after: Instant,
        minSpeedMetersPerSec: Double? = null,
        currentTime: Instant? = null
    ): Double? {

        // Works on a filtered copy; the stored fixes are left as they are.
        val locations = locationsByEpochSecond.filterKeys { epochSecond -> epochSecond >= after.epochSecond }.toSortedMap()
        if (locations.size < 3) {
            return null
        }

        val averageLocation = GeoMath.getAverageLocation(locations.values.toList()) ?: return null

        // Convert to (latitude, longitude offset from the average longitude) vectors, wrapping the offset into [-180, 180].
        val coords = sortedMapOf<Long, Vector2D>().apply {
            // Example: average longitude 179 and fix longitude -179 give -358, which becomes 2
            // after adding 360.
            locations.forEach { (time, location) ->
                var dLon = location.longitude - averageLocation.longitude
                while (dLon < -180.0) {
                    dLon += 360.0
                }
                while (dLon > 180.0) {
                    dLon -= 360.0
                }
                this[time] = Vector2D(location.latitude, dLon)
            }
        }
        // Kalman filter parameters
        //  - A transition model: represents how the new state vector is calculated from the prior
        //  - B control model: used to update the new state vector with control parameters (external inputs)
        //  - Q process noise covariance matrix: built from the transition time step
        //  - Initial state vector: in our case, the first lat/lon with zero velocity
        //  - H measurement matrix: represents how the measured operation relates to the state, in this case measured lat/lon
        //  - R error covariance matrix for the measurement, in this case uses the average location accuracy
        // 0.2 meters expressed in degrees (0.2 / 111111)
        val processNoise = 1.8000018000018e-6
        // Each accuracy counts as at least 5 m. Example: accuracies 3 and 10 give (5 + 10) / 2 =
        // 7.5 m, about 6.75e-5 degrees.
        val initialMeasurementError =
            locations.values.map { it.accuracy.coerceAtLeast(5.0f) }.sum() / locations.size / 111111.0

        // state: [lat, lon, lat_velocity, lon_velocity]
        val stateModel = arrayOf(
            doubleArrayOf(1.0, 0.0, 1.0, 0.0),
            doubleArrayOf(0.0, 1.0, 0.0, 1.0),
            doubleArrayOf(0.0, 0.0, 1.0, 0.0),
            doubleArrayOf(0.0, 0.0, 0.0, 1.0)
        )
        // Each predict adds velocity to position, so velocity is in degrees per predict step, and
        // one step is one second.
        val A = Array2DRowRealMatrix(stateModel)

        // Use only the location (not velocity) for matching coords to estimates
        val H = Array2DRowRealMatrix(
            arrayOf(
                doubleArrayOf(1.0, 0.0, 0.0, 0.0),
                doubleArrayOf(0.0, 1.0, 0.0, 0.0)
            )
        )

        // Initial state: first coordinate, zero velocity
        val B = ArrayRealVector(doubleArrayOf(coords.values.first().x, coords.values.first().y, 0.0, 0.0))

        // Estimated prediction error
        val initialErrorAdjusted = initialMeasurementError / cos(Math.toRadians(averageLocation.latitude))
        // A degree of longitude covers fewer meters away from the equator. At 60 degrees latitude
        // cos is 0.5, so the same noise is twice as many degrees.
        val processNoiseLon = processNoise / cos(Math.toRadians(averageLocation.latitude))
        val latNoiseVariance = processNoise.pow(2.0)
        val lonNoiseVariance = processNoiseLon.pow(2.0)
        val timeStep = 1.0
        // Discrete white-acceleration noise: position dt^4/4, cross term dt^3/2, velocity dt^2,
        // each times the variance. With dt = 1 these are var/4, var/2 and var.
        val Q = Array2DRowRealMatrix(
            arrayOf(
                doubleArrayOf(
                    timeStep.pow(
                        4.0
                    ) * latNoiseVariance / 4.0, 0.0, timeStep.pow(
                        3.0
                    ) * latNoiseVariance / 2.0, 0.0
                ),
                doubleArrayOf(
                    0.0,
                    timeStep.pow(4.0) * lonNoiseVariance / 4.0,
                    0.0,
                    timeStep.pow(3.0) * lonNoiseVariance / 2.0
                ),
                doubleArrayOf(
                    timeStep.pow(3.0) * latNoiseVariance / 2.0,
                    0.0,
                    timeStep.pow(2.0) * latNoiseVariance,
                    0.0
                ),
                doubleArrayOf(
                    0.0,
                    timeStep.pow(3.0) * lonNoiseVariance / 2.0,
                    0.0,
                    timeStep.pow(2.0) * lonNoiseVariance
                )
            )
        )

        // Estimated error in measurement
        val R = Array2DRowRealMatrix(
            arrayOf(
                doubleArrayOf(initialMeasurementError.pow(2.0), 0.0),
                doubleArrayOf(0.0, initialErrorAdjusted.pow(2.0))
            )
        )

        // Create the filter with the model
        val filterModel = DefaultProcessModel(A, null, Q, B, null)
        // R uses the mean accuracy for latitude and the cos-adjusted value for longitude.
        val measurementModel = DefaultMeasurementModel(H, R)
        val filter = KalmanFilter(filterModel, measurementModel)

        // Apply each measurement, predicting once for every elapsed second
        val measurement = ArrayRealVector(2)
        // Counting starts at `after`, so the gap before the first fix also gets predict steps.
        // Each key is unique, so each second gets at most one correction.
        var knownEpochSecond = after.epochSecond
        coords.forEach { (epochSecond, vector) ->
            while (knownEpochSecond < epochSecond) {
                knownEpochSecond++
                filter.predict()
            }
            measurement.setEntry(0, vector.x)
            measurement.setEntry(1, vector.y)
            // A fix exactly at `after`'s second is corrected with no predict step before it.
            filter.correct(measurement)
        }

        val timeScalar = 0.2
        // Each second since the last fix lowers the speed by 0.2 m/s before the minimum check.
        // Example: 10 s behind gives 2 m/s. A currentTime before the last fix makes this negative.
        val timeBehind =
            if (currentTime != null) ((currentTime.epochSecond - knownEpochSecond) * timeScalar) else 0.0

        val state = filter.stateEstimation
        val projection = Vector2D(state[2], state[3])
        // Degrees per second to meters per second at 111111 m per degree of latitude. Longitude is
        // also scaled by cos of the estimated latitude.
        val vectorLength = projection.x.times(
            111111.0
        )
        val vectorLengthLon = projection.y.times(
            111111.0
        ).times(cos(Math.toRadians(filter.stateEstimation[0])))
        val velocity = sqrt(
            vectorLength.pow(
                2.0
            ).plus(vectorLengthLon.pow(2.0))
        )
        if (minSpeedMetersPerSec != null && velocity - timeBehind < minSpeedMetersPerSec) {
            return null
        }

        // atan2(east, north) measures clockwise from north. Example: east only gives 90 degrees.
        val bearing = Math.toDegrees(atan2(vectorLengthLon, vectorLength))
        return GeoMath.normalizeBearing(bearing)
    }
}
