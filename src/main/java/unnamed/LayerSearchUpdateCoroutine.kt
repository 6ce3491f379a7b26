/*
 * Pushes the fragment's filtered source list into its section, then invalidates its adapter.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment

suspend fun updateLayerSearchResults(fragment: LayerSearchResultsFragment) {
    fragment.recyclerSection.setSourceList(fragment.filteredSourceList)
    fragment.adapter.invalidate()
}
