/*
 * Serves as one callback object for two separate flows, with untyped constructor slots that each
 * flow casts to its own types. As a QueryFeaturesCallback, run receives a rendered-feature query
 * result, tags each returned feature with the queried layer id, appends them to the caller's
 * feature list and hands control back to MapInteractionController.queryLayers. As a
 * NotificationCallback, onResult reads the same slots as a fragment, notification list, decision
 * handler, view, two buttons and a progress bar. The slots must hold the types the chosen flow
 * casts to, or the casts throw ClassCastException.
 */
package app.hilt.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import app.linedraw.MapInteractionController
import app.widgets.NotificationList
import com.amplitude.ampli.OpenDisambiguationDrawer
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.ScreenBox
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.NotificationDecisionHandler
import java.util.LinkedList

/**
 * Backs both a rendered feature query and a notification action; both notification kinds behave alike.
 */
class FeatureQueryCallback(
    val interactionController: Any,
    val layerId: Any,
    val features: Any,
    val sourceEvent: Any,
    val point: Any,
    val eventSource: Any,
    val screenBox: Any,
    val kind: Int
) : NotificationCallback,
    QueryFeaturesCallback {
    /**
     * Any error string ends the query after logging, and a null value ends it silently; only a
     * successful result tags, appends and calls queryLayers.
     */
    override fun run(expected: Expected<String, List<QueriedFeature>>) {
        val interactionController = this.interactionController as MapInteractionController
        val layerId = this.layerId as String
        @Suppress("UNCHECKED_CAST")
        val features = this.features as ArrayList<Feature>
        val sourceEvent = this.sourceEvent as LinkedList<*>
        val point = this.point as Point
        val eventSource = this.eventSource as OpenDisambiguationDrawer.EventSource
        val screenBox = this.screenBox as ScreenBox
        val error = expected.error
        // TextUtils.isEmpty treats both null and "" as no error.
        if (!TextUtils.isEmpty(error)) {
            interactionController.logger.value
                .error("Error while trying to query rendered features for layer $layerId: $error")
            return
        }
        val featuresReceived = expected.value
        if (featuresReceived == null) {
            return
        }
        // Presized to the result count, for example capacity 3 for three queried features.
        val rawMapboxFeaturesList = ArrayList<Feature>(featuresReceived.size)

        for (fsi in featuresReceived) {
            val feature = fsi.feature

            // Tag each feature with the layer it was queried from.
            feature.addStringProperty(
                "MapInteractionController::layerId",
                layerId
            )
            rawMapboxFeaturesList.add(feature)
        }

        // The new features are added in one batch after any entries the list already held.
        features.addAll(rawMapboxFeaturesList)

        // The grown list is passed back so queryLayers continues with every feature gathered so
        // far.
        interactionController.queryLayers(
            sourceEvent,
            point,
            eventSource,
            screenBox,
            features,
        )
    }

    /**
     * A non-empty message is passed on with the activity only while the fragment has one; then a
     * cancelled result removes the notification, and any other result shows both buttons again and
     * hides the progress bar.
     */
    override fun onResult(s: String?, cancelled: Boolean) {
        val fragment = interactionController as SavedListFragment
        val handler = layerId as NotificationList
        val dialog = features as NotificationDecisionHandler
        val view = sourceEvent as View
        val cancel = point as ImageButton
        val cancelAll = eventSource as ImageButton
        val progressBar = screenBox as ProgressBar
        if (s != null && !s.isEmpty()) {
            val activity = fragment.activity
            if (activity != null) {
                d4_2.T(s, false, activity)
            }
        }
        if (cancelled) {
            handler.removeNotification(dialog, view)
        } else {
            cancel.visibility = View.VISIBLE
            cancelAll.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }
}
