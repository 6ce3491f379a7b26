/*
 * Keeps map layer preview mode on while camera options are set, and asks the map fragment's
 * current behavior to reapply it either at once or after a delay. Delayed requests run in the
 * app-wide default coroutine scope, and each new one cancels the pending one, so only the latest
 * fires. It also sorts map sources into free or locked by their subscription dataset.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.maps.CameraOptions
import com.dalsatix.MapApplication
import com.dalsatix.di.AppDefaultCoroutineScope
import com.dalsatix.maps.MapSource
import com.dalsatix.subscription.SubscriptionController
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class MapLayerPreviewModeController @Inject constructor(
    private val app: MapApplication,
    private val subscriptionController: SubscriptionController,
    @AppDefaultCoroutineScope
    private val appDefaultCoroutineScope: CoroutineScope,
) {
    /**
     * Non-null turns preview mode on; set it back to null to turn it off.
     */
    var cameraOptions: CameraOptions? = null

    private var pendingEnforceJob: Job? = null

    val enabled: Boolean
        get() = cameraOptions != null

    fun enforce(delayMs: Long = 0): Boolean {
        if (!enabled) return false

        if (delayMs > 0) {
            // With calls at 0 ms and 100 ms, each with a 500 ms delay, only one enforcement runs,
            // at about 600 ms.
            pendingEnforceJob?.cancel()

            pendingEnforceJob = appDefaultCoroutineScope.launch {
                delay(delayMs)
                app.mainActivity.mapFragment.currentBehavior?.enforceMapLayerPreviewMode()
            }
        } else {
            app.mainActivity.mapFragment.currentBehavior?.enforceMapLayerPreviewMode()
        }
        return true
    }

    /**
     * Case-insensitive match, so "GaiaFree" also counts as free.
     */
    fun isFree(mapSource: MapSource): Boolean =
        "gaiafree".equals(mapSource.subscriptionDataset, true)

    fun isLocked(mapSource: MapSource): Boolean =
        !subscriptionController.hasDatasetPrivileges(mapSource.subscriptionDataset)
}
