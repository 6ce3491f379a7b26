/*
 * Searches map presets for a text query on behalf of FolderSearchViewModel and posts the ranked
 * list to its LiveData. It waits on the view model's latch. It then builds one display entry per
 * preset from its layers' map sources and from whether the database holds a row for it. A null or
 * blank query posts an empty list; otherwise each entry is scored token by token.
 */
package app.mapmenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MapSourceSearchJob(
    private val searchViewModel: FolderSearchViewModel,
    private val query: String?,
) {
    /**
     * Scores every preset against the space-separated tokens of the query and posts the 20 best
     * matches. A preset that misses any single token scores zero and is left out.
     */
    suspend fun CoroutineScope.search() {
        val liveData = searchViewModel.resultsLiveData
        searchViewModel.readyLatch.await()
        val allPresets = searchViewModel.mapPresetRepository.presets.toList()
        val presetsByMapSource = searchViewModel.database.mapPresetDao().getAll()
        val displayPresets = allPresets.map { preset ->
            val layerSources = preset.layers.mapNotNull {
                searchViewModel.mapSourceManager.getMapSource(it.key)
            }
            // A preset counts as on the map when any stored row has a sourceId equal to the
            // preset's id.
            val onMap = presetsByMapSource.indexOfFirst { it.sourceId == preset.id } > -1
            DisplayMapPreset(preset, layerSources, onMap, false)
        }
        if (query.isNullOrBlank()) {
            // Results are posted only while the coroutine is still active, so a cancelled search
            // leaves the current results in place.
            if (isActive) {
                liveData.postValue(emptyList())
            }
        } else {
            // Splitting on single spaces means two adjacent spaces give an empty token, which
            // every contains check matches.
            val tokens = query.split(" ")
            val items = displayPresets.associateWith {
                var totalScore = 0
                val populated = it
                for (token in tokens) {
                    // tScore restarts for each token but keeps growing across layer sources, so a
                    // match in an earlier source also meets the tScore > 0 test of the attribution
                    // bonus for later sources.
                    var tScore = 0
                    if (populated.preset.name.equals(token, true)) {
                        tScore++
                    }
                    if (populated.preset.name.contains(token, true)) {
                        tScore++
                    }
                    if (populated.preset.description?.contains(token, true) == true) {
                        tScore++
                    }
                    populated.layerSources.forEach { source ->
                        if (source.title?.contains(token, true) == true) {
                            tScore++
                        }
                        if (source.title?.contains(token, true) == true) {
                            tScore++
                        }
                        if (source.notes.contains(token, true)) {
                            tScore++
                        }
                        if (source.searchKeywords?.contains(token, true) == true) {
                            tScore++
                        }
                        if (source.attribution?.contains(token, true) == true) {
                            tScore++
                        }
                        if (tScore > 0 &&
                            source.attribution?.contains("Gaia GPS", true) == true
                        ) {
                            tScore++
                        } else if (tScore > 0 &&
                            source.attribution?.contains("GaiaGPS", true) == true
                        ) {
                            tScore++
                        }
                        val sourceName = searchViewModel.sourceNames[source.uniqueTileCacheKey]
                        if (sourceName != null &&
                            (sourceName.contains(token, true) || token.contains(sourceName, true))
                        ) {
                            tScore++
                        }
                        val sourceAliases = searchViewModel.sourceAliases[source.uniqueTileCacheKey]
                        if (sourceAliases?.firstOrNull {
                                it.contains(token, true) || token.contains(it, true)
                            } != null
                        ) {
                            tScore++
                        }
                    }
                    // Every token must score: for the query topo map, a preset named Topo with no
                    // other matches gets 2 for topo and then 0 for map, so its total resets to 0
                    // and it is filtered out.
                    if (tScore > 0) {
                        totalScore += tScore
                    } else {
                        totalScore = 0
                        break
                    }
                }
                // This is the preset's score. After zeros are removed, the stable
                // sortedByDescending keeps equal scores in name order, and take keeps the best 20.
                totalScore
            }.filter { it.value > 0 }.toList()
                .sortedBy { it.first.preset.name }
                .sortedByDescending { it.second }
                .map { it.first }
                .take(n = 20)
            if (isActive) {
                liveData.postValue(items)
            }
        }
    }
}
