package mapmenu

import android.view.View
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.uiUtil.UIUtils

/**
 * Posted by the preset search results while no query is set: kind 1 focuses the search view,
 * opens the keyboard and marks the fragment's query as applied, so it happens once.
 */
class ResultsUpdateFunction(
    private val kind: Int,
    private val searchView: View,
    private val fragment: MapPresetSearchResultsFragment,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                searchView.requestFocus()
                UIUtils.showKeyboard(searchView)
                fragment.queryApplied = true
            }
        }
    }
}
