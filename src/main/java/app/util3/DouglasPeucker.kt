package app.util3

import kotlin.math.hypot

object DouglasPeucker {

    /**
     * Calculate perpendicular distance from point to line defined by start and end
     */
    fun perpendicularDistance(point: PlanarPoint<*>, start: PlanarPoint<*>, end: PlanarPoint<*>): Double {
        val dx = end.x - start.x
        val dy = end.y - start.y

        val mag = hypot(dx, dy)
        if (mag > 0.0) {
            val dx2 = dx / mag
            val dy2 = dy / mag
            val pvx = point.x - start.x
            val pvy = point.y - start.y
            val pvdot = dx2 * pvx + dy2 * pvy
            val dsx = pvdot * dx2
            val dsy = pvdot * dy2
            val pvnx = pvx - dsx
            val pvny = pvy - dsy
            return hypot(pvnx, pvny)
        } else {
            return hypot(point.x - start.x, point.y - start.y)
        }
    }

    /**
     * Stores a weight for every interior index of the range and leaves both endpoints untouched.
     */
    fun simplifyRange(points: ArrayList<PlanarPoint<*>>, start: Int, end: Int, result: DoubleArray) {
        if (end <= start + 1) {
            return
        }

        // Starting below zero makes sure an interior index is always picked.
        var maxDist = -1.0
        var maxIndex = 0

        for (i in start + 1 until end) {
            val dist = perpendicularDistance(points[i], points[start], points[end])
            if (dist > maxDist) {
                maxDist = dist
                maxIndex = i
            }
        }

        if (maxDist == 0.0) {
            // Collinear points get a small weight and a split at the midpoint
            maxDist = (end - start) * 0.0000001
            maxIndex = (start + end) / 2
        }

        result[maxIndex] = maxDist

        simplifyRange(points, start, maxIndex, result)
        simplifyRange(points, maxIndex, end, result)
    }

    /**
     * Simplify a list of points using the Douglas-Peucker algorithm
     * @param points The list of points to simplify
     * @param epsilon The maximum distance between a point and the simplified line
     * @return A simplified list of points
     */
    fun simplify(points: List<PlanarPoint<*>>, epsilon: Double): List<PlanarPoint<*>> {
        // A non-positive or NaN epsilon returns the input unchanged.
        if (points.size <= 2 || !(epsilon > 0.0)) {
            return points
        }

        var maxDist = 0.0
        var maxIndex = 0
        val end = points.size - 1

        for (i in 1 until end) {
            val dist = perpendicularDistance(points[i], points[0], points[end])
            if (dist > maxDist) {
                maxDist = dist
                maxIndex = i
            }
        }

        return if (maxDist > epsilon) {
            val firstHalf = simplify(points.take(maxIndex + 1), epsilon)
            val secondHalf = simplify(points.drop(maxIndex), epsilon)
            ArrayList<PlanarPoint<*>>().apply {
                // The split point ends the first half and also starts the second, so it is dropped
                // once.
                addAll(firstHalf.dropLast(1))
                addAll(secondHalf)
            }
        } else {
            listOf(points.first(), points.last())
        }
    }
}
