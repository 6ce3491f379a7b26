package com.dalsatix.util

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.hypot

@Singleton
class RamerDouglasPuecker @Inject constructor() {
    data class Point(val x: Double, val y: Double, val data: Any? = null)

    companion object {
        @JvmStatic
        private val logger = LogUtil.getLogger(RamerDouglasPuecker::class.java)

        /**
         * Calculates the perpendicular distance from point3 to the line defined by point1 and point2.
         */
        private fun getPerpendicularDistance(point3: Point, point1: Point, point2: Point): Double {
            var dx = point2.x - point1.x
            var dy = point2.y - point1.y
            val magnitude = hypot(dx, dy)

            // When both line ends coincide the direction stays zero, so the result is the plain
            // distance from point1 to point3.
            if (magnitude > 0.0) {
                dx /= magnitude
                dy /= magnitude
            }

            val pvx = point3.x - point1.x
            val pvy = point3.y - point1.y
            // Subtracting the projection onto the unit direction leaves the perpendicular part,
            // measured to the infinite line. For example, line (0,0)-(2,0) and point (1,3) give
            // pvdot 1 and distance 3.
            val pvdot = dx * pvx + dy * pvy
            val dx2=pvx - pvdot * dx
            val dy2=pvy - pvdot * dy
            return hypot(dx2, dy2)
        }

        /**
         * Recursively computes the maximum perpendicular distance for each point in the given range
         * and stores these distances in the provided output array.
         */
        private fun computeSegmentDistances(
            points: List<Point>,
            startIndex: Int,
            endIndex: Int,
            distances: DoubleArray
        ) {
            if (endIndex <= startIndex + 1) return

            var maxDistance = -1.0
            var maxIndex = 0

            for (i in startIndex + 1 until endIndex) {
                val distance = getPerpendicularDistance(points[i], points[startIndex], points[endIndex])
                if (distance > maxDistance) {
                    maxIndex = i
                    maxDistance = distance
                }
            }

            // Only collinear interior points reach this. A tiny value scaled by the span at the
            // midpoint keeps them ranked and splitting. A span of 4 gives 4e-7.
            if (maxDistance == 0.0) {
                maxDistance = 0.0000001 * (endIndex - startIndex)
                maxIndex = (startIndex + endIndex) / 2
            }

            distances[maxIndex] = maxDistance

            // Both halves share maxIndex as an endpoint, so every interior index is written
            // exactly once.
            computeSegmentDistances(points, startIndex, maxIndex, distances)
            computeSegmentDistances(points, maxIndex, endIndex, distances)
        }
    }

    /**
     * Simplifies a polyline using the Ramer-Douglas-Peucker algorithm based on distance tolerance.
     */
    fun simplifyByTolerance(points: List<Point>, tolerance: Double): List<Point> {
        // Returns the same list, unchanged.
        if (points.size <= 2 || tolerance <= 0.0) return points

        var maxDistance = 0.0
        var indexOfFurthestPoint = 0

        for (i in 1 until points.size - 1) {
            val distance = getPerpendicularDistance(points[i], points.first(), points.last())
            if (distance > maxDistance) {
                indexOfFurthestPoint = i
                maxDistance = distance
            }
        }

        return if (maxDistance > tolerance) {
            // Both halves include the furthest point, so the first half drops its last element to
            // avoid a duplicate.
            val firstHalf = simplifyByTolerance(points.take(indexOfFurthestPoint + 1), tolerance)
            val secondHalf = simplifyByTolerance(points.drop(indexOfFurthestPoint), tolerance)

            mutableListOf<Point>().apply {
                addAll(firstHalf.take(firstHalf.size - 1))
                addAll(secondHalf)
            }
        } else {
            listOf(points.first(), points.last())
        }
    }

    /**
     * Simplifies a polyline using the Ramer-Douglas-Peucker algorithm based on maximum number of points.
     */
    fun simplifyByCount(points: List<Point>, count: Int): List<Point> {
        if (points.size <= 2 || points.size <= count) return points

        // Compute the maximum distances for each point.
        val distances = DoubleArray(points.size)
        // Indices 0 and last stay 0 here until they are overwritten below.
        computeSegmentDistances(points, 0, points.size - 1, distances)

        // Ensure the first and last points are always kept.
        distances[0] = Double.MAX_VALUE
        // Points tied with the threshold are all kept, so the result can exceed count.
        distances[points.size - 1] = Double.MAX_VALUE

        // Find the count-th largest distance as the threshold.
        val simplificationDistance = distances.sortedDescending()[count - 1]

        // Retain only the points whose distances meet or exceed the threshold.
        return points.filterIndexed { index, _ -> distances[index] >= simplificationDistance }
    }
}
