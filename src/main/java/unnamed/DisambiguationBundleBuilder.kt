/*
 * Turns the features under a map click into arguments for the features list. Each feature becomes
 * its element's minimal model, and the click point becomes a marked location. An analytics event
 * records the feature count and object types. Navigation then runs on the controller's main
 * dispatcher.
 */
package unnamed

import android.os.Bundle
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.util.GeometryUtil
import kotlinx.coroutines.withContext
import ly.iterative.itly.OpenDisambiguationDrawer

suspend fun buildDisambiguationBundle(
  features: List<Feature>,
  mapInteractionController: MapInteractionController,
  clickPoint: Point,
  source: OpenDisambiguationDrawer.EventSource?,
) {

  val simplifiedFeatures = ArrayList<ElementModel>()
  // Features with no element model are dropped, so this list can be shorter than features.
  val simplified =
    features
      .mapNotNull { mapInteractionController.getElementModelForFeature(it)?.minimalModel() }
  simplifiedFeatures.addAll(simplified)
  val args = Bundle()
  args.putParcelableArrayList(
    "KEY_FEATURES",
    simplifiedFeatures,
  )
  val markedLocation = GeometryUtil.locationFromPoint(clickPoint)
  args.putParcelable("KEY_MARKED_LOCATION", markedLocation)

  // Types are read from every feature, including ones dropped above; features without object-type
  // are skipped.
  val featureTypes = ArrayList<String>()
  for (feature in features) {
    val type = feature.getStringProperty("object-type")
    if (type != null) {
      featureTypes.add(type)
    }
  }

  mapInteractionController.analyticsController.track {
    OpenDisambiguationDrawer(
      eventSource = source,
      featureCount = features.size.toLong(),
      objectTypes = featureTypes.toTypedArray(),
    )
  }

  // Only navigation is switched to the main dispatcher; the steps above run in the caller's
  // context.
  withContext(mapInteractionController.mainDispatcher) {
    mapInteractionController.navigateToFeaturesList(args)
  }
}
