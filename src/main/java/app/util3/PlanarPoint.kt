package app.util3

/**
 * Equality includes data. toString prints "Point", not "PlanarPoint".
 */
data class PlanarPoint<T>(val x: Double, val y: Double, val data: T?) {

    override fun toString(): String {
        return "Point(x=$x, y=$y, data=$data)"
    }
}
