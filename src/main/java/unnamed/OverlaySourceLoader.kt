/*
 * Picks the active map preset, adds the overlay's current source at its opacity, applies both,
 * then reloads the main maps.
 */
package unnamed

import com.dalsatix.activities.mapmenu.OverlayDetailsViewModel
import com.dalsatix.data.MapOverlay
import com.dalsatix.maps.MapSource

suspend fun OverlayDetailsViewModel.loadOverlaySources(mapOverlay: MapOverlay) {
        val presetId = settingsController.getString(settingsKeys.KEY_SELECTED_MAP_PRESET, null)
        // A null or blank saved id uses the first stored preset; any null result falls back to the
        // first default preset.
        val selectedMapPreset = (if (presetId != null && presetId.isNotBlank()) {
            appDatabase.mapPresetDao().getMapPreset(presetId)
        } else {
            appDatabase.mapPresetDao().getAllMapPresets().firstOrNull()
        }) ?: mapPresetDefaults.defaultMapPresets.first()

        val mapSources: MutableList<MapSource> = mutableListOf()
        // With no current version, the list stays empty and only the preset is applied.
        mapSourceController.getCurrentUserSourceVersion(mapOverlay.sourceKey)?.let { mapSourceVersion ->
            mapSources.add(MapSource(mapSourceVersion).apply {
                opacity = mapOverlay.opacity.toFloat()
            })
        }
        mapSources.let {
            mapSourceController.applySourcesFromMapPreset(selectedMapPreset, it, true)
        }
        reloadMainMaps()
    }
