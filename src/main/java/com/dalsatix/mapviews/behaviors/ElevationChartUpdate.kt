/*
 * Applies an elevation profile result to the behavior's UI. It refreshes the annotations and
 * unbinds the chart from any LiveData it shared earlier. When interacting and not dragging, it
 * shows the chart, binds it to the main map's highlight and drag state, sets its scale and loads
 * the line. The gain and loss text is written whenever interacting. When neither interacting nor
 * dragging, the chart is reset and the text cleared. Dragging without interacting leaves the chart
 * and text as they are.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import callbacks.SharedCallback
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import java.util.Locale

class ElevationChartUpdate(private val behavior: ElevationProfileBehavior,
                           private val points: List<Point>, private val gain: Double, private val loss: Double,
                           private val isInteracting: Boolean, private val isDragging: Boolean) {
    fun update() {
        behavior.updateAnnotations(BehaviorCallback(2, SharedCallback(20)))

      // Detach the chart from any highlight and drag state it was bound to before.
        behavior.binding?.elevationChart?.let { chart ->
            chart.highlightedPointLiveData?.value = null
            chart.highlightedPointLiveData = null
            chart.draggablePointLiveData?.value = null
            chart.draggablePointLiveData = null
        }

        if (isInteracting) {
            if (!isDragging) {
                behavior.binding?.elevationChart?.let { chart ->
                    chart.visibility = View.VISIBLE

                  // Share the main map's highlight and drag state with the chart.
                    behavior.mainActivity?.mainMapBehavior?.let { mapBehavior ->
                        chart.highlightedPointLiveData = mapBehavior.highlightedPointLiveData
                        chart.draggablePointLiveData = mapBehavior.draggablePointLiveData
                    }

                  // Set up the current metersPerPixel for the chart.
                    val mapboxMap = behavior.mapboxMap
                    val center = mapboxMap.cameraState.center
                    // Meters per pixel depend on latitude, so the camera center's latitude gives
                    // the chart the scale at the middle of the view.
                    chart.metersPerPixel =
                        mapboxMap.getMetersPerPixelAtLatitude(
                            center.latitude()
                        )
                }

              // Set the current elevation profile.
                behavior.binding?.elevationChart?.let { chart ->
                    val line = LineString.fromLngLats(points)
                    // The chart takes the whole point list as a single LineString.
                    chart.setLineString(line)
                }
            }

            val gainStr = behavior.unitFormatter.formatElevation(gain.toFloat(), true)
            val lossStr = behavior.unitFormatter.formatElevation(loss.toFloat(), true)
            // When the formatter returns "A" for the gain and "B" for the loss, the text reads "A
            // (-B)". Locale.US keeps the pattern independent of the device locale.
            behavior.binding?.primaryText?.text =
                String.format(Locale.US, "%s (-%s)", gainStr, lossStr)
        } else if (!isDragging) {
            // This path does not set the chart's visibility itself.
            behavior.resetElevationChart()
            behavior.binding?.primaryText?.text = ""
        }
    }
}
