/*
 * Opens the object drawer for a single tapped map feature. The feature is converted to an element
 * model on the IO dispatcher and an analytics event is logged. The drawer is then built on the
 * main dispatcher from a bundle with a copy of the model and the tap location.
 */
package app.linedraw

import android.os.Bundle
import app.util3.toLocation
import com.amplitude.ampli.OpenObjectDrawer
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.coroutines.withContext

internal suspend fun MapInteractionController.objectTapCoroutine(
    feature: Feature,
    point: Point,
) {
  val elementModel = withContext(ioDispatcher) { feature.toElementModel() }
  // A feature without an element model opens no drawer and logs no event.
  if(elementModel != null) {
    val bundle = Bundle()
    bundle.putParcelable(
      "elementModel",
      elementModel.copy(),
    )
    bundle.putBoolean("autoShowOnMap", false)
    bundle.putParcelable("marked_location", point.toLocation())
    ampli.openObjectDrawer(
      object_type = elementModel.objectType,
      network_operator = propertyManager.networkOperatorName,
      network_available = propertyManager.isConnectedCellular,
      event_source = OpenObjectDrawer.EventSource.MAP_TAP,
      recording_enabled = propertyManager.trackRecordingController.d(),
      network_type = propertyManager.networkMonitor.c(),
    )
    withContext(mainDispatcher) {
      CoordinateDetector(
          mapMenuFragment = mapMenuFragment,
          bundle = bundle,
      )
    }
  }
}
