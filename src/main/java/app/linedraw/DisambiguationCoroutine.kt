/*
 * Opens the disambiguation drawer when a tap hits several map features. The features are turned
 * into element models, an analytics event records the choice, and the drawer is built on the main
 * dispatcher from a bundle holding the models and the tapped location.
 */
package app.linedraw

import android.os.Bundle
import app.util3.toLocation
import com.amplitude.ampli.OpenDisambiguationDrawer
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import kotlinx.coroutines.withContext

internal suspend fun MapInteractionController.disambiguationCoroutine(
    visibleFeatures: ArrayList<Feature>,
    eventSource: OpenDisambiguationDrawer.EventSource,
    point: Point,
) {
  val propertyManager = propertyManager
  // Each feature is converted on the IO dispatcher, one at a time. Features that yield no model
  // are dropped, so the bundle can hold fewer entries than visibleFeatures.
  val elementModels = visibleFeatures.mapNotNull { feature ->
    withContext(ioDispatcher) { feature.toElementModel() }?.copy()
  }
  val bundle = Bundle()
  bundle.putParcelableArrayList("KEY_FEATURES", elementModels as ArrayList)
  bundle.putParcelable("KEY_MARKED_LOCATION", point.toLocation())
  // object_count and object_types come from every visible feature, including any dropped above.
  ampli.openDisambiguationDrawer(
    object_count = visibleFeatures.size.toDouble(),
    object_types = visibleFeatures.mapNotNull { it.getStringProperty("object-type") }.toTypedArray(),
    recording_enabled = propertyManager.trackRecordingController.d(),
    network_type = propertyManager.networkMonitor.c(),
    network_available = propertyManager.isConnectedCellular,
    network_operator = propertyManager.networkOperatorName,
    event_source = eventSource,
  )
  withContext(mainDispatcher) {
    CoordinateDetector(
        mapMenuFragment = mapMenuFragment,
        bundle = bundle,
    )
  }
}
