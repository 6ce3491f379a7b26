/*
 * Lets a coroutine apply the layer search results filter.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment

private suspend fun LayerSearchResultsFragment.runApplyFilter() {
    applyFilter()
}
