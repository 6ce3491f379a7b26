@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.os.Bundle
import android.view.View
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.details.TrackDetails
import com.dalsatix.activities.details.WaypointDetails
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior2
import com.dalsatix.navigation.TabletMapNavHostFragment
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import app.data.Photo
import app.data.Track
import app.emojipicker.b_2
import app.mapmenu.MapSourceManagerAdapter
import ll.HiltContextWrapper
import app.bottomsheet.BottomSheetDestination
import app.bottomsheet.BottomSheetNavHostFragment
import app.bottomsheet.BottomSheetNavigator
import app.bottomsheet.NavCrossTabDestination
import androidx.core.os.BundleCompat

/**
 * Two-argument callback shared by fragment result listeners, header merging and the flow
 * context check; [kind] selects the behaviour and [wrapped] is the object it acts on.
 */
class FragmentResultHandler(
    private val wrapped: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts wrapped, key and value to the types for its kind. A mismatch throws
     * ClassCastException. The return is Unit, null or, for the last kind, the updated count.
     */
    override fun invoke(key: Any?, value: Any?): Any? = when (kind) {

        0 -> (wrapped as FeaturesListFragment).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "KEY_ELEMENT_DELETED") {
                val elementId = result.getLong("KEY_ELEMENT_ID", -1L)
                val elementType = result.getString("KEY_ELEMENT_TYPE")
                // -1 marks a missing id, and both id and type are needed to match an element.
                if (elementId != -1L && elementType != null) {
                    val model = viewModel
                    val elements = model.elements
                    // Observers are updated only when something was removed. toList publishes a
                    // copy, not the mutable list.
                    if (elements.removeAll(ElementIdTypeFilter(elementId, elementType))) {
                        model.displayedElements.value = elements.toList()
                        model.isListEmpty.value = elements.isEmpty()
                    }
                }
            }
            Unit
        }

        1 -> (wrapped as TrackDetails).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "select_privacy_access_level_request_key") {
                val privacyAccessLevelIndex = result.getInt("selected_privacy_access_level", -1)
                // -1 and out-of-range indexes are ignored rather than indexing the enum array.
                if (privacyAccessLevelIndex >= 0 && privacyAccessLevelIndex < PrivacyAccessLevel.values().size) {
                    val selectedPrivacyAccessLevel = PrivacyAccessLevel.values()[privacyAccessLevelIndex]
                    val track = item as Track
                    // The track is saved and the list refreshed only when the level actually
                    // changes.
                    if (track.privacyAccessLevel != selectedPrivacyAccessLevel) {
                        track.privacyAccessLevel = selectedPrivacyAccessLevel
                        if (selectedPrivacyAccessLevel != null) {
                            track.isPublic = selectedPrivacyAccessLevel.toLegacyBoolean()
                        }
                        (item as Track).runAsync(null, true, false)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            null
        }

        2 -> (wrapped as WaypointDetails).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "select_photo_visibility_request_key") {
                val isPublic = result.getBoolean("selected_public", false)

                // Photos are updated even when the waypoint already matched. The adapter refreshes
                // once however many rows changed.
                var didChange = false
                val wpt = item as Waypoint
                if (wpt.isPublic() != isPublic) {
                    wpt.isPublic = isPublic
                    wpt.launchOnIoScope(null, true, false)
                    didChange = true
                }
                for (childPhoto in (item as Waypoint).getChildRows() as ArrayList<Photo>) {
                    if (childPhoto.isPublic != isPublic) {
                        childPhoto.isPublic = isPublic
                        childPhoto.launchAsync(null, true, false)
                        didChange = true
                    }
                }

                if (didChange) {
                    adapter.notifyDataSetChanged()
                }
            }
            null
        }

        4 -> (wrapped as b_2).run {
            n0(key as String, value as List<String>)
            Unit
        }

        5 -> (wrapped as MapSourceManagerAdapter).run {
            listener.onSourceToggled(key as MapSource, value as Boolean)
            Unit
        }

        6 -> (wrapped as MapFragment).run {
            val result = value as Bundle
            // A missing flag reads as false and only logs a warning.
            val isSuccess = result.getBoolean("paywall_result_was_successful")

            when {
                isSuccess -> {
                    // Only route planning updates after a purchase. The footer button stays
                    // visible while a subscription is still needed.
                    when (val currentBehavior = currentMapBehavior) {
                        is RoutePlanningBehavior2 -> currentBehavior.run {
                            mainActivity?.toolbar?.routePlanner = routePlanner

                            binding?.footerButton?.run {
                                visibility = if (needsSubscription()) View.VISIBLE else View.GONE
                            }
                        }
                    }
                }
                else -> logger.warn("Paywall result sent via FragmentResultListener was not a purchase.")
            }
            Unit
        }

        7 -> (wrapped as SearchFragment).run {
            val requestKey = key as String
            val result = value as Bundle
            if (requestKey == "REQUEST_KEY_SEARCH_FILTER") {
                val filter = BundleCompat.getParcelable(
                    result,
                    "KEY_SEARCH_FILTER",
                    DiscoverOptionsModel::class.java
                ) as DiscoverOptionsModel?
                if (filter != null) {
                    val model = viewModel
                    val filterOptions = model.filterOptions
                    // The filter is applied only if one is already set, then results are reloaded.
                    val currentFilter = filterOptions.value as DiscoverOptionsModel?
                    if (currentFilter != null) {
                        // Location, sort and area stay; the other options come from the chosen filter.
                        filterOptions.value = DiscoverOptionsModel(
                            filter.elevationGain,
                            filter.hikeDifficulty,
                            filter.hikeLength,
                            currentFilter.location,
                            currentFilter.sort,
                            filter.distance,
                            currentFilter.area,
                            filter.resultTypes
                        )
                        model.refreshResults()
                    }
                }
            }
            Unit
        }

        8 -> (wrapped as BottomSheetNavHostFragment).run {
            val destination = key as BottomSheetDestination
            val args = value as Bundle?
            navigator?.onNavigate?.invoke(destination, args)
            Unit
        }

        9 -> (wrapped as TabletMapNavHostFragment).run {
            val destination = key as BottomSheetDestination
            val args = value as Bundle?
            if (destination.destinationId == R.navigation.search_nav_graph) {
                NavCrossTabDestination("crosstab")
                val provider = navigationController?.navHost?.navigatorProvider
                if (provider != null) {
                    provider.getNavigator("crosstab")
                    // The navigator registered as "crosstab" never has the type needed here.
                    throw ClassCastException()
                }
            } else {
                // Other destinations go to the "bottomsheet" navigator. Nothing happens if there
                // is no nav host yet.
                val provider = navigationController?.navHost?.navigatorProvider
                if (provider != null) {
                    val navigator = provider.getNavigator("bottomsheet") as BottomSheetNavigator
                    navigator.onNavigate.invoke(destination, args)
                }
            }
            Unit
        }

        12 -> (wrapped as EditWaypointFragment).run {
            val result = value as Bundle
            val context = getContext()
            if (context != null) {
                val folderId = result.getLong("parent folder id")
                viewModel.onParentFolderSelected(folderId, context as HiltContextWrapper)

                setupFooter()
            }
            Unit
        }

        // Kinds not listed here do nothing.
        else -> Unit
    }
}
