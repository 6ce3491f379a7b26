/*
 * Applies a chosen map preset: saves its id to settings, applies it with its style layers as map
 * sources, reports those sources, then reloads each main map's layers.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import com.dalsatix.data.MapPreset
import com.dalsatix.maps.MapSource

suspend fun applyMapPresetSelection(
    viewModel: MapPresetMenuViewModel,
    mapPreset: MapPreset,
    styleLayers: List<MapSource>?
) {
    viewModel.settingsController.putString(
        viewModel.settingsKeys.KEY_SELECTED_MAP_PRESET,
        mapPreset.id
    )
    // Null style layers are passed on as an empty list.
    val sources = styleLayers ?: emptyList()
    viewModel.mapSourceController.applySourcesFromMapPreset(
        mapPreset,
        sources,
        false
    )
    viewModel.mapUsageReporter.reportCurrentSourcesAsync()
    // Failures while reloading map layers are not propagated.
    viewModel.mainMapProvider.maps.forEach {
        // Catching per map lets the remaining maps still reload.
        try {
            it.reloadLayers()
        } catch (exception: Exception) {
            viewModel.log.error("Failed to reload map layers", exception)
        }
    }
}
