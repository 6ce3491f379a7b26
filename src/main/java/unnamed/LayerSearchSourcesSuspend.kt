/*
 * Gathers the map sources of all non-empty categories into one de-duplicated list and a
 * source-to-category-title map that keeps insertion order. It refreshes sourceKeywords first,
 * passes both collections to updateSourcesList, then adds the search section on mainDispatcher.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.mapSourceManager.MapSourceCategory
import com.dalsatix.maps.MapSource

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlinx.coroutines.withContext

suspend fun LayerSearchResultsFragment.layerSearchSourcesSuspend() {
    val ms = mapSourceController.getMapSourceCategories(includeCustomSources)
    sourceKeywords = mapActivityController.activityKeywordMap
    val sources = ArrayList<MapSource>()
    val sourceToCategory = LinkedHashMap<MapSource, String>()
    if (ms != null) {
        // Categories without sources are dropped.
        val emptyCategories: List<MapSourceCategory> = ms.filter { it.sourceCount == 0 }
        ms.removeAll(emptyCategories)
        ms.forEach { category ->
            category.mapSources.forEach {
                // A source listed under two categories keeps the title of the first category only;
                // contains is a linear scan of the list.
                if (!sources.contains(it)) {
                    sources.add(it)
                    sourceToCategory[it] = category.title
                }
            }
        }
    }
    updateSourcesList(sources, sourceToCategory)
    withContext(mainDispatcher) {
        addSearchSection()
    }
}
