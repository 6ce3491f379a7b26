package app.search4

import com.dalsatix.activities.MainActivity
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.dalsatix.activities.search.SearchLocationType
import app.databinding.SearchBinding
import app.dialogs.TextInputDialog
import app.elevation2.AnimationVisibilityListener
import androidx.navigation.fragment.NavHostFragment
import app.support.ContentTypes
import app.ui.pickers.ColorSwatchViewHolder
import app.util3.DateFormats
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.paywall.RouteBuilderPaywallDrawer
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment
import androidx.fragment.app.Fragment
import com.dalsatix.widget.charts.ElevationChart

/**
 * An [android.view.View.OnClickListener] whose behaviour is selected by [type].
 */
class SearchClickListener(private val target: Any?, private val type: Int) : View.OnClickListener {
    /**
     * Invoked by Android when a view has been clicked.
     */

    override fun onClick(v: View?) {
        // Each type expects one target class, and a mismatched pair throws ClassCastException at
        // the cast. Any type not listed falls to the elevation chart branch.
        when (type) {
            4 -> {
                val fragment = target as ParentFolderSelectionFragment
                val title = fragment.getString(R.string.create_new_folder)
                val hint: String? = null
                // The suggested name embeds the current date and time as formatted by DateFormats.
                val defaultName = "Folder ${DateFormats.formatDateTime(System.currentTimeMillis())}"
                val parentId: String? = null
                ContentTypes.createNameDialog(
                    54, title, hint, parentId, defaultName, ParentFolderSelectionFragment::class.java.simpleName
                ).show(fragment.childFragmentManager, TextInputDialog::class.java.simpleName)
            }

            5 -> {
                val binding = target as SearchBinding
                binding.searchInput.showDropDown()
            }

            3     -> (target as RouteBuilderPaywallDrawer).y()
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
            1     -> {
                val fragment = target as SearchFiltersFragment
                // Get current model options and the settings shared prefs.
                val searchOptionsModel = fragment.searchOptionsModel
                val settingsKeys = fragment.settingsController
                val globalKeys = settingsKeys.settingsKeys
                // Only activity names are stored, so an empty activity list stores an empty set.
                val idSet: MutableSet<String?> = HashSet()
                val activities = searchOptionsModel.activities
                val durationsMap = searchOptionsModel.durationRange
                val sizesMap = searchOptionsModel.sizeRange
                val distancesMap = searchOptionsModel.distanceRange
                for (a in activities) {
                    idSet.add(a.name)
                }

                // Save the filter options to shared preferences.
                settingsKeys.sharedPreferences.edit().putStringSet(globalKeys.searchFilterActivitiesKey, idSet).putFloat(
                        globalKeys.searchFilterMinDistanceKey, distancesMap.lower.toFloat()
                ).putFloat(globalKeys.searchFilterMaxDistanceKey, distancesMap.upper.toFloat()).putInt(
                        globalKeys.searchFilterMinSizeKey, sizesMap.lower.toInt()
                ).putInt(globalKeys.searchFilterMaxSizeKey, sizesMap.upper.toInt()).putFloat(
                        globalKeys.searchFilterMinDurationKey, durationsMap.lower.toFloat()
                ).putFloat(globalKeys.searchFilterMaxDurationKey, durationsMap.upper.toFloat())
                        .putFloat(globalKeys.searchFilterRadiusKey, searchOptionsModel.radius).apply()

                // apply() commits the preferences asynchronously, so this line runs without
                // waiting for the disk write.
                fragment.analyticsController.trackEvent("Change Search Filters")

                // Return the filter options to the parent fragment.
                val returnOptions = Bundle()
                // The result is posted before navigating back, so it is already waiting under
                // REQUEST_KEY_SEARCH_FILTER when the parent resumes.
                returnOptions.putParcelable("KEY_SEARCH_FILTER", fragment.searchOptionsModel)
                fragment.parentFragmentManager.setFragmentResult("REQUEST_KEY_SEARCH_FILTER", returnOptions)

                // Navigate back.
                (fragment.activity as? MainActivity)?.onBackPressed()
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
                val fragment = target as Fragment
                // When user taps the back button, just pop the waypoint icon selection fragment.
                NavHostFragment.findNavController(fragment).popBackStack()
            }

            7     -> {
                val viewHolder = target as ColorSwatchViewHolder
                // Notify the click listener of the color that was selected.
                viewHolder.clickListener.onColorSelected(viewHolder.selectedColor)
            }
            else  -> {
                val elevationChart = target as ElevationChart

                // Start the fade of the info banner.
                elevationChart.infoBannerVisible = false
                elevationChart.infoBanner.animate().alpha(0f).setListener(
                                AnimationVisibilityListener(elevationChart, 0)
                        ).start()

                // Reset the chart to fit within the view.
                val chart = elevationChart.chart
                chart.fitScreen()
                chart.viewPortHandler.setMaximumScaleX(1.0f)

                // This reports scale 1.0 so anything following the scale matches the reset view.
                elevationChart.onScaleChanged(1.0f)
            }
        }
    }
}
