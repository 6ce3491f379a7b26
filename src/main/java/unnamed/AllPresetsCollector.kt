/*
 * Reads the stored presets from the DAO, wraps each prebuilt preset with the current user source
 * versions of its layers, and posts only the prebuilt list to the view model's LiveData.
 */
package unnamed

import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel

internal class AllPresetsCollector(private val selectionViewModel: MapPresetSelectionViewModel) {
  suspend fun collect() {
    val presets =
      selectionViewModel.appDatabase.mapPresetDao().allMapPresets
    val prebuiltPresets =
      selectionViewModel.presetDefaults.allPrebuiltMapPresets.map {
        DisplayMapPreset(
          it,
          it.layers.mapNotNull { layer ->
            selectionViewModel.mapSourceController.getCurrentUserSourceVersion(layer.key)
          },
          presets.any { p -> p.sourceId == it.id })
      }
    selectionViewModel.allMapPresetsLiveData.postValue(prebuiltPresets)
  }
}
