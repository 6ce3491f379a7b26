package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel

/**
 * Loads the requested preset by ID, then by source ID, and falls back to a prebuilt preset copy.
 */
suspend fun loadMapPresetDetails(
    viewModel: MapPresetDetailsViewModel,
    presetId: String
) {
    // An exact ID match wins; otherwise the first stored preset with that source ID is used.
    val storedPreset = viewModel.appDatabase.mapPresetDao().getMapPreset(presetId)
        ?: viewModel.appDatabase.mapPresetDao()
            .getMapPresetsBySourceId(presetId)
            .firstOrNull()
    val preset = storedPreset ?: viewModel.mapPresetDefaults.getPrebuiltPresetCopy(presetId)
    if (preset == null) {
        viewModel.log.error("Map preset with id ${viewModel.mapPresetId} not found")
    } else {
        // True only when the preset came from the database, not the prebuilt copy.
        val displayPreset = viewModel.toDisplayMapPreset(preset, storedPreset != null, false)
        viewModel.mapPreset = preset
        viewModel.mapPresetLiveData.postValue(displayPreset)
        viewModel.updateMainMaps()
    }
}
