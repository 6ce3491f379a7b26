/*
 * Builds one elevation profile from GeoJSON points and turns each accepted point into an
 * ElevationChartPoint whose distance is the running distance along the track. addLineString and
 * addPoint both go through convertPoint, which shares lastPoint, cumulativeDistanceM and the
 * altitude range. Points must therefore arrive in track order, with line strings before live
 * points, for distances to rise along getAllPoints. processPoints then simplifies the points with
 * Ramer-Douglas-Peucker into a finer render list and a coarser segment list, computes slopes on
 * the segment list when asked, and copies them onto the other lists.
 */
package com.dalsatix.widget.charts

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.RamerDouglasPuecker

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.slf4j.Logger

/**
 * This class represents a segment of an elevation chart. It handles processing of its points.
 *
 * Distances are measured in meters, altitude is measured in meters.
 */
class ElevationChartSegment(private val ramerDouglasPuecker: RamerDouglasPuecker) {
    /**
     * Running distance along the track in meters; it becomes the x value of every point
     * convertPoint emits.
     */
    var cumulativeDistanceM = 0.0
        private set
    /**
     * Last accepted point, from which the next gap is measured; rejected points leave it
     * unchanged.
     */
    private var lastPoint: Point? = null

    private val lineStringPoints = ArrayList<ElevationChartPoint>()
    private val addedPoints = ArrayList<ElevationChartPoint>()
    /**
     * renderPoints is the finer simplification used for drawing; segmentPoints is the coarser one
     * that carries slopes.
     */
    private val renderPoints = ArrayList<ElevationChartPoint>()
    private val segmentPoints = ArrayList<ElevationChartPoint>()
    /**
     * Both start at the extremes, so the first valid altitude sets both bounds.
     */
    private var minAltitudeM: Double = Double.MAX_VALUE
    private var maxAltitudeM: Double = -Double.MAX_VALUE

    suspend fun addLineString(lineString: LineString, maxPoints: Int) {
        withContext(Dispatchers.Default) {
            // Fill long gaps so that about maxPoints points span the whole line. A line with no
            // points (a recording whose fixes are still buffered) has no length to measure.
            val interval =
                if (maxPoints > 0 && lineString.coordinates().isNotEmpty()) TurfMeasurement.length(lineString, "meters") / maxPoints else null
            // A 10 km line with maxPoints 500 gives a 20 m interval, so only gaps longer than 20 m
            // get points filled in.
            for (coordinate in lineString.coordinates()) {
                lineStringPoints.addAll(
                    convertPoint(coordinate, interval).map {
                        // convertPoint stores the source point as the payload and the cumulative
                        // distance as x.
                        val point = it.data as Point
                        ElevationChartPoint(point.latitude(), point.longitude(), point.altitude(), it.x)
                    }
                )
            }
        }
    }

    /**
     * No interval is passed, so live points are never gap-filled; the returned list is empty when
     * the point is rejected.
     */
    suspend fun addPoint(point: Point): List<ElevationChartPoint> = withContext(Dispatchers.Default) {
        val newPoints =
            convertPoint(point, null).map {
                val converted = it.data as Point
                ElevationChartPoint(
                    converted.latitude(),
                    converted.longitude(),
                    converted.altitude(),
                    it.x,
                )
            }
        addedPoints.addAll(newPoints)
        newPoints
    }

    /**
     * Turns [point] into chart points, adding intermediate points every [interval] meters when the
     * gap from the previous point is longer than that. Points without a valid elevation, duplicates
     * and near-vertical jumps are skipped.
     */
    private fun convertPoint(point: Point, interval: Double?): List<RamerDouglasPuecker.Point> {
        val points = ArrayList<RamerDouglasPuecker.Point>()
        if (!point.hasAltitude() || !GeoMath.isValidElevation(point.altitude())) {
            return points
        }
        // The first accepted point adds no distance and sits at the current cumulative distance.
        val startPoint = lastPoint
        if (startPoint != null) {
            var previousPoint: Point = startPoint
            var distance = TurfMeasurement.distance(previousPoint, point, "meters")
            // Rejects gaps of 1 cm or less and climbs steeper than 85°: 2 m across with 30 m of
            // rise is atan(15), about 86°, so that point is dropped.
            if (
                distance <= 0.01 ||
                    atan(abs(point.altitude() - previousPoint.altitude()) / distance) * 180.0 / PI > 85.0
            ) {
                return points
            }
            if (interval != null && distance > interval) {
                val segmentized =
                    GeoMath.createSegmentizedPointsWithInterval(previousPoint, point, interval)
                // Only the interior entries of the segmentized list are added here; the given
                // point itself is added below.
                for (i in 1 until segmentized.size - 1) {
                    val segmentPoint = segmentized[i]
                    cumulativeDistanceM += TurfMeasurement.distance(previousPoint, segmentPoint, "meters")
                    points.add(
                        RamerDouglasPuecker.Point(cumulativeDistanceM, segmentPoint.altitude(), segmentPoint)
                    )
                    previousPoint = segmentPoint
                }
                // What remains is the gap from the last interior point to the given one.
                distance = TurfMeasurement.distance(previousPoint, point, "meters")
            }
            cumulativeDistanceM += distance
        }
        lastPoint = point
        // The altitude range sets processPoints' simplification tolerances.
        minAltitudeM = min(minAltitudeM, point.altitude())
        maxAltitudeM = max(maxAltitudeM, point.altitude())
        points.add(RamerDouglasPuecker.Point(cumulativeDistanceM, point.altitude(), point))
        return points.toList()
    }

    fun getAllPoints(): List<ElevationChartPoint> {
        // Line string points always come before added ones, the same order processPoints uses.
        return lineStringPoints + addedPoints
    }

    fun getRenderPoints(): List<ElevationChartPoint> {
        return renderPoints.toList()
    }

    fun getSegmentPoints(): List<ElevationChartPoint> {
        return segmentPoints.toList()
    }

    /**
     * Synchronized, so two calls cannot clear and refill the shared lists at the same time.
     */
    @Synchronized
    fun processPoints(scale: Float, slopeEnabled: Boolean) {
        // Both tolerances scale with the altitude range: 200 to 700 m gives 5 and 50, and a flat
        // line falls back to 0.01.
        val tolerance = (abs(maxAltitudeM - minAltitudeM) / 100).coerceAtLeast(0.01)
        val segmentTolerance = (abs(maxAltitudeM - minAltitudeM) / 10).coerceAtLeast(0.01)

        // Only line string points are simplified; live points are appended unchanged. With scale 2
        // the tolerance is 2/1 = 2, capped at 5 above, and the segment tolerance is 20, capped at
        // 50; larger scales shrink both.
        val simplify = ramerDouglasPuecker.simplifyByTolerance(
            lineStringPoints.map { it.toRdpPoint() },
            (2.0 / (scale / 2.0)).coerceAtMost(tolerance)
        ) + addedPoints.map { it.toRdpPoint() }
        renderPoints.clear()
        renderPoints.addAll(simplify.map { it.data as ElevationChartPoint })
        segmentPoints.clear()
        // This local lastPoint is separate from the field used by convertPoint.
        var lastPoint: ElevationChartPoint? = null
        segmentPoints.addAll(
            ramerDouglasPuecker.simplifyByTolerance(
                simplify,
                (20.0 / (scale / 2.0)).coerceAtMost(segmentTolerance)
            ).map {
                var point: ElevationChartPoint = it.data as ElevationChartPoint
                // Slope is the angle of the rise from the previous segment point in degrees: 30 m
                // over 300 m gives atan(0.1), about 5.7°; the first point gets 0.
                if (slopeEnabled) {
                    val previousPoint = lastPoint
                    val pointWithSlope = point.withSlope(
                        if (previousPoint != null) {
                            atan(
                                (point.altitudeM - previousPoint.altitudeM) /
                                    (point.distanceM - previousPoint.distanceM)
                            ) * 180.0 / PI
                        } else {
                            0.0
                        }
                    )
                    lastPoint = point
                    point = pointWithSlope
                }
                point
            }
        )

        if (slopeEnabled) {
            // Each list takes, for each of its points, the slope of the segment point at or beyond
            // it; copySlopes starts at index 1, so index 0 is filled below.
            copySlopes(segmentPoints, lineStringPoints)
            copySlopes(segmentPoints, addedPoints)

            copySlopes(segmentPoints, renderPoints)

            if (lineStringPoints.size >= 2) {
                lineStringPoints.getOrNull(1)?.slope?.let {
                    lineStringPoints[0] = lineStringPoints[0].withSlope(it)
                }
            }

            if (renderPoints.size >= 2) {
                renderPoints.getOrNull(1)?.slope?.let {
                    renderPoints[0] = renderPoints[0].withSlope(it)
                }
            }

            // After a line string, index 0 of the added points lies mid-chart, so it takes the
            // slope of the first segment point at or beyond its distance.
            if (lineStringPoints.isNotEmpty() && addedPoints.isNotEmpty()) {
                segmentPoints.firstOrNull { it.distanceM >= addedPoints[0].distanceM }?.slope?.let {
                    addedPoints[0] = addedPoints[0].withSlope(it)
                }
            }
        }
    }

    companion object {
        val logger: Logger = LogUtil.getLogger(ElevationChartSegment::class.java)

        /**
         * Both lists must be in rising distance order, because the source index only moves forward
         * across targets. A target at 120 m with sources at 0, 100 and 250 m gets the slope stored
         * at 250 m, the segment that spans it.
         */
        private fun copySlopes(
            sourcePoints: java.util.ArrayList<ElevationChartPoint>,
            targetPoints: java.util.ArrayList<ElevationChartPoint>,
        ) {
            var incrementer = 0
            for (i in 1..<targetPoints.size) {
                try {
                    val longPoint = targetPoints[i]
                    var shortPoint: ElevationChartPoint = sourcePoints[incrementer]
                    while (longPoint.distanceM > shortPoint.distanceM && incrementer < sourcePoints.size) {
                        incrementer++
                        shortPoint = sourcePoints[incrementer]
                    }
                    // Returning here leaves the remaining targets with their old slopes.
                    if (incrementer >= sourcePoints.size) {
                        logger.error("Exited from incrementer early to prevent a crash.")
                        return
                    }
                    // A source point without a slope leaves the target unchanged.
                    shortPoint.slope?.let {
                        targetPoints[i] = longPoint.withSlope(it)
                    }
                } catch (e: Exception) {
                    // A failure for one target is logged and reported through
                    // LogUtil.crashLibrary, and the loop goes on to the next target.
                    logger.error("Caught exception while copying slope data", e)
                    LogUtil.crashLibrary(e)
                }
            }
        }
    }
}
