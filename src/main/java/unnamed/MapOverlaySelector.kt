/*
 * Applies a request to select or deselect one map overlay by its source key. Selecting a paywalled
 * source only raises the paywall; otherwise the action is tracked, and a real change stamps
 * matching overlay rows as used before saving the key set.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import com.dalsatix.data.MapOverlay

suspend fun MapOverlaySelector(viewModel: MapPresetMenuViewModel, mapOverlay: MapOverlay, selected: Boolean) {
    if (viewModel.mapSourceController.isMapSourcePaywalled(mapOverlay.sourceKey) && selected) {
        viewModel.showPaywallLiveData.postValue(true)
        return
    }
    viewModel.analyticsController.track(AnalyticsAction(2, mapOverlay, selected))

    val selectedKeys = viewModel.settingsController.getStringSet(viewModel.settingsKeys.KEY_SELECTED_MAP_OVERLAYS, setOf())?.toMutableSet()
        ?: LinkedHashSet()
    // Returns early when the stored set already agrees, so tracking still happens but nothing is
    // written.
    if (selected == selectedKeys.contains(mapOverlay.sourceKey)) {
        return
    }
    if (selected) {
        selectedKeys.add(mapOverlay.sourceKey)
    } else {
        selectedKeys.remove(mapOverlay.sourceKey)
    }
    val matchingMapOverlays = viewModel.appDatabase.mapOverlayDao().getBySourceKey(mapOverlay.sourceKey)
    for (matchingMapOverlay in matchingMapOverlays) {
        matchingMapOverlay.lastUsedTime = System.currentTimeMillis()
        viewModel.appDatabase.mapOverlayDao().update(matchingMapOverlay)
    }
    viewModel.settingsController.putStringSet(viewModel.settingsKeys.KEY_SELECTED_MAP_OVERLAYS, selectedKeys)
}
