package app.search4

import com.dalsatix.activities.MainActivity
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.dalsatix.activities.search.SearchLocationType
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.databinding.FragmentSaveObjectBinding
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.paywall.RouteBuilderPaywallDrawer
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment

/**
 * An [android.view.View.OnClickListener] whose behaviour is selected by [type].
 */
class SearchClickListener(private val target: Any?, private val type: Int) : View.OnClickListener {
    /**
     * Invoked by Android when a view has been clicked.
     */

    override fun onClick(v: View?) {
        // Each type expects one target class, and a mismatched pair throws ClassCastException at
        // the cast. Any other type does nothing.
        when (type) {
            5 -> {
                // The save screen's name box lists the names used before.
                val binding = target as FragmentSaveObjectBinding
                binding.nameSaveNameBox.showDropDown()
            }

            3     -> (target as RouteBuilderPaywallDrawer).dismiss()
            2     -> {
                // With no options set yet, the default options with the map-centre location type
                // are used. Branch 0 uses the same fallback.
                val fragment = target as SearchFragment
                // Create and load default search filters model if one was not set
                val model = fragment.viewModel.hikeSearchOptionsModel.value ?: DiscoverOptionsModel.Builder().setLocationType(SearchLocationType.MAP_CENTER).build()

                // Navigate to the search filters.
                val directions = SearchToFiltersAction(model)
                // v!! throws if the click arrives without a view. Branch 0 ignores that case
                // instead.
                Navigation.findNavController(v!!).navigate(directions)

                // Analytics for opening the filter fragment from the search screen.
                fragment.analyticsController.trackEvent(
                        "Select Search Filters",
                        mapOf(
                                "event origin" to "search fragment"
                        )
                )
            }
            0     -> {
                val fragment = target as SearchCategoriesFragment
                // Without a view there is nothing to find a nav controller from, so the click does
                // nothing.
                if (v != null) { // Use the current model in the search categories fragment.
                    val model =
                            fragment.viewModel.hikeSearchOptionsModel.value ?: DiscoverOptionsModel.Builder().setLocationType(SearchLocationType.MAP_CENTER).build()
                    // Navigate to the search filters.
                    val directions = SearchCategoriesToFiltersAction(model)
                    Navigation.findNavController(v).navigate(directions)

                    // Analytics for opening the filter fragment from the search category screen.
                    fragment.analyticsController.trackEvent(
                            "Select Search Filters", mapOf(
                            "event origin" to "search categories fragment"
                    ))
                }
            }

            6     -> {
                val fragment = target as WaypointIconTabFragment
                // When user taps the back button, just pop the waypoint icon selection fragment.
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
