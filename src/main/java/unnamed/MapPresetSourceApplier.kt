/*
 * Adds a map source to a preset. A paywalled source only posts the paywall signal. Otherwise the
 * code tracks the addition, adds the layer at full weight, republishes the preset and refreshes
 * the main maps.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel
import com.dalsatix.data.MapPreset
import com.dalsatix.maps.MapSource

suspend fun applyMapPresetSource(
  mapPresetDetailsViewModel: MapPresetDetailsViewModel,
  newSource: MapSource,
  mapPreset: MapPreset,
) {
  if (mapPresetDetailsViewModel.mapSourceController.isMapSourcePaywalled(newSource.sourceKey)) {
    mapPresetDetailsViewModel.showPaywallLiveData.postValue(true)
    return
  }
  mapPresetDetailsViewModel.analyticsController.track {
    MapSourceAdded(newSource.sourceKey)
  }
  mapPreset.addLayer(newSource.sourceKey, 1.0, null)
  // Republishes only if a preset is already shown, keeping its saved and new flags.
  mapPresetDetailsViewModel.mapPresetLiveData.value?.let {
    mapPresetDetailsViewModel.mapPresetLiveData.postValue(
      mapPresetDetailsViewModel.toDisplayMapPreset(
        mapPreset,
        it.isSaved,
        it.isNew,
      )
    )
  }
  mapPresetDetailsViewModel.updateMainMaps()
}
