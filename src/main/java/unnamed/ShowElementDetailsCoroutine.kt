/*
 * Finds the element model behind a tapped map feature and packs its minimal model, the tap
 * location and a no-auto-show flag into a Bundle. It then records an analytics event and opens the
 * details.
 */
package unnamed

import android.os.Bundle
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.util.GeometryUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ShowElementDetailsCoroutine(
    val controller: MapInteractionController,
    val feature: Feature,
    val point: Point,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A feature with no matching element ends the block silently.
        val foundElement = controller.getElementModelForFeature(feature) ?: return

        val args = Bundle()
        args.putParcelable("elementModel", foundElement.minimalModel())
        args.putBoolean("autoShowOnMap", false)
        args.putParcelable(
            "marked_location",
            GeometryUtil.locationFromPoint(point)
        )
        controller.analyticsController.track(IndexedAction(7, controller, foundElement))
        // Opening the details runs on the controller's main dispatcher.
        withContext(controller.mainDispatcher, OpenElementDetails(controller, args, null))

    }
}
