/*
 * Refreshes the route-planning elevation chart and the ascent label after new elevation data
 * arrives.
 */
package unnamed

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import java.util.Locale

class RoutePlanningElevationChartUpdater(val behavior: RoutePlanningBehavior, val showElevation: Boolean,
        val points: List<Point>, val gain: Double, val loss: Double) {
    suspend fun update() {
        // The main map behavior is notified before the chart changes.
        behavior.callMainMapBehaviorMethod(MainMapBehaviorMethod.elevationUpdate)
        behavior.elevationChart?.let {
            // Each value is set to null before its reference is dropped, so current observers see
            // the highlight and drag point cleared.
            it.highlightedPointLiveData?.value = null
            it.highlightedPointLiveData = null
            it.draggablePointLiveData?.value = null
            it.draggablePointLiveData = null
        }
        if (showElevation) {
            // While the planning line still has fetches pending, the chart is neither shown nor
            // re-plotted, so partial data is not drawn.
            if (behavior.planningLine == null || !behavior.planningLine!!.hasPendingFetches()) {
                behavior.showElevationChart()
                behavior.elevationChart?.lineString = LineString.fromLngLats(points)
            }
            // The ascent text is refreshed even when the chart update is skipped.
            val gainText = behavior.conversionUtils.formatElevation(true, gain.toFloat())
            val lossText = behavior.conversionUtils.formatElevation(true, loss.toFloat())
            // Example: a gain text of "A" and a loss text of "B" produce "A (-B)".
            behavior.ascentField?.text = String.format(
                    Locale.US,
                    "%s (-%s)",
                    gainText,
                    lossText
            )
        } else {
            // Hiding is also skipped while fetches are pending, which leaves the chart and text as
            // they were.
            if (behavior.planningLine == null || !behavior.planningLine!!.hasPendingFetches()) {
                behavior.hideElevationChart()
                behavior.ascentField?.text = ""
            }
        }
    }
}
