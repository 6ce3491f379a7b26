/*
 * One profile point, with its position, altitude and running distance in meters and an optional
 * slope in degrees; it converts to a GeoJSON point or to an RDP point keyed by distance and
 * altitude, and withSlope returns a copy.
 */
package com.dalsatix.widget.charts

import com.mapbox.geojson.Point
import com.dalsatix.util.RamerDouglasPuecker

data class ElevationChartPoint(
    val latitude: Double,
    val longitude: Double,
    val altitudeM: Double,
    val distanceM: Double,
    val slope: Double? = null,
) {
    fun toPoint(): Point {
        return Point.fromLngLat(longitude, latitude, altitudeM)
    }

    fun toRdpPoint(): RamerDouglasPuecker.Point {
        return RamerDouglasPuecker.Point(distanceM, altitudeM, this)
    }

    fun withSlope(slope: Double): ElevationChartPoint {
        return ElevationChartPoint(latitude, longitude, altitudeM, distanceM, slope)
    }
}
