/*
 * Focus listener that turns focus on a search field into navigation to a results screen. The
 * handler value chooses both the type that target is cast to and the destination: 0 a layer search
 * fragment, 1 a map preset selection fragment, 2 an overlay search fragment, and any other value a
 * discover search view. Losing focus does nothing in every branch.
 */
package unnamed

import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.LayerSearchFragment
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragmentDirections
import com.dalsatix.activities.mapmenu.OverlaySearchFragment
import com.dalsatix.activities.mapmenu.OverlaySearchFragmentDirections
import com.dalsatix.activities.search.SearchFragmentDirections
import com.dalsatix.search.DiscoverSearchView
import com.dalsatix.util.safeNavigate
import ly.iterative.itly.AddMapToMenu

internal class SearchFocusListener(
    private val target: Any,
    private val handler: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (handler == 0) {
            // Each branch casts target unchecked, so a mismatched handler and target throws
            // ClassCastException.
            val fragment = target as LayerSearchFragment
            if (hasFocus) {
                fragment.logger.info("query text focus change navigate")
                // view!! throws if the view is null, unlike the last branch, which checks it.
                view!!.clearFocus()
                // The results screen is opened with the search method and an empty query.
                val bundle = LayerSearchResultsFragment.argBundle(AddMapToMenu.Method.SEARCH, "")
                fragment.findNavController().safeNavigate(R.id.action_search_results, bundle)
            }
        } else if (handler == 1) {
            val fragment = target as MapPresetSelectionFragment
            if (hasFocus) {
                view!!.clearFocus()
                fragment.findNavController()
                    .safeNavigate(MapPresetSelectionFragmentDirections.actionPresetSearchResults(""))
            }
        } else if (handler == 2) {
            val fragment = target as OverlaySearchFragment
            if (hasFocus) {
                view!!.clearFocus()
                fragment.findNavController()
                    .safeNavigate(OverlaySearchFragmentDirections.mapOverlaySearchToResults())
            }
        } else {
            // Here the search view's own focus is cleared rather than that of the view passed in.
            val searchView = target as DiscoverSearchView
            if (hasFocus) {
                searchView.clearFocus()
                // Without a view there is no NavController to look up, so nothing happens.
                if (view != null) {
                    // Only navigate while the search screen is still shown
                    val currentDestination = Navigation.findNavController(view).currentDestination
                    if (currentDestination != null && currentDestination.id == R.id.search_fragment) {
                        Navigation.findNavController(view)
                            .navigate(SearchFragmentDirections.actionSearchFragmentToSearchCategoriesFragment())
                    }
                }
            }
        }
    }
}
