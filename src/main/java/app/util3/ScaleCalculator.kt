/*
 * Converts a pixel distance to meters using the map's scale at a latitude.
 */
package app.util3

import com.dalsatix.MapApplication

class ScaleCalculator(private val app: MapApplication) {
    fun metersForPixels(pixels: Double, latitude: Double): Double =
        pixels * app.mainActivity.mapView!!.mapboxMap.getMetersPerPixelAtLatitude(latitude)
}
