/*
 * Refreshes the route-planning elevation chart and ascent text from a route line, its points and
 * two distance values captured at construction. update() first dispatches a FunctionConsumer2 and
 * unhooks the chart from its highlighted and draggable point LiveData. When visible, a non-empty
 * line shows the chart again, wires it to the active behavior's state LiveData, sets its scale
 * from the camera's latitude and hands it the points. The ascent field is filled even for an empty
 * line. When hidden, only a non-empty line resets the chart and clears the field.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import app.di.LambdaDispatcher
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import java.util.Locale

class ElevationChartUpdater(
    private val fragment: RoutePlanningBehavior,
    private val visible: Boolean,
    private val line: RoutePlanningLine,
    private val points: List<Point>,
    private val totalDistance: Double,
    private val deltaDistance: Double
) {
    fun update() {
        val utils = fragment.conversionUtils
        val dispatcher = LambdaDispatcher(23)
        fragment.dispatch(FunctionConsumer2(3, dispatcher))
        val binding = fragment.binding
        val chart = binding?.elevationChart
        chart?.let {
            // Values are set to null before the references are dropped, so the old LiveData
            // holders no longer carry a point.
            it.highlightedPointLiveData?.value = null
            it.highlightedPointLiveData = null
            it.draggablePointLiveData?.value = null
            it.draggablePointLiveData = null
        }
        if (visible) {

            if (!line.isEmpty()) {
                val binding = fragment.binding
                val chart = binding?.elevationChart
                chart?.let {
                    it.visibility = View.VISIBLE
                    fragment.mapController().behaviors.activeBehavior()?.let { selected ->
                        it.highlightedPointLiveData = selected.primaryStateLiveData
                        it.draggablePointLiveData = selected.secondaryStateLiveData
                    }
                    // Scale is taken at the latitude of the camera center, since meters per pixel
                    // varies with latitude.
                    it.metersPerPixel = fragment.mapboxMap.getMetersPerPixelAtLatitude(
                        fragment.mapboxMap.cameraState.center.latitude()
                    )
                }
                fragment.binding?.elevationChart?.lineString = LineString.fromLngLats(points)
            }
            val formattedTotalDistance = utils.formatElevation(totalDistance.toFloat(), true)
            val formattedDeltaDistance = utils.formatElevation(deltaDistance.toFloat(), true)
            // Locale.US fixes the formatting; if the two values format as A and B, the field reads
            // "A (-B)".
            fragment.binding?.ascentField?.text = String.format(
                Locale.US, "%s (-%s)", formattedTotalDistance, formattedDeltaDistance
            )
        } else if (!line.isEmpty()) {
            fragment.resetElevationChart()
            fragment.binding?.ascentField?.text = ""
        }
    }
}
