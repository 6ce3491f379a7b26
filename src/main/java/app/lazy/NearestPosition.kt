package app.lazy

/**
 * The nearest point of a trip: the leg, the coordinate (or segment) index within it, and the
 * distance to it in metres. [third] is the distance under the name a Triple gives it.
 */
data class NearestPosition(val legIndex: Int, val shapeIndex: Int, val distance: Double) {
    val third: Double
        get() = distance
}
