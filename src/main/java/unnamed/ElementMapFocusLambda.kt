/*
 * Focuses the main map on the element held by an ElementViewModel. Once the element is fully
 * loaded, it is set as a temporary map item. When zoomToFit is set, the view either fits the
 * element's bounds or centres on its point.
 */
package unnamed

import com.mapbox.geojson.Point
import com.mapbox.maps.latitudeSpan
import com.mapbox.maps.longitudeSpan
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository

import kotlin.math.max

class ElementMapFocusLambda(
    private val viewModel: ElementViewModel,
    private val zoomToFit: Boolean,
) : (MainMapBehavior) -> Unit {
    override fun invoke(mainMapBehavior: MainMapBehavior) {
        val geometry = viewModel.geometry.value
        if (viewModel.isFullyLoaded.value == true) {
            mainMapBehavior.setTemporaryElement(viewModel.elementModel, TemporaryMapItemRepository.TemporaryMapItemSource.ELEMENT_VIEW_MODEL)
        }
        if (zoomToFit) {
            // Bounds are only looked up for geometries that are not a single point
            val bounds = if (geometry !is Point) viewModel.mapBounds else null
            // Bounds with zero span in either direction, such as a flat east-west line, cannot be
            // fitted. They fall back to centring on mapCenter, as point geometries do.
            if (bounds != null && bounds.latitudeSpan > 0.0 && bounds.longitudeSpan > 0.0) {
                mainMapBehavior.zoomToBounds(bounds)
            } else {
                viewModel.mapCenter?.let {
                    val currentZoom = viewModel.app.mainActivity.cameraZoom ?: 0.0
                    // The zoom never drops below 12. A current zoom of 8, or an unknown zoom read
                    // as 0.0, gives 12, while 15 stays 15.
                    mainMapBehavior.zoomToPoint(it, max(currentZoom, 12.0))
                }
            }
        }
    }
}
