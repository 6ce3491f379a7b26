package app.network.protocol

import app.elementpage2.ElementPageViewModel
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.latitudeSpan
import com.mapbox.maps.longitudeSpan
import com.mapbox.maps.toCameraOptions
import com.dalsatix.mapviews.behaviors.FeatureSource
import com.dalsatix.mapviews.behaviors.MainMapBehavior

// Callback that positions the main map on an element page's geometry.
class MapActionFunction(
  val kind: Int,
  val target: Any?,
  val flag: Boolean,
) : (Any?) -> Any {
  /**
   * Needs an ElementPageViewModel target and a MainMapBehavior value. Any other type throws
   * ClassCastException.
   */
  override fun invoke(value: Any?): Any {
    when (kind) {
      else -> {
        val viewModel = target as ElementPageViewModel
        val mainMapBehavior = value as MainMapBehavior
        val geometry = viewModel.geometry.value as Geometry?
        if (viewModel.showOnMap.value == true) {
          mainMapBehavior.showFeatures(viewModel.mapFeatures, FeatureSource.ELEMENT_VIEW_MODEL)
        }
        // flag: also move the camera to the element
        if (flag) {
          // A non-point geometry zooms to its bounds only when both spans are positive. A zero
          // span falls through to centering on the point.
          if (geometry !is Point) {
            val bounds = viewModel.bounds
            if (bounds != null && bounds.latitudeSpan > 0.0 && bounds.longitudeSpan > 0.0) {
              mainMapBehavior.zoomToBounds(bounds)
              return Unit
            }
          }
          val point = viewModel.center
          if (point != null) {
            val mainActivity = viewModel.mapApplication.mainActivity
            val activeBehavior = mainActivity.behaviorState.activeBehavior
            // Zoom comes from the active behavior, then the current behavior, then the live
            // camera.
            val zoom =
              if (activeBehavior != null) {
                activeBehavior.preferredZoom()
              } else {
                val currentBehavior = mainActivity.currentMapBehavior()
                if (currentBehavior != null) {
                  currentBehavior.preferredZoom()
                } else {
                  mainActivity.mapView.getMapboxMap().cameraState.toCameraOptions(null).zoom
                }
              }
            // Zoom is never below 12, and a null zoom becomes 12.
            mainMapBehavior.zoomTo(point, Math.max(zoom ?: 0.0, 12.0))
          }
        }
        return Unit
      }
    }
  }
}
