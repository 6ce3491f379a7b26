/*
 * Does the layer search screen's work against state held by the fragment. Matching reads the query
 * and available sources and refills searchResults. Loading fills the source list and each source's
 * category title. Each path ends by posting a LayerSearchUiUpdate with its own code on the
 * fragment's main dispatcher, so views are touched only there.
 */
package app.mapmenu

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.mapsource.base.MapSourceGroup
import sequences.SequenceOps
import sequences.SortedSequence
import sequences.TakeableSequence
import sequences.TakingSequence
import transforms.SearchTransform
import java.util.Locale

/**
 * Background work of the layer search screen, selected by [type]:
 * 0 matches the sources against the current query, 1 loads the map source categories,
 * any other value runs the query matching on the default dispatcher.
 */
public class LayerSearchCoroutine(
    private val fragment: LayerSearchResultsFragment,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (type) {
            0 -> filterResults()
            1 -> loadCategories()
            else -> withContext(fragment.defaultDispatcher, LayerSearchCoroutine(fragment, 0))
        }
    }

    /**
     * The shared result list is cleared first, so an empty or null query leaves it empty before
     * update 0 is posted.
     */
    private suspend fun filterResults() {
        val results = fragment.searchResults
        results.clear()
        val query = fragment.searchQuery ?: ""
        if (query.length == 0) {
            withContext(fragment.mainDispatcher, LayerSearchUiUpdate(fragment, 0))
            return
        }
        // Terms are lowercased with the root locale and split on single spaces, so "Topo Map"
        // yields topo and map.
        val terms = query.lowercase(Locale.ROOT).split(" ")
        val matches = SequenceOps.filter(
            SequenceOps.map(fragment.availableSources.asSequence(), androidx.lifecycle.j1_2(13, terms, fragment)),
            SearchTransform(4)
        )
        val ranked = SequenceOps.map(
            SortedSequence(matches, androidx.viewpager2.widget.a_2(26)),
            SearchTransform(5)
        )
        // The ranked sequence goes through take() when it is a TakeableSequence, and is otherwise
        // wrapped in TakingSequence, before being copied into the results.
        results.addAll(SequenceOps.toList(if (ranked is TakeableSequence) ranked.take() else TakingSequence(ranked)))
        withContext(fragment.mainDispatcher, LayerSearchUiUpdate(fragment, 1))
    }

    /**
     * A null category list still leads to setSources with an empty list and map, followed by
     * update 2.
     */
    private suspend fun loadCategories() {
        val categories = fragment.mapSourceController.getCategories(fragment.categoryFilter())
        fragment.activeMapSources = fragment.mapActivityController.currentMapSources()
        val sources = ArrayList<MapSource>()
        val categoryBySource = LinkedHashMap<MapSource, String>()
        if (categories != null) {
            // Categories without any source are left out
            val emptyCategories = ArrayList<MapSourceGroup>()
            for (category in categories) {
                if (category.sources.size == 0) {
                    emptyCategories.add(category)
                }
            }
            categories.removeAll(emptyCategories)
            // Each source is kept once, under the title of the first category holding it. For
            // example, categories A{s1,s2} and B{s2,s3} give s1, s2, s3, with s2 under A.
            for (category in categories) {
                for (source in category.sources) {
                    if (!sources.contains(source)) {
                        sources.add(source)
                        categoryBySource[source] = category.title
                    }
                }
            }
        }
        fragment.setSources(sources, categoryBySource)
        withContext(fragment.mainDispatcher, LayerSearchUiUpdate(fragment, 2))
    }
}
