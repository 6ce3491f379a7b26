/*
 * Pushes the filtered source list into the results section, then invalidates the adapter so the
 * redraw sees the new list.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment

class LayerSearchUpdater(
    private val fragment: LayerSearchResultsFragment<*>
) {
    suspend fun update() {
        this.fragment.recyclerSection.setSourceList(fragment.filteredSourceList)
        this.fragment.adapter.invalidate()
    }
}
