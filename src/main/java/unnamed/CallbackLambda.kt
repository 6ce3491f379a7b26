package unnamed

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.findNavController
import androidx.work.JobListenableFuture
import com.amplitude.analytics.connector.Identity
import com.amplitude.experiment.evaluation.EvaluationEngineImpl
import com.amplitude.experiment.util.Lock
import com.amplitude.experiment.util.LockResult
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.LoggingInFragment
import com.dalsatix.activities.auth.PrivacyPolicyFragment
import com.dalsatix.activities.lorrirex.LorriRexAddressResultAdapter
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetLayerDetailsFragment
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment
import com.dalsatix.activities.mapmenu.OverlaySearchResultsFragment
import com.dalsatix.activities.mapmenu.PremiumOverlaysSection
import com.dalsatix.activities.mapmenu.SavedItemTile
import com.dalsatix.activities.mapmenu.SavedItemTileAdapter
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.search.CategorySearchFragment
import com.dalsatix.activities.sharing.EmailListAdapter
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment
import com.dalsatix.data.MapPresetLayer
import com.dalsatix.databinding.ReauthFragmentBinding
import com.dalsatix.elementpages.adapters.ElementChildItemListAdapter
import com.dalsatix.elementpages.ui.ElementPageFragment
import com.dalsatix.elementpages.ui.ElementStatsFragment
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.search.CategorySearchResultsAdapter
import com.dalsatix.search.MarkerCategory
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.util.ItlyEventSource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * caseId picks the branch, and each branch casts receiver and p1 to its own types, so a mismatched
 * pairing throws ClassCastException when invoked.
 */
class CallbackLambda(val receiver: Any, val caseId: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val name = p1 as String
                // True when the name is not one of the deep link's declared argument names.
                return !(receiver as NavDeepLink).argumentsNames.contains(name)
            }

            1 -> {
                val s = p1 as Throwable?
                val future = (receiver as JobListenableFuture).b
                // A null throwable means normal completion, and require throws
                // IllegalArgumentException unless the future is already done.
                if (s == null) {
                    require(future.isDone)
                } else if (s is CancellationException) {
                    // Cancellation cancels the future with interruption instead of recording an
                    // exception.
                    future.cancel(true)
                } else {
                    // Records the cause when one exists, otherwise the throwable itself.
                    future.setException(s.cause ?: s)
                }
                return Unit
            }

            2 -> {
                val identity = p1 as Identity
                (receiver as Lock).notify(LockResult.Success(identity))
                return Unit
            }

            3 -> {
                val s = p1 as String
                return (receiver as EvaluationEngineImpl).parseDouble(s)
            }

            4 -> {
                // Any Number is narrowed to Int; with no listener set, nothing is called.
                val position = (p1 as Number).toInt()
                (receiver as ImageViewerDialog).d.imageChangeListener?.onImageChange(position)
                return Unit
            }

            5 -> {
                val activity = p1 as ActivityType?
                if (activity != null) {
                    val f = receiver as ActivitiesMenuFragment
                    f.activitiesMenuRecentsAdapter.selectedActivityId = activity.id
                    f.activitiesMenuAdapter.selectedActivityId = activity.id
                    // Tracking, selection and dismissal happen only when no requested id is
                    // pending.
                    if (f.viewModel.requestedSelectedActivityId == null) {
                        f.analyticsController.track(ActivitySelectedEventLambda(0, activity, f))
                        f.selectedActivityId = activity.id
                        f.viewModel.onActivitySelected(activity)
                        f.dismiss()
                    }
                    // Cleared whether or not the selection was applied, so a requested id affects
                    // a single emission.
                    f.viewModel.requestedSelectedActivityId = null
                }
                return Unit
            }

            6 -> {
                val callback = p1 as OnBackPressedCallback
                (receiver as AuthActivity).logger
                return Unit
            }

            7 -> {
                // On success the login is finished before navigating; on failure the failure
                // handler runs with no error.
                if (p1 as Boolean) {
                    val f = receiver as LoggingInFragment
                    f.accountController.finishLogin()
                    f.navigateAfterAuth(true)
                } else {
                    (receiver as LoggingInFragment).onAuthFailure(null)
                }
                return Unit
            }

            8 -> {
                val isUserInEU = p1 as Boolean
                val f = receiver as PrivacyPolicyFragment
                f.activityMainCoroutineScope.launch(block = PrivacyPolicyLaunchLambda(f, null))
                return Unit
            }

            9 -> {
                val expanded = p1 as Boolean
                val binding = receiver as ReauthFragmentBinding
                binding.moreOptionsExpanded = expanded
                // Applies the new expansion state immediately instead of on the next frame.
                binding.executePendingBindings()
                return Unit
            }

            10 -> {
                val addrs = p1 as List<*>
                (receiver as LorriRexAddressResultAdapter).setLorriRexAddresses(addrs.toMutableList())
                (receiver as LorriRexAddressResultAdapter).clear()
                (receiver as LorriRexAddressResultAdapter).addAll(addrs)
                (receiver as LorriRexAddressResultAdapter).notifyDataSetChanged()
                return Unit
            }

            11 -> {
                val profiles = p1 as List<*>
                (receiver as LorriRexViewModel).newsletterTypesData.postValue(profiles.map { it as LorriRexType })
                return Unit
            }

            12 -> {
                val activeLayerKeys = p1 as Set<*>
                val f = receiver as MapOverlayLayerDetailsFragment
                // Keys are compared as strings, and refresh learns whether this source is among
                // the active layers.
                f.refreshSourceInfo(activeLayerKeys.find { it as String == f.source.sourceKey } != null)
                return Unit
            }

            13 -> {
                // At the root of the back stack the map menu drawer is hidden rather than
                // navigating up.
                if ((receiver as MapPresetDetailsFragment).findNavController().getPreviousBackStackEntry() == null) {
                    (receiver as MapPresetDetailsFragment).app.mainActivity.hideMapMenuDrawer()
                } else {
                    (receiver as MapPresetDetailsFragment).findNavController().navigateUp()
                }
                return Unit
            }

            14 -> {
                val mapPresetLayer = p1 as MapPresetLayer
                // Matches a preset layer to this map source by key.
                return mapPresetLayer.key == (receiver as MapSource).sourceKey
            }

            15 -> {
                val activeLayerKeys = (p1 as DisplayMapPreset).layerSources
                val f = receiver as MapPresetLayerDetailsFragment
                // Refresh learns whether any layer in the preset shares this source's key.
                f.refreshSourceInfo(activeLayerKeys.find { it.sourceKey == f.source.sourceKey } != null)
                return Unit
            }

            16 -> {
                // The flag is reset after showing, so the same true value does not show the
                // paywall again.
                if (p1 as Boolean) {
                    (receiver as MapPresetMainMenuFragment).app.mainActivity.showPaywall(
                        PaywallTriggerSource.PremiumLayer
                    )
                    (receiver as MapPresetMainMenuFragment).viewModel.showPaywallLiveData.value = false
                }
                return Unit
            }

            17 -> {
                val mouseMarkers = p1 as List<*>
                val waypointTile = mouseMarkers.find {
                    (it as MarkerCategory).type == MarkerCategoryType.WAYPOINTS
                } as MarkerCategory?
                val tilesHidden = waypointTile?.enabled()?.not() ?: true
                // Tiles follow the order of defaultMarkerCategories, and a category absent from
                // the emitted list gets no tile.
                val tiles = ArrayList<SavedItemTile>()
                // the waypoint labels tile is flagged when waypoints are missing or disabled
                MapPresetMainMenuFragment.defaultMarkerCategories.forEach { markerType->
                    (mouseMarkers.find { (it as MarkerCategory).type == markerType } as MarkerCategory?)?.let { marker ->
                        tiles.add(SavedItemTile(marker, marker.enabled(),
                            markerType == MarkerCategoryType.WAYPOINT_LABELS
                                    && tilesHidden)
                        )
                    }
                }
                (receiver as SavedItemTileAdapter).submitList(tiles)
                return Unit
            }

            18 -> {
                (receiver as OverlayDetailsFragment).findNavController().navigateUp()
                return Unit
            }

            19 -> {
                val sources = p1 as List<*>
                (receiver as OverlaySearchResultsFragment).updateSourcesList(
                    sources,
                    sources.associate { it as MapSource to "Feature / Weather Overlays" }
                )
                return Unit
            }

            20 -> {
                // Acts only when the new value differs from the current layered-maps setting.
                if (p1 as Boolean != (receiver as PremiumOverlaysSection).b.layerMapsEnabled) {
                    // With premium privileges the requested value is stored and every map reloads
                    // its layers.
                    if ((receiver as PremiumOverlaysSection).e.hasPremiumPrivileges) {
                        (receiver as PremiumOverlaysSection).c.putBoolean(
                            (receiver as PremiumOverlaysSection).f.KEY_LAYERED_MAPS,
                            p1 as Boolean,
                        )
                        (receiver as PremiumOverlaysSection).d.maps.forEach { it.reloadLayers() }
                    } else {
                        (receiver as PremiumOverlaysSection).c.putBoolean(
                            (receiver as PremiumOverlaysSection).f.KEY_LAYERED_MAPS,
                            false,
                        )
                        // Without premium the stored flag is forced to false, and the paywall
                        // appears only when enabling was attempted.
                        if (p1 as Boolean) {
                            (receiver as PremiumOverlaysSection).g.mainActivity.showPaywall(
                                PaywallTriggerSource.LayeredMaps,
                            )
                        }
                    }
                }
                return Unit
            }

            21 -> {
                val callback = p1 as OnBackPressedCallback
                (receiver as OnboardingActivity).closeToMainMap()
                return Unit
            }

            22 -> {
                val items = p1 as CategorySearchResultsAdapter?
                (receiver as CategorySearchFragment).binding.adapter = items
                (receiver as CategorySearchFragment).binding.executePendingBindings()
                // A null adapter or zero items shows the empty state and hides the list.
                if (items != null && items.itemCount > 0) {
                    (receiver as CategorySearchFragment).binding.layoutFragmentSearchCategoriesEmptyState
                        .linearLayoutSearchEmptyState.visibility = View.GONE
                    (receiver as CategorySearchFragment).binding.recyclerViewFragmentCategorySearch
                        .visibility = View.VISIBLE
                } else {
                    (receiver as CategorySearchFragment).binding.layoutFragmentSearchCategoriesEmptyState
                        .linearLayoutSearchEmptyState.visibility = View.VISIBLE
                    (receiver as CategorySearchFragment).binding.recyclerViewFragmentCategorySearch
                        .visibility = View.GONE
                }
                return Unit
            }

            23 -> {
                val recipients = p1 as List<*>
                (receiver as EmailListAdapter).setData(recipients.map { it as String })
                return Unit
            }

            24 -> {
                val url = p1 as String
                (receiver as ProfileMenuWebviewFragment).log.info("observed url with tokens from post")
                // The URL is loaded only while tokens are missing and the webview is visible.
                if (!(receiver as ProfileMenuWebviewFragment).viewModel.hasTokens()
                    && (receiver as ProfileMenuWebviewFragment).binding.communityWebview.visibility == View.VISIBLE
                ) {
                    (receiver as ProfileMenuWebviewFragment).binding.communityWebview.loadUrl(url)
                }
                return Unit
            }

            25 -> {
                val elements = p1 as List<*>
                (receiver as ElementChildItemListAdapter).submitList(elements.map { it as ElementModelChildData })
                return Unit
            }

            26 -> {
                (receiver as ElementPageFragment).updateMenuVisibility()
                return Unit
            }

            27 -> {
                val cancelled = p1 as Boolean
                val f = receiver as ElementStatsFragment
                val drawerId = f.parentDrawerId
                // Without a parent drawer id nothing changes.
                if (drawerId != null) {
                    val activity = f.requireActivity() as MainActivity
                    val drawerSheet = activity.getBottomDrawerForId(drawerId)
                    // The element is hidden from the main map only when the parent drawer exists
                    // and is visible.
                    if (drawerSheet?.isDrawerVisible == true) {
                        f.elementViewModel.showOnMainMap(false)
                    }
                }
                return Unit
            }

            28 -> {
                val behavior = p1 as MainMapBehavior
                behavior.startWaypointEditing(receiver as Waypoint, ItlyEventSource.DISAMBIGUATION_DRAWER)
                return Unit
            }

            else -> {
                // pairs each line coordinate with the altitude of the matching elevation point
                val toPoints = p1 as List<*>
                val thisPoints = (receiver as LineString).coordinates()
                val iter1 = thisPoints.iterator()
                val iter2 = toPoints.iterator()
                val points = mutableListOf<Point>()
                // Stops at the shorter list, so extra coordinates or elevation points are dropped;
                // for example, 5 coordinates and 3 elevation points give 3 points.
                while (iter1.hasNext() && iter2.hasNext()) {
                    val coordinate = iter1.next()
                    val toVal = iter2.next() as Point
                    // Longitude and latitude always come from the line; only the altitude is taken
                    // from the elevation point.
                    points.add(Point.fromLngLat(coordinate.longitude(), coordinate.latitude(), toVal.altitude()))
                }
                return points
            }
        }
    }
}
