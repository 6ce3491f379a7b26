/*
 * Serves several unrelated click actions from one View.OnClickListener, choosing the action by the
 * integer kind given at construction. Each branch casts firstArg and secondArg to the types it
 * expects, so a mismatched pairing throws ClassCastException on the click. The branches close a
 * paywall, select a routing maneuver, start a map download, leave a save screen, open a search
 * result, and pass a screenshot URI to an adapter callback.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.paywall.PaywallValueCardType
import com.dalsatix.routing.RoutingManeuverListAdapter
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.search.CategorySearchResultsAdapter
import com.dalsatix.settings.ScreenshotIconAdapter

class MultiClickListener(private val kind: Int, private val firstArg: Any, private val secondArg: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val close = firstArg as ImageView
                val paywallCarouselFragment = secondArg as PaywallCarouselFragment
                // A close button with alpha below 0.1, for example 0.05, ignores the click. At 0.1
                // or above, the onboarding upsell is marked as viewed, the close is tracked, and
                // the activity is finished.
                if (close.alpha < 0.1f) {
                    return
                } else {
                    paywallCarouselFragment.settingsController
                        .putBoolean(paywallCarouselFragment.settingsKeys.KEY_VIEWED_ONBOARDINGUPSELL, true)
                    paywallCarouselFragment.analyticsController
                        .track(SwitchRunnable(paywallCarouselFragment, 14))
                    val activity = paywallCarouselFragment.requireActivity()
                    val model = paywallCarouselFragment.viewModel
                    model.onActivityClose(activity)
                    activity.finish()
                }
            }

            2 -> {
                val holder = firstArg as RoutingManeuverListAdapter.ManeuverViewHolder
                val maneuver = secondArg as TrackDirectionManeuver
                holder.behavior.selectManeuver(maneuver)
            }

            3 -> {
                val drawer = firstArg as BottomSheetDrawerFragment
                val fragment = secondArg as MapDownloadOptionsFragment
                // With drawer state 3, the download check runs only if both the source rows and
                // the overall size have values. In any other state the drawer is only expanded, so
                // that click never starts a download.
                if (drawer.state == 3) {
                    val rowInfoViewModel = fragment.viewModel
                    val rowInfos = rowInfoViewModel
                        .sourceRowInfoLiveData.value as List<MapSourceRowInfo>?
                    if (rowInfos != null) {
                        val sizeViewModel = fragment.viewModel
                        val totalSize = sizeViewModel.overallSize.value as Long?
                        if (totalSize != null) {
                            val mapDownloadCreationUtils = fragment.mapDownloadCreationUtils
                            // Both LiveData values are read at click time; a null in either one
                            // skips the check without any feedback. The check gets a
                            // MultiCallbackDispatcher built from the fragment and 14.
                            mapDownloadCreationUtils.checkSaveDownloadsPossible(rowInfos, totalSize.toLong(),
                                MultiCallbackDispatcher(fragment, 14))
                        }
                    }
                } else {
                    drawer.expand()
                }
            }

            4 -> {
                val fragment = firstArg as SaveObjectFragment
                val drawer = secondArg as BottomSheetDrawerFragment
                val mainActivity = fragment.mainActivity
                // Restores the main map behavior before hiding the drawer, then asks the view
                // model for an elevation lookup.
                mainActivity.getMapFragment().showMainMapBehavior()
                drawer.hide(true)
                fragment.viewModel.lookupElevation()
            }

            5 -> {
                val holder = firstArg as CategorySearchResultsAdapter.ViewHolder
                val model = secondArg as ElementModel
                val adapter = holder.adapter
                adapter.hikeSearchUriHandler.launchElementModelInSearch(model)
                // The model's analytics properties are copied into a mutable map so the category
                // and origin keys can be added; existing keys with those names are overwritten.
                val properties = adapter.analyticsController
                    .createElementModelProperties(model).toMutableMap()
                properties["category"] = adapter.searchCategory.toString()
                properties["event origin"] = "search categories fragment"
                adapter.analyticsController.track("Select Search Result", properties)
                val resultSelectedListener = adapter.resultSelectedListener
                // The listener is optional; with none set, the search launch and the tracking
                // above still happen.
                if (resultSelectedListener != null) {
                    resultSelectedListener.onResultSelected()
                }
            }

            else -> {
                // Any kind not matched above, 1 included, lands here and casts the arguments to
                // ScreenshotIconAdapter and Uri.
                val adapter = firstArg as ScreenshotIconAdapter
                val uri = secondArg as Uri
                adapter.itemClick.invoke(uri)
            }
        }
    }
}
