package unnamed

import android.location.Location
import com.mapbox.maps.OfflineRegionManager
import com.dalsatix.R
import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.activities.MainActivity
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.mapbox.mapstyles.MapStyleLoader
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import java.util.concurrent.CountDownLatch
import java.util.function.Consumer

/**
 * Runs one of the deferred map tasks, chosen by [kind], on up to four captured values: 7 shows
 * the routing prompt for a features-list destination, 11 loads the offline regions for the style
 * controller, 13 accepts a map source update.
 */
class DeferredMapTask(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    Runnable {

    /**
     * Each branch casts the captured values to the types it expects, so a mismatched value throws
     * ClassCastException only when run() executes, not when the runnable is built.
     */
    override fun run() {
        when (kind) {
        7 ->
            (first as MainActivity).also { activity ->
                val result = second as TrackDirectionDownloadResult
                val model = third as FeaturesListViewModel
                val location = fourth as Location

                activity.mapFragment.hideProgressIndicator()
                if (result is TrackDirectionDownloadResult.Success) {
                    // On success, the routing prompt waits until the main map is ready. Otherwise
                    // the user is guided straight to the location with id -1L.
                    activity.ensureMainMapReady(Consumer { behavior ->
                        TrackRoutingPromptAction(result, model, location)(behavior)
                    })
                } else {
                    model.routingController.guideToLocation(
                        location,
                        model.app.getString(R.string.marked_location),
                        -1L // id
                    )
                }
            }
        // The regions are delivered through ActionCallbackAdapter with kind 7, which holds the
        // latch and map.
        11 ->
            (second as OfflineRegionManager).getOfflineRegions(
                ActionCallbackAdapter(
                    first as MapStyleLoader,
                    7, third as CountDownLatch, fourth as MutableMap<*, *>
                )
            )
        13 ->
            (first as MapSourceUpdateNotification).also {
                val source = second as MapSource
                val toSourc = third as MapSource
                val callback = fourth as NotificationCallback

                // snoozeTime is stored in whole seconds, e.g. 5,999 ms becomes 5. The duration
                // 604800 equals 7 × 24 × 3600.
                it.snoozeTime = System.currentTimeMillis().div(1000L)
                it.snoozeDuration = 604800L
                it.locationsProviderUtils.updateLocalNotification(it)
                it.mapSourceUpdateController.startUpdate(source, toSourc)
                // The callback is posted to the UI thread only after the update has been started.
                it.app.runOnMainThread(MapActionDispatchRunnable(
                    callback, 21, it, source
                ))
            }
        }
    }
}
