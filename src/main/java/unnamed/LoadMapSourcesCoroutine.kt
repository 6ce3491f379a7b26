/*
 * Loads the map source categories and picks the first one whose title equals categoryTitle. It
 * stores that category's sources on the fragment, hands them to the section, and then adds the
 * section to the adapter on the main thread.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.mapSourceManager.AddMapSourceListFragment
import com.dalsatix.mapSourceManager.MapSourceCategory
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadMapSourcesCoroutine(
    val fragment: AddMapSourceListFragment,
    val section: MapSourceRecyclerSection,
    val categoryTitle: String,
    val adapter: SeparatedRecyclerViewAdapter<MapSourceRecyclerSection>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mapSourceCategories: List<MapSourceCategory>? = fragment.mapSourceController.getMapSourceCategories(true)
        val category: MapSourceCategory? = mapSourceCategories?.firstOrNull { it.title == categoryTitle }
        // If the list is null or no title matches, fragment.mapSources keeps its earlier value,
        // and that value is what the section shows.
        if (category != null) {
            fragment.mapSources = category.mapSources
        }
        val list = fragment.mapSources
        section.sourceList = list
        // Only the adapter change is moved to the main thread; the loading above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) { adapter.addSection(section) }
    }
}
