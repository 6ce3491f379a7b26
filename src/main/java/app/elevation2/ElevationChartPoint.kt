/*
 * One elevation-profile sample: position, altitude, distance along the track and an optional
 * slope.
 */
package app.elevation2

data class ElevationChartPoint(
    val latitude: Double,
    val longitude: Double,
    val altitudeM: Double,
    val distanceM: Double,
    val slope: Double?,
) {
    fun withSlope(slope: Double) =
        copy(slope = slope)
}
