/*
 * A Mapbox query callback for one layer in a chain of rendered-feature queries. It tags each found
 * feature with its layer id and adds it to the shared list. It then asks the controller to
 * continue querying the layers left in the queue.
 */
package unnamed

import android.text.TextUtils
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.ScreenBox
import com.dalsatix.mapbox.interaction.MapInteractionController
import java.util.Queue
import ly.iterative.itly.OpenDisambiguationDrawer

class RenderedFeaturesQueryCallback(
    private val controller: MapInteractionController,
    private val layerId: String,
    private val features: MutableList<Feature>,
    private val layersToCheck: Queue<String>,
    private val point: Point,
    private val eventSource: OpenDisambiguationDrawer.EventSource,
    private val screenBox: ScreenBox
) : QueryFeaturesCallback {
    override fun run(expected: Expected<String, List<QueriedFeature>>) {
        val errorMessage = expected.error
        // A non-empty error is logged and ends the chain here, so the layers still in the queue
        // are not queried.
        if (!TextUtils.isEmpty(errorMessage)) {
            controller.logger.value.error(
                "Error while trying to query rendered features for layer $layerId: $errorMessage"
            )
        } else {
            val features = expected.value
            if (features != null) {
                // The features list accumulates across the whole chain, and the same mutable list
                // is passed on to the next query.
                this.features.addAll(features.map {
                    val feature = it.feature
                    feature.addStringProperty("MapInteractionController::layerId", layerId)
                    feature
                })
                controller.queryLayersInOrder(
                    layersToCheck, point, eventSource, screenBox, this.features
                )
            }
        }
    }
}
