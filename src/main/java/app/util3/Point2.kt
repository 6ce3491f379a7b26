package app.util3

/**
 * Equality includes data. toString prints "Point", not "Point2".
 */
data class Point2<T>(val x: Double, val y: Double, val data: T?) {

    override fun toString(): String {
        return "Point(x=$x, y=$y, data=$data)"
    }
}
