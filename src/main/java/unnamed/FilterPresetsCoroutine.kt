package unnamed

import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Coroutine body of MapPresetSearchResultsViewModel.filter. Builds a display preset for every
// prebuilt preset (with the user's current source versions of its layers, and whether the user
// already has a preset based on it), then posts at most 20 presets that match every word of the query.
internal class FilterPresetsCoroutine(
    private val viewModel: MapPresetSearchResultsViewModel,
    private val queryString: String?,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Waits for the view model's initialisation so the preset, database and source lookups
        // below are not used before it finishes.
        viewModel.initLatch.await()
        val consolidatedPresets = mutableListOf<DisplayMapPreset>()
        val prebuiltPresets = viewModel.presetDefaults.getAllPrebuiltMapPresets()
        val allSourceVersions = viewModel.appDatabase.mapPresetDao().getAllMapPresets()

        prebuiltPresets.forEach { preset ->
            val layers = mutableListOf<MapSource>()
            preset.layers.forEach { layer ->
                viewModel.mapSourceController.getCurrentUserSourceVersion(layer.key)?.let { layers.add(it) }
            }
            // Marked selected when any saved preset's sourceId equals this prebuilt preset's id.
            val isSelected = allSourceVersions.any { it.sourceId == preset.id }
            consolidatedPresets.add(DisplayMapPreset(preset, layers, isSelected))
        }
        if (!queryString.isNullOrBlank()) {
            val queryTokens = queryString.split(" ")
            // A preset scores 0 as soon as one query word does not match it.
            val scoredPresets: Map<DisplayMapPreset, Int> = consolidatedPresets.associateWith { preset ->
                var score = 0
                for (token in queryTokens) {
                    val wordWeight = viewModel.searchWeight(preset, token)
                    if (wordWeight == 0) {
                        score = 0
                        break
                    }
                    // Word weights add up; for example, weights 3 and 2 give a score of 5.
                    score += wordWeight
                }
                score
            }
            // Only positive scores are kept, highest first, capped at 20. Both sorts are stable,
            // so equal scores keep prebuilt order.
            val resultList=scoredPresets.filter { it.value > 0 }.toList().sortedBy { (_, x) -> x
            }.sortedByDescending { (_, x) -> x }.take(20).map { it.first }
            // A cancelled filter run posts nothing, so it cannot overwrite results from a newer
            // query.
            if (coroutineScope.isActive) {
                viewModel.filteredMapPresetsLiveData.postValue(resultList)
            }
        } else {
            // A null or blank query posts an empty list rather than every preset.
            if (coroutineScope.isActive) {
                viewModel.filteredMapPresetsLiveData.postValue(emptyList())
            }
        }
    }
}
