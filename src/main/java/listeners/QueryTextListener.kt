package listeners

import androidx.appcompat.widget.SearchView
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment

/**
 * Query listener of a search field; [kind] 18 is the map preset search results: each submitted
 * or typed query is kept by the fragment and filters its presets.
 */
class QueryTextListener(val fragment: MapPresetSearchResultsFragment, val kind: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        onQuery(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        onQuery(newText)
        return false
    }

    private fun onQuery(query: String?) {
        if (kind == 18) {
            fragment.searchQuery = query
            fragment.viewModel.filter(query)
        }
    }
}
