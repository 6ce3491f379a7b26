/*
 * Searches the saved map presets by a free-text term and publishes the matches, best first,
 * through a LiveData. Construction starts a setup step on the IO dispatcher that is handed this
 * ViewModel. Each filter call runs on the same dispatcher and waits on initLatch. It then reads
 * the presets from the database, scores each one with searchWeight and posts the result. The
 * source category and keyword maps are shared between that setup coroutine and the filter
 * coroutines, and the latch makes filtering read them only after it has been counted down.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.data.AppDatabase
import com.dalsatix.data.MapPresetDefaults
import com.dalsatix.di.IoDispatcher
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapActivityController
import com.dalsatix.maps.MapSourceController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.MapPresetSearchSetup

@HiltViewModel
class MapPresetSearchResultsViewModel @Inject constructor(
    private val mapPresetDefaults: MapPresetDefaults,
    private val appDatabase: AppDatabase,
    internal val mapSourceController: MapSourceController,
    internal val mapActivityController: MapActivityController,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    companion object {}

    /**
     * Holds the latest search so that a new filter call can cancel the one still running.
     */
    private var filterJob: Job? = null
    /**
     * Results come from background coroutines through postValue, so observers receive them on the
     * main thread.
     */
    val filteredMapPresetsLiveData = MutableLiveData<List<DisplayMapPreset>>()

    // key: source key, value: source category name
    internal val sourceCategoryNames = mutableMapOf<String, String>()

    // key: source key, value: keywords for this source
    internal var sourceKeywords = mapOf<String, List<String>>()

    // released once the lookup maps above are populated
    internal val initLatch = CountDownLatch(1)

    init {
        viewModelScope.launch(ioDispatcher) { MapPresetSearchSetup(this@MapPresetSearchResultsViewModel).setUp() }
    }

    fun filter(searchTerm: String?) {
        // Cancellation is cooperative, and the blocking initLatch.await() does not react to it, so
        // a cancelled search may still run on past the latch.
        filterJob?.cancel()
        filterJob = viewModelScope.launch(ioDispatcher) {
            // Blocks this IO thread until the latch is released, because searchWeight reads
            // sourceCategoryNames and sourceKeywords.
            initLatch.await()
            if (searchTerm != null) {
                // Presets with weight 0 or less are dropped. Sorting by name and then by weight
                // relies on a stable sort, so presets with equal weights stay alphabetical:
                // weights A=2, C=3, B=2 come out as C, A, B.
                val filteredPresets = run {
                    displayPresets()
                        .map { preset ->
                            Pair(preset, searchWeight(preset, searchTerm))
                        }.filterNot { presetToWeight ->
                            presetToWeight.second <= 0
                        }.sortedBy { presetToWeight ->
                            presetToWeight.first.preset.name
                        }.sortedByDescending { presetToWeight ->
                            presetToWeight.second
                        }
                        .map { presetToWeight ->
                            presetToWeight.first
                        }
                }
                filteredMapPresetsLiveData.postValue(filteredPresets)
            } else {
                // A null term shows every preset without scoring, in DAO order.
                val filteredPresets = displayPresets()
                filteredMapPresetsLiveData.postValue(filteredPresets)
            }
        }
    }

    /**
     * The saved presets in DAO order, each with its layers resolved to the user's current source
     * version (layers without one are left out), as the preset selection shows them.
     */
    private suspend fun displayPresets(): List<DisplayMapPreset> =
        appDatabase.mapPresetDao().getAll().map { (preset, layers) ->
            val sources = layers.sortedBy { it.order }.mapNotNull { layer ->
                mapSourceController.getCurrentUserSourceVersion(layer.key)?.let { MapSource(it) }
            }
            DisplayMapPreset(preset, sources, true)
        }

    /**
     * Adds one point for each case-insensitive match, and any total above 0 keeps the preset. The
     * term "tr" on a preset named "Trails" scores 2, because a name that starts with the term also
     * contains it. An empty term passes every contains check, so every preset then scores at least
     * 2.
     */
    private fun searchWeight(preset: DisplayMapPreset, searchTerm: String): Int {
        var score = 0

        if (preset.preset.name.startsWith(searchTerm, ignoreCase = true)) {
            score += 1
        }

        if (preset.preset.name.contains(searchTerm, ignoreCase = true)) {
            score += 1
        }

        if (preset.preset.description?.contains(searchTerm, ignoreCase = true) == true) {
            score += 1
        }

        // The score is not reset for each layer, so every matching layer adds to the same total.
        preset.layerSources.forEach { mapLayerParseResult ->
            val sourceName = mapLayerParseResult.title

            if (sourceName?.contains(searchTerm, ignoreCase = true) == true) {
                score += 1
            }

            if (mapLayerParseResult.notes.contains(searchTerm, ignoreCase = true)) {
                score += 1
            }

            if (mapLayerParseResult.searchKeywords?.contains(searchTerm, ignoreCase = true) == true) {
                score += 1
            }

            if (mapLayerParseResult.attribution?.contains(searchTerm, ignoreCase = true) == true) {
                score += 1
            }

            // Because the score is cumulative, this bonus also applies when only the name, the
            // description or an earlier layer matched, not just this layer. The two branches add
            // at most one point per layer.
            if (score > 0) {
                if (mapLayerParseResult.attribution?.contains("Gaia GPS", ignoreCase = true) == true) {
                    score += 1
                } else if (mapLayerParseResult.attribution?.contains("GaiaGPS", ignoreCase = true) == true) {
                    score += 1
                }
            }

            val sourceCategoryName: String? = sourceCategoryNames[mapLayerParseResult.sourceKey]
            if (sourceCategoryName != null) {
                // Matches in either direction, so a category inside a longer term counts too:
                // category "Topo" matches the term "topo maps".
                if (
                    sourceCategoryName.contains(searchTerm, ignoreCase = true) ||
                    searchTerm.contains(sourceCategoryName, ignoreCase = true)
                ) {
                    score += 1
                }
            }

            // Keywords match both ways as well, and only the first match is taken, so a layer adds
            // at most one point here however many of its keywords match.
            val matchingKeyword: String? = sourceKeywords[mapLayerParseResult.sourceKey]?.firstOrNull { keyword: String ->
                keyword.contains(searchTerm, ignoreCase = true) ||
                    searchTerm.contains(keyword, ignoreCase = true)
            }
            if (matchingKeyword != null) {
                score += 1
            }
        }

        return score
    }
}
