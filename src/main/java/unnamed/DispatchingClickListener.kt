/*
 * Routes a View click to one of many screen actions. The integer kind fixed at construction picks
 * a branch, and that branch casts the stored target to the type it expects before acting on it.
 * The match is only checked at click time, so a target whose type does not fit its kind fails with
 * ClassCastException on the first click, not when the listener is built. Branches navigate,
 * dismiss dialogs or fragments, close the map menu drawer, hand work to other listeners, or save
 * settings and send analytics events.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.dalsatix.R
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.FragmentNavigationDialogFragment
import com.dalsatix.activities.MainActivity
import app.auth.AuthIntents
import app.auth.ReauthBypassOption
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.auth.ReauthFragment
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.activities.details.actions.ChangeTrackColorAction
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingFragment
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment
import com.dalsatix.activities.privacy.PrivacySelectorFragment
import com.dalsatix.activities.savedLists.TrackSavedListRow
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.activities.search.SearchCategoriesFragmentDirections
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.activities.search.SearchFragmentDirections
import com.dalsatix.community.globalProfile.GlobalProfileMenuItem
import com.dalsatix.community.globalProfile.ProfileActionBarMenu
import com.dalsatix.databinding.CommunityWebviewFragmentBinding
import com.dalsatix.dialogs.CleanWebViewDialog
import com.dalsatix.mapSourceManager.AddMapSourceListFragment
import com.dalsatix.mapviews.behaviors.ElevationChartBehavior
import com.dalsatix.util.Connectivity
import com.dalsatix.util.ItlyReauthTrigger

import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn

/** Click listener whose action on [target] is selected by [kind]. */
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * v is nullable. Kinds 0, 24 and 25 force it non-null with !!, while kind 22 skips all of its
     * work when v is null.
     */
    override fun onClick(v: View?) {
        when(kind) {
            // The controller is looked up from the clicked view, so the view must sit inside a
            // navigation host.
            0 -> {
                (target as NavDirections).let {
                    Navigation.findNavController(v!!).navigate(it)
                }
            }
            2 -> {
                (target as BottomSheetDrawerFragment).let { it.handleBackPressed() }
            }
            // If the child back stack has entries, one is popped. Otherwise the whole dialog
            // closes, and dismissAllowingStateLoss lets it close even after its state has been
            // saved.
            3 -> {
                (target as FragmentNavigationDialogFragment).let {
                    if (it.childFragmentManager.backStackEntryCount == 0) {
                        it.dismissAllowingStateLoss()
                    } else {
                        it.childFragmentManager.popBackStack()
                    }
                }
            }
            4 -> {
                (target as MainActivity).let { it ->
                    it.showHideTabletSidebar()
                }
            }
            5 -> {
                (target as AbstractBaseDetails<*>).let {
                    it.showEnterNameDialog(false)
                }
            }
            6 -> {
                (target as DetailsRowAdapter).let {
                    // The header's camera button hands the main activity to the details' handler.
                    it.details.ensureMainActivity { activity -> it.details.cameraButtonSelected(activity as MainActivity) }
                }
            }
            7 -> {
                (target as DeleteRowAdapter).details.deleteButtonSelected()
            }
            // Kinds 8, 9, 19 and 20 only dismiss their target.
            8 -> {
                (target as com.dalsatix.activities.details.EndeavorDetailsPicker).let { it ->
                    it.dismiss()
                }
            }
            9 -> {
                (target as AlertDialog).let { it.dismiss() }
            }
            // Kinds 10, 11, 13, 16, 27 and 28 do the same thing for different target types: each
            // closes the map menu drawer through the app's main activity.
            10 -> {
                (target as com.dalsatix.activities.mapmenu.LayerSearchFragment).let {
                    it.app.mainActivity.hideMapMenuDrawer()
                }
            }
            11 -> {
                (target as com.dalsatix.activities.mapmenu.LayerSearchResultsFragment).let {
                    it.app.mainActivity.hideMapMenuDrawer()
                }
            }
            // Kinds 12 and 14 pass the click on to the adapter's listener as an add-tile request.
            12 -> {
                (target as com.dalsatix.activities.mapmenu.MapOverlayTileAdapter).let {
                    it.onMapOverlaysUpdatedListener.onAddTileClicked()
                }
            }
            13 -> {
                (target as com.dalsatix.activities.mapmenu.MapOverlaysFragment).let {
                    it.app.mainActivity.hideMapMenuDrawer()
                }
            }
            14 -> {
                (target as com.dalsatix.activities.mapmenu.MapPresetTileAdapter).let { it ->
                    it.onMapPresetTileClickedListener.onAddTileClicked()
                }
            }
            // This asks for confirmation before removing the overlay, with the map source title in
            // the message. Only the Yes button acts, through DialogPositiveListener with kind 3.
            // No passes a null listener, so the dialog just closes.
            15 -> {
                (target as OverlayDetailsFragment).let { fragment ->
                    AlertDialog.Builder(fragment.context)
                        .setMessage(
                            fragment.getString(
                                R.string.map_packs_overlay_remove_prompt,
                                fragment.mapSource.title
                            )
                        )
                        .setPositiveButton(
                            R.string.yes,
                            DialogPositiveListener(fragment, 3)
                        )
                        .setNegativeButton(R.string.no, null)
                        .show()
                }
            }
            16 -> {
                (target as com.dalsatix.activities.mapmenu.OverlaySearchFragment).let {
                    it.app.mainActivity.hideMapMenuDrawer()
                }
            }
            // Asks the onboarding view model to save the endeavors.
            18 -> {
                (target as EndeavorsOnboardingFragment).let {
                    it.viewModel.saveEndeavors()
                }
            }
            19 -> {
                (target as PhotoVisibilitySelectorFragment).let { it ->
                    it.dismiss()
                }
            }
            20 -> {
                (target as PrivacySelectorFragment).let { it ->
                    it.dismiss()
                }
            }
            // Nothing happens until the app reports that it is initialized, or when getTrack finds
            // no track for trackId.
            21 -> {
                (target as TrackSavedListRow).let { row ->
                    if (row.app.initialized) {
                        val track = row.locationProviderUtils.getTrack(row.trackId)
                        if (track != null) {
                            val mainActivity = row.app.mainActivity
                            // The action gets the main activity and a TrackColorListener built
                            // from the track and the row. actionSelected then runs it for this
                            // track.
                            ChangeTrackColorAction(mainActivity, TrackColorListener(track, row))
                                .actionSelected(track)
                        }
                    }
                }
            }
            // Navigates to the filters screen with options built from the categories view model,
            // then records the event with its origin.
            22 -> {
                (target as SearchCategoriesFragment).let {
                    v?.let { it2 ->
                        Navigation.findNavController(it2)
                            .navigate(
                                SearchCategoriesFragmentDirections
                                    .actionSearchCategoriesFragmentToSearchFiltersFragment(
                                        SearchFiltersFragment.getOptions(it.viewModel)
                                    )
                            )
                        it.analyticsController.track(
                            "Select Search Filters",
                            mutableMapOf("event origin" to "search categories fragment")
                        )
                    }
                }
            }
            // Applies the filters in order: persist the edited options, log the change, post them
            // as the REQUEST_KEY_SEARCH_FILTER result, and only then go back.
            23 -> {
                (target as SearchFiltersFragment).let {
                    it.run {
                        settingsController.putSearchOptionsModel(searchOptionsModel)
                        analyticsController.track("Change Search Filters")
                        setFragmentResult("REQUEST_KEY_SEARCH_FILTER",
                            Bundle().apply {
                                // The model that was just saved is sent under KEY_SEARCH_FILTER,
                                // so the caller receives the same options.
                                putParcelable(
                                    "KEY_SEARCH_FILTER",
                                    it.searchOptionsModel
                                )
                            })
                        requireActivity().onBackPressed()
                    }
                }
            }
            // Mirrors kind 22 from the main search screen, but it needs a non-null view and tags
            // the event with a different origin.
            24 -> {
                (target as SearchFragment).let {
                    Navigation.findNavController(v!!).navigate(
                        SearchFragmentDirections
                        .actionSearchFragmentToSearchFiltersFragment(
                            SearchFiltersFragment.getOptions(it.viewModel)
                        )
                    )
                    it.analyticsController.track(
                    "Select Search Filters",
                    mutableMapOf("event origin" to "search fragment")
                    )
                }
            }
            // Reauthentication starts only when the device is connected; offline, the click does
            // nothing.
            25 -> {
                (target as CommunityWebviewFragmentBinding).let { binding ->
                    val context = v!!.context
                    if (Connectivity.isConnected(context)) {
                        context.startActivity(
                            AuthIntents.createReauthIntent(
                                context,
                                ReauthBypassOption.CANCEL,
                                ItlyReauthTrigger.UNAUTHENTICATED_HOME,
                                LogIn.Context.REAUTH,
                                CreateAccount.Context.REAUTH
                            )
                        )
                        // Right after the sign-in flow is launched, the prompt is hidden and the
                        // web view container is shown, without waiting for the reauthentication
                        // result.
                        binding.signInView.visibility = View.GONE
                        binding.webviewSwipeRefresh.visibility = View.VISIBLE
                    }
                }
            }
            // Opens privacy settings, passing the localized privacy menu label under
            // profileLabelKey.
            26 -> {
                (target as ProfileActionBarMenu).let {
                    Bundle().let { bundle ->
                        bundle.putString(
                            "profileLabelKey",
                            it.getString(GlobalProfileMenuItem.PRIVACY.labelId)
                        )
                        it.findNavController().navigate(
                            R.id.actionProfileMenuToPrivacySettings,
                            bundle
                        )
                    }
                }
            }
            27 -> {
                (target as CleanWebViewDialog).let {
                    it.app.mainActivity.hideMapMenuDrawer()
                }
            }
            28 -> {
                (target as AddMapSourceListFragment).let {
                    it.app.mainActivity.hideMapMenuDrawer()
                }
            }
            else -> {
                (target as ElevationChartBehavior).let {
                    // Every kind not matched above, including 1 and 17, lands here. The target
                    // must then be an ElevationChartBehavior, which restores the main map
                    // behavior.
                    it.app.mainActivity.mapFragment.showMainMapBehavior()
                }
            }
        }
    }
}
