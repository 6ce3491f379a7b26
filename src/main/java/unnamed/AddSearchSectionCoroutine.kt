/*
 * Appends the fragment's source section to its adapter from a suspend context.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment

suspend fun addSearchSectionCoroutine(layerSearchResultsFragment: LayerSearchResultsFragment) {
    layerSearchResultsFragment.adapter.addSection(layerSearchResultsFragment.sourceSection)
}
