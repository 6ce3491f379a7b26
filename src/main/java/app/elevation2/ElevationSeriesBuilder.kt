/*
 * Turns a track into distance/altitude samples and transfers slopes between elevation series.
 * addPoint must get points in track order: each call reads and updates the builder's lastPoint and
 * totalDistance, so the distance of each sample is cumulative. Points with a bad altitude, steps
 * of 0.01 m or less, and climbs steeper than 85 degrees are dropped. Legs longer than maxLeg are
 * split into interpolated samples. fillSlopes then pairs each point of a simplified series with
 * the first raw point at or beyond its distance and copies that point's slope.
 */
package app.elevation2

import app.util3.DouglasPeucker
import app.util3.GeoUtils
import app.util3.LogSetup
import app.util3.PlanarPoint

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ElevationSeriesBuilder(private val ramerDouglasPeucker: DouglasPeucker) {
    /**
     * Cumulative distance in metres of the last accepted point; the first accepted point sits at
     * 0.
     */
    private var totalDistance = 0.0
    /**
     * Last accepted point; rejected points never replace it, so the next step is measured from
     * here.
     */
    var lastPoint: Point? = null
    private val points = mutableListOf<Point>()
    private val segments = mutableListOf<List<PlanarPoint<Point>>>()
    private val simplified = mutableListOf<PlanarPoint<Point>>()
    val output = mutableListOf<ElevationChartPoint>()
    var minAltitude = Double.MAX_VALUE
        private set
    var maxAltitude = Double.MIN_VALUE
        private set

    companion object {
        init {
            // LogSetup is loaded before the logger is created.
            LogSetup.initialized
        }

        private val LOGGER: Logger = LoggerFactory.getLogger(ElevationSeriesBuilder::class.java)

        /**
         * Copies the slopes of [output] onto the points of [simplified] at the matching distances.
         */
        fun fillSlopes(output: ArrayList<ElevationChartPoint>, simplified: ArrayList<ElevationChartPoint>) {
            var rawIndex = 0
            val logger = LOGGER

            // Index 0 is skipped, so the first simplified point keeps its own slope. rawIndex only
            // moves forward, so both lists must be sorted by rising distance.
            for (simplifiedIndex in 1 until simplified.size) {
                try {
                    val simplifiedPoint = simplified[simplifiedIndex]
                    var rawPoint = output[rawIndex]

                    // For example, raw distances 0, 10, 20 and 30 with a simplified point at 25
                    // stop at 30 and take that point's slope.
                    while (simplifiedPoint.distanceM > rawPoint.distanceM) {
                        rawIndex++
                        if (rawIndex >= output.size) {
                            break
                        }
                        rawPoint = output[rawIndex]
                    }

                    // A simplified distance beyond the last raw point ends the loop, and the
                    // remaining simplified points keep their slopes.
                    if (rawIndex >= output.size) {
                        logger.error("Exited from incrementer early to prevent a crash.")
                        break
                    }

                    val slope = rawPoint.slope

                    // A null raw slope leaves the simplified point as it was.
                    if (slope != null) {
                        simplified[simplifiedIndex] = simplifiedPoint.withSlope(slope)
                    }
                } catch (exception: Exception) {
                    logger.error("Caught exception while copying slope data", exception)
                    LogSetup.logThrowable(exception)
                }
            }
        }

        /**
         * Returns the samples produced for this point: none when it is rejected, otherwise any
         * interpolated points followed by the point itself.
         */
        fun addPoint(state: ElevationSeriesBuilder, point: Point, maxLeg: Double?): List<PlanarPoint<Point>> {
            val result = mutableListOf<PlanarPoint<Point>>()

            if (!point.hasAltitude() || !GeoUtils.isValidAltitude(point.altitude())) {
                return result
            }

            var lastPoint = state.lastPoint
            if (lastPoint != null) {
                var distance = TurfMeasurement.distance(lastPoint, point, "meters")
                if (distance <= 0.01) {
                    // We ignore points that are very close to another point. Calculating the slope will
                    // cause a divide by zero error. If the altitude difference is nearly vertical we ignore them.
                    return result
                }

                // Slope in degrees from rise over run: a 10 m rise over 10 m gives atan(1), which
                // is 45 degrees.
                val slope = atan(abs(point.altitude() - lastPoint.altitude()) / distance) * 180.0 / PI

                // For example, a 12 m rise over 1 m is about 85.2 degrees, so the point is
                // dropped.
                if (slope > 85) {
                    return result
                }

                // The first and last interpolated points are skipped, since they stand for the two
                // ends of the leg. Each point in between adds its own step distance to the total.
                if (maxLeg != null && distance > maxLeg) {
                    GeoUtils.interpolatePoints(lastPoint, point, maxLeg).let { inter ->
                        for (index in 1 until inter.size - 1) {
                            val next = inter[index]
                            state.totalDistance += TurfMeasurement.distance(lastPoint!!, next, "meters")
                            result.add(PlanarPoint(state.totalDistance, next.altitude(), next))
                            lastPoint = next
                        }
                    }

                    // Recalculate dx to the next point.
                    distance = TurfMeasurement.distance(lastPoint!!, point, "meters")
                }

                // Only the remaining step from the last interpolated point is added here, so the
                // leg is counted exactly once.
                state.totalDistance += distance
            }

            state.lastPoint = point
            result.add(PlanarPoint(state.totalDistance, point.altitude(), point))

            // Returns a copy, so the caller never holds the working list.
            return result.toList()
        }
    }
}
