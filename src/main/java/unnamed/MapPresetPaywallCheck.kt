/*
 * Applies a map preset unless one of its layers is paywalled. The first paywalled layer posts the
 * paywall signal and stops. Otherwise it tracks the event, records the last-used time, saves the
 * preset with its layers and runs MapPresetApplyBlock on the main dispatcher.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import com.dalsatix.data.MapPreset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun MapPresetMenuViewModel.markUsedAndUpdate(
    mapPresetModel: MapPreset
) {
    val it = mapPresetModel
    val mainViewModel = this
    for (layer in it.layers) {
        if (mainViewModel.mapSourceController.isMapSourcePaywalled(layer.key)) {
            mainViewModel.showPaywallLiveData.postValue(true)
            return
        }
    }
    mainViewModel.analyticsController.track(
        PresetTrackEvent(
            it,
            4
        )
    )
    // The time is set before the database update so the stored row carries it.
    it.lastUsedTime = System.currentTimeMillis()
    mainViewModel.appDatabase.mapPresetDao().updateWithLayers(it)
    @Suppress("UNCHECKED_CAST")
    withContext(
        mainViewModel.mainDispatcher,
        MapPresetApplyBlock(mainViewModel, it, null) as suspend CoroutineScope.() -> Any?
    )
}
