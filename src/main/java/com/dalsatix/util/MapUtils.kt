/*
 * Converts distances between meters and screen pixels at a latitude using the main map's
 * meters-per-pixel scale, e.g. 100 meters at 2 meters per pixel gives 50 pixels.
 */
package com.dalsatix.util

import com.dalsatix.MapApplication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapUtils @Inject constructor(
    private val app: MapApplication
) {

    fun convertMetersToPixels(meters: Double, latitude: Double): Double {
        return meters / app.mainActivity.mapView.mapboxMap.getMetersPerPixelAtLatitude(latitude)
    }

    fun convertPixelsToMeters(pixels: Double, latitude: Double): Double {
        return pixels * app.mainActivity.mapView.mapboxMap.getMetersPerPixelAtLatitude(latitude)
    }
}
