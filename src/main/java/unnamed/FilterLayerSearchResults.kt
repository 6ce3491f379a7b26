/*
 * Rebuilds the fragment's filtered source list from its search query, then switches to the
 * fragment's main dispatcher to refresh the view with one of two updaters. The list is cleared
 * first, so a null or empty query leaves it empty. Otherwise each source is scored against the
 * lowercase terms, non-matches are dropped, and the rest are ordered by LayerSearchScoreComparator
 * before the cut.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.LayerSearchScoreComparator
import kotlinx.coroutines.withContext

suspend fun filterLayerSearchResults(this_filterList: LayerSearchResultsFragment) {
    val filterLowercase = this_filterList.filteredSourceList
    filterLowercase.clear()
    val filterParams = this_filterList.searchQuery ?: ""
    if (filterParams.length == 0) {
        withContext(
            this_filterList.mainDispatcher,
            LayerSearchUpdater(this_filterList),
        )
    } else {
        // Splitting on a single space keeps empty terms for repeated spaces, so "a  b" gives a, an
        // empty term, and b.
        val splitValues = filterParams.lowercase().split(" ")
        // Score every source against the search terms and keep the 30 best matches
        val filteredSources =
            this_filterList.allSources.asSequence()
                .map(SearchTermMatcher(splitValues, this_filterList))
                .filter(LayerSearchResultLambda.hasMatch)
                .sortedWith(LayerSearchScoreComparator())
                .map(LayerSearchResultLambda.toSource)
                .take(30)
                .toList()
        filterLowercase.addAll(filteredSources)
        withContext(
            this_filterList.mainDispatcher,
            LayerSearchUpdateCoroutine(this_filterList),
        )
    }
}
