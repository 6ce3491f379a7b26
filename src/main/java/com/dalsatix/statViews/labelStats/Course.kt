/*
 * Shows the device's direction of travel in degrees as a label stat, estimated from recent
 * position fixes. Each update stores the latest fix of at most 25 m accuracy under its epoch
 * second and keeps only the last 120 seconds of fixes. With three or more fixes, it runs a
 * constant-velocity Kalman filter over them in time order. Positions are given as latitude and a
 * longitude offset from the fixes' spherical mean, so the filter works across the antimeridian.
 * The filtered velocity becomes a compass bearing in [0, 360), shown as a whole number, or "-"
 * when there are too few fixes or the estimated speed is too low.
 */
package com.dalsatix.statViews.labelStats

import android.location.Location
import androidx.annotation.Keep
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.statViews.LabelStatView
import app.compass.SatelliteTable
import app.util3.GeoUtils
import app.util3.GeometryUtils
import java.time.Instant
import java.util.TreeMap
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import org.apache.commons.math3.exception.DimensionMismatchException
import org.apache.commons.math3.exception.MathArithmeticException
import org.apache.commons.math3.geometry.euclidean.threed.Vector3D
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D
import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.apache.commons.math3.linear.ArrayRealVector
import org.apache.commons.math3.linear.BlockRealMatrix
import org.apache.commons.math3.linear.MatrixDimensionMismatchException
import org.apache.commons.math3.linear.MatrixUtils
import org.apache.commons.math3.linear.NonPositiveDefiniteMatrixException
import org.apache.commons.math3.linear.NonSquareMatrixException
import org.apache.commons.math3.linear.NonSymmetricMatrixException
import org.apache.commons.math3.linear.RealMatrix
import org.apache.commons.math3.linear.RealVector

/**
 * Label stat whose value is the course; newInstance builds a new Course, which starts with its own
 * empty fix history.
 */
@Keep
class Course @JvmOverloads constructor(useNarrowLayout: Boolean = false) : LabelStatView(useNarrowLayout) {
    /**
     * Holds the fix history between update calls. Its locations map is keyed by epoch second and
     * is replaced by a pruned copy on each update.
     */
    val courseEstimator: SatelliteTable = SatelliteTable()
    override fun updateOnLocationChange(): Boolean {
        return true
    }

    override fun isTrackStat(): Boolean {
        return false
    }

    override fun title(): Int {
        return R.string.course
    }

    override fun unit(): Int {
        return R.string.degree_symbol
    }

    override fun newInstance(useNarrowLayout: Boolean): Course {
        return Course(useNarrowLayout)
    }

    override fun update() {
        // Latest fix. When it is null nothing is stored, but the pruning and the estimate below
        // still run on the existing history.
        val q = MapApplication.getInstance().database.location
        if (q != null) {
            // Millisecond time is cut down to whole seconds, so fixes at 12.1 s and 12.9 s share
            // key 12.
            val time = Instant.ofEpochMilli(q.time).epochSecond
            // Fixes reporting an accuracy above 25 m are dropped; exactly 25 m is kept.
            if (!(q.accuracy > 25.0)) {
                // When a second already has a fix, GeoUtils.bestLocation picks between the stored
                // fix and the new one, so each key holds a single fix.
                if (courseEstimator.locations.containsKey(time)) {
                    val location = courseEstimator.locations[time]
                    courseEstimator.locations[time] = GeoUtils.bestLocation(location!!, q)
                } else {
                    courseEstimator.locations[time] = q
                }
            }
        }
        // Entries older than 120 seconds before now are discarded, which bounds both the map and
        // the number of one-second filter steps below.
        val startTime = Instant.now().minusSeconds(120L).epochSecond
        courseEstimator.locations = TreeMap(courseEstimator.locations.filter { (key, _) -> key >= startTime })

        var courseValue: Double? = null
        val endTime = Instant.now()
        val validPoints = TreeMap(courseEstimator.locations.filter { (key, _) -> key >= startTime })
        // Fewer than three fixes leave courseValue null, which displays as a dash.
        if (validPoints.size >= 3) {
            // Mean position, averaged as unit vectors on the sphere
            val locations = validPoints.values.toList()
            val midpoint: Location? = if (locations.isEmpty()) {
                null
            } else {
                // Each fix becomes a unit vector built from its colatitude and longitude. Summing
                // these gives a mean that behaves across the antimeridian: fixes at longitude 179
                // and -179 average to about 180 rather than 0.
                val sum = locations
                    .map { l ->
                        val polar = Math.toRadians(90 - l.latitude)
                        val azimuth = Math.toRadians(l.longitude)
                        Vector3D(sin(polar) * cos(azimuth), sin(polar) * sin(azimuth), cos(polar))
                    }
                    .reduce { acc, v -> Vector3D(acc.x + v.x, acc.y + v.y, acc.z + v.z) }
                // A near-zero sum means the fixes cancel out, such as points on opposite sides of
                // the globe. No midpoint is then defined and no course is shown.
                if (sqrt(sum.x * sum.x + sum.y * sum.y + sum.z * sum.z) < 0.0001) {
                    null
                } else {
                    val norm = sqrt(sum.x * sum.x + sum.y * sum.y + sum.z * sum.z)
                    if (norm == 0.0) {
                        throw MathArithmeticException()
                    }
                    val inverse = 1.0 / norm
                    // The normalized sum is converted back: atan2 of y and x gives the longitude,
                    // and 90 minus the angle from the z axis gives the latitude.
                    val point = Point.fromLngLat(
                        Math.toDegrees(atan2(sum.y * inverse, inverse * sum.x)),
                        90 - Math.toDegrees(acos(inverse * sum.z))
                    )
                    GeometryUtils.toLocation(point)
                }
            }
            if (midpoint != null) {
                // Longitude is stored as a difference from the midpoint, wrapped into [-180, 180],
                // so neighbouring fixes never jump by 360 degrees. For example, a fix at -179.5
                // with midpoint 179.8 gives -359.3 + 360 = 0.7.
                val validOffsets = validPoints.mapValues { (_, l) ->
                    var dlng = l.longitude - midpoint.longitude
                    while (dlng < -180) dlng += 360
                    while (dlng > 180) dlng -= 360
                    Vector2D(l.latitude, dlng)
                }
                // The filter starts at the oldest fix with zero velocity; here Vector2D.x is the
                // latitude and y is the longitude offset.
                val location = validOffsets.values.first()
                // State: (lat, lng offset, lat velocity, lng velocity) per second
                var x: RealVector =
                    ArrayRealVector(doubleArrayOf(location.x, location.y, 0.0, 0.0))
                // Transition for one second: each position grows by its velocity, and the
                // velocities stay unchanged.
                val F = Array2DRowRealMatrix(
                    arrayOf<DoubleArray>(
                        doubleArrayOf(1.0, 0.0, 1.0, 0.0),
                        doubleArrayOf(0.0, 1.0, 0.0, 1.0),
                        doubleArrayOf(0.0, 0.0, 1.0, 0.0),
                        doubleArrayOf(0.0, 0.0, 0.0, 1.0)
                    )
                )
                // Only the two positions are observed, not the velocities.
                val H = Array2DRowRealMatrix(
                    arrayOf<DoubleArray>(
                        doubleArrayOf(1.0, 0.0, 0.0, 0.0),
                        doubleArrayOf(0.0, 1.0, 0.0, 0.0)
                    )
                )
                // Each fix's reported accuracy in metres, raised to at least 5 m.
                val variances = validPoints.entries.map { (_, value) ->
                    var acc = value.accuracy
                    if (acc < 5) {
                        acc = 5f
                    }
                    acc
                }
                // Mean accuracy in metres becomes degrees of latitude at 111111 m per degree. For
                // example, accuracies of 3, 10 and 8 m become 5, 10 and 8, a mean of 7.67 m, about
                // 6.9e-5 degrees.
                val latSd = variances.sum() / validPoints.size / 111111.0
                // A degree of longitude shrinks with cos(latitude), so the same distance spans
                // more degrees; at latitude 60 lngSd is twice latSd.
                val lngSd = latSd / cos(Math.toRadians(midpoint.latitude))
                val R = Array2DRowRealMatrix(
                    arrayOf<DoubleArray>(
                        doubleArrayOf(latSd.pow(2), 0.0), doubleArrayOf(0.0, lngSd.pow(2))
                    )
                )
                // Process noise assumes a random velocity change of 0.2 m per second, converted to
                // degrees the same way as the accuracy.
                val latSdPerSecond = 0.2 / 111111.0
                val lngSdPerSecond = latSdPerSecond / cos(Math.toRadians(midpoint.latitude))
                val latVar = latSdPerSecond.pow(2)
                val lngVar = lngSdPerSecond.pow(2)
                // Covariance of one step of a constant-velocity model driven by white
                // acceleration. dt is fixed at 1, so every power of 1.0 equals 1.
                val Q = Array2DRowRealMatrix(
                    arrayOf<DoubleArray>(
                        doubleArrayOf(
                            latVar * 1.0.pow(4) / 4,
                            0.0,
                            latVar * 1.0.pow(3) / 2,
                            0.0
                        ),
                        doubleArrayOf(
                            0.0,
                            lngVar * 1.0.pow(4) / 4,
                            0.0,
                            lngVar * 1.0.pow(3) / 2
                        ),
                        doubleArrayOf(
                            latVar * 1.0.pow(3) / 2,
                            0.0,
                            latVar * 1.0.pow(2),
                            0.0
                        ),
                        doubleArrayOf(
                            0.0,
                            lngVar * 1.0.pow(3) / 2,
                            0.0,
                            lngVar * 1.0.pow(2)
                        )
                    )
                )

                // Kalman filter setup and sanity checks
                val FT = F.transpose()
                val B = Array2DRowRealMatrix()
                val HT = H.transpose()
                if (F.columnDimension != x.dimension) {
                    throw DimensionMismatchException(F.columnDimension, x.dimension)
                }
                // Initial uncertainty is taken from the process noise; the predictions made before
                // the oldest fix let it grow.
                var P: RealMatrix = Array2DRowRealMatrix(Q.data, false)
                if (F.columnDimension != F.rowDimension) {
                    throw NonSquareMatrixException(F.rowDimension, F.columnDimension)
                }
                // B is empty, so this check is skipped and there is no control input.
                if (B.rowDimension > 0 && B.columnDimension > 0 && B.rowDimension != F.rowDimension) {
                    throw MatrixDimensionMismatchException(
                        B.rowDimension, B.columnDimension, F.rowDimension, B.columnDimension
                    )
                }
                MatrixUtils.checkAdditionCompatible(F, Q)
                if (H.columnDimension != F.rowDimension) {
                    throw MatrixDimensionMismatchException(
                        H.rowDimension, H.columnDimension, H.rowDimension, F.rowDimension
                    )
                }
                if (R.rowDimension != H.rowDimension) {
                    throw MatrixDimensionMismatchException(
                        R.rowDimension, R.columnDimension, H.rowDimension, R.columnDimension
                    )
                }

                // A single measurement vector is reused for every fix; dataRef exposes its backing
                // array rather than a copy.
                val measurement = ArrayRealVector(2)
                var startSecond = startTime
                // mapValues keeps the TreeMap's ascending order of seconds, and the one-second
                // predictions rely on that order.
                for ((key, value) in validOffsets) {
                    // Predict once per elapsed second
                    while (startSecond < key) {
                        // startSecond begins 120 s before now, so the first fix is preceded by
                        // predictions from that point. With zero initial velocity these
                        // predictions leave the position unchanged and only widen P. A gap of 3 s
                        // between fixes gives three predictions.
                        startSecond += 1L
                        x = F.operate(x)
                        P = F.multiply(P).multiply(FT).add(Q)
                    }

                    // Correct with the measured position
                    measurement.setEntry(0, value.x)
                    measurement.setEntry(1, value.y)
                    val z = measurement.dataRef
                    if (z.size != H.rowDimension) {
                        throw DimensionMismatchException(z.size, H.rowDimension)
                    }
                    // Innovation covariance: the predicted position uncertainty plus the
                    // measurement noise.
                    val S = H.multiply(P).multiply(HT).add(R)
                    val predicted = H.operate(x).toArray()
                    if (z.size != predicted.size) {
                        throw DimensionMismatchException(z.size, predicted.size)
                    }
                    val innovation = ArrayRealVector(predicted.size)
                    val innovationData = innovation.dataRef
                    for (i in predicted.indices) {
                        innovationData[i] = z[i] - predicted[i]
                    }

                    // Cholesky decomposition of S
                    if (S.columnDimension != S.rowDimension) {
                        throw NonSquareMatrixException(S.rowDimension, S.columnDimension)
                    }
                    val order = S.rowDimension
                    val L = S.data
                    // Symmetry is checked to a relative tolerance of 1e-15 and the lower triangle
                    // is then cleared, so the decomposition below reads only the upper half.
                    for (i in 0 until order) {
                        val rowI = L[i]
                        for (j in i + 1 until order) {
                            val rowJ = L[j]
                            val lij = rowI[j]
                            val lji = rowJ[i]
                            val maxDelta = max(abs(lij), abs(lji)) * 1e-15
                            if (abs(lij - lji) > maxDelta) {
                                throw NonSymmetricMatrixException(i, j, 1e-15)
                            }
                            rowJ[i] = 0.0
                        }
                    }
                    for (i in 0 until order) {
                        val rowI = L[i]
                        // Pivots at or below 1e-10 are rejected. The 5 m floor keeps R's latitude
                        // variance at least (5/111111)^2, about 2.0e-9 square degrees, which is
                        // above that limit.
                        if (rowI[i] <= 1e-10) {
                            throw NonPositiveDefiniteMatrixException(rowI[i], i, 1e-10)
                        }
                        rowI[i] = sqrt(rowI[i])
                        val inverse = 1.0 / rowI[i]
                        // Row i is scaled and the trailing rows are reduced, leaving column i of
                        // the factor in row i. The array therefore ends up holding the
                        // upper-triangular transpose of the Cholesky factor.
                        for (k in order - 1 downTo i + 1) {
                            rowI[k] *= inverse
                            val rowK = L[k]
                            for (p in k until order) {
                                rowK[p] -= rowI[k] * rowI[p]
                            }
                        }
                    }

                    // Solve S * K' = H * P' for the gain
                    val HP = H.multiply(P.transpose())
                    val size = L.size
                    if (HP.rowDimension != size) {
                        throw DimensionMismatchException(HP.rowDimension, size)
                    }
                    val columns = HP.columnDimension
                    val solution = HP.data
                    // Forward substitution solves L*Y = H*P', reading the factor's entries from
                    // the transposed storage as lJ[i].
                    for (j in 0 until size) {
                        val lJ = L[j]
                        val lJJ = lJ[j]
                        val xJ = solution[j]
                        for (k in 0 until columns) {
                            xJ[k] /= lJJ
                        }
                        for (i in j + 1 until size) {
                            val xI = solution[i]
                            val lJI = lJ[i]
                            for (k in 0 until columns) {
                                xI[k] -= xJ[k] * lJI
                            }
                        }
                    }
                    // Back substitution with the transpose solves L'*X = Y, so X = S^-1*H*P'.
                    // Because S and P are symmetric, X is the transpose of the gain.
                    for (j in size - 1 downTo 0) {
                        val lJJ = L[j][j]
                        val xJ = solution[j]
                        for (k in 0 until columns) {
                            xJ[k] /= lJJ
                        }
                        for (i in 0 until j) {
                            val xI = solution[i]
                            val lIJ = L[i][j]
                            for (k in 0 until columns) {
                                xI[k] -= xJ[k] * lIJ
                            }
                        }
                    }
                    // Transposing gives the 4x2 gain, which maps a two-value position residual
                    // onto all four state entries.
                    val K = Array2DRowRealMatrix(solution).transpose()

                    // The state moves by the gain times the innovation, so the velocity is
                    // corrected even though only position is measured.
                    val correction = K.operate(innovation).toArray()
                    val current = x.toArray()
                    if (current.size != correction.size) {
                        throw DimensionMismatchException(current.size, correction.size)
                    }
                    val corrected = ArrayRealVector(correction.size)
                    val correctedData = corrected.dataRef
                    for (i in correction.indices) {
                        correctedData[i] = current[i] + correction[i]
                    }
                    x = corrected

                    val gainRows = K.rowDimension
                    // With four state entries gainRows is 4, so the 16-entry identity is always an
                    // Array2DRowRealMatrix here.
                    val identity: RealMatrix = if (gainRows * gainRows <= 4096) {
                        Array2DRowRealMatrix(gainRows, gainRows)
                    } else {
                        BlockRealMatrix(gainRows, gainRows)
                    }
                    for (i in 0 until gainRows) {
                        identity.setEntry(i, i, 1.0)
                    }
                    // Covariance update (I - K*H)*P after each fix, ready for the next round of
                    // predictions.
                    P = identity.subtract(K.multiply(H)).multiply(P)
                }
                // Required speed grows with the time since the last fix
                val decay = (endTime.epochSecond - startSecond) * 0.2
                val xData = x.toArray()
                // Velocities are in degrees per second. Multiplying by 111111 gives metres per
                // second, and the east component is also scaled by the cosine of the filtered
                // latitude in xData[0].
                val vNorth = xData[2] * 111111.0
                val vEast = cos(Math.toRadians(xData[0])) * (xData[3] * 111111.0)
                // The required speed rises by 0.2 m/s for each second since the last fix, on top
                // of a base of 0.1 m/s. Three seconds after the last fix, the speed must be at
                // least 0.7 m/s; slower estimates leave the course unset.
                if (!(sqrt(vEast.pow(2) + vNorth.pow(2)) - decay < 0.1)) {
                    courseValue = Math.toDegrees(atan2(vEast, vNorth))
                    // atan2(east, north) gives a bearing clockwise from north in [-180, 180]; this
                    // folds it into [0, 360), so -90 becomes 270, which is west.
                    courseValue = (courseValue % 360 + 360) % 360
                }
            }
        }

        if (courseValue != null) {
            // Math.rint rounds halves to the even neighbour: 90.5 shows 90, 91.5 shows 92, and
            // 359.6 shows 360.
            valueString = "${Math.rint(courseValue).toInt()}"
        } else {
            valueString = "-"
        }
        // The base class update runs only after valueString has been set for this call.
        super.update()
    }

}
