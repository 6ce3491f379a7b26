/*
 * Serves as one function type whose work depends on kind: encoding a single URL byte, or showing
 * an element on the main map. target and value are cast without checks for each kind, so a
 * mismatched pair throws ClassCastException, and both branches return Unit.
 */
package app.network.protocol

import app.elementpage2.ElementPageViewModel
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.getLatitudeSpan
import com.mapbox.maps.getLongitudeSpan
import com.mapbox.maps.toCameraOptions
import com.dalsatix.mapviews.behaviors.FeatureSource
import com.dalsatix.mapviews.behaviors.MainMapBehavior

// Shared callback selected by [kind]: 0 encodes one URL byte into a StringBuilder,
// any other value positions the main map on an element page's geometry.
class MapActionFunction(
  val kind: Int,
  val target: Any?,
  val flag: Boolean,
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    when (kind) {
      0 -> {
        val builder = target as StringBuilder
        val byte = value as Byte
        // A byte in either allowed set is appended as its own character; any other byte is
        // percent-encoded.
        if (byte !in urlAlphabet && byte !in specialSymbols) {
          // flag: encode a space as '+'
          if (flag && byte == 32.toByte()) {
            builder.append('+')
          } else {
            builder.append(percentEncode(byte))
          }
        } else {
          builder.append(byte.toInt().toChar())
        }
        return Unit
      }
      else -> {
        val viewModel = target as ElementPageViewModel
        val mainMapBehavior = value as MainMapBehavior
        val geometry = viewModel.geometry.value as Geometry?
        if (viewModel.showOnMap.value == true) {
          mainMapBehavior.showFeatures(viewModel.mapFeatures, FeatureSource.ELEMENT_VIEW_MODEL)
        }
        // flag: also move the camera to the element
        if (flag) {
          // For a non-point geometry the camera first tries to fit the bounds; bounds with zero
          // latitude or longitude span fall through to centring on the point.
          if (geometry !is Point) {
            val bounds = viewModel.bounds
            if (bounds != null && bounds.getLatitudeSpan() > 0.0 && bounds.getLongitudeSpan() > 0.0) {
              mainMapBehavior.zoomToBounds(bounds)
              return Unit
            }
          }
          val point = viewModel.center
          if (point != null) {
            val mainActivity = viewModel.mapApplication.mainActivity
            val activeBehavior = mainActivity.behaviorState.activeBehavior
            // The zoom comes from the active behavior, or else the current map behavior, or else
            // the live camera state.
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
            // The zoom is raised to at least 12: a preferred zoom of 9, or none at all, becomes
            // 12, while 15 stays 15.
            mainMapBehavior.zoomTo(point, Math.max(zoom ?: 0.0, 12.0))
          }
        }
        return Unit
      }
    }
  }
}
