package app.ui2

import com.dalsatix.util.safeNavigate
import androidx.navigation.fragment.NavHostFragment
import com.dalsatix.util.showDefaultToast
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.dalsatix.subscription.AccountController
import app.subscription.ChangeEmailCallback
import com.dalsatix.subscription.EndPoint
import app.archive.ArchiveClickHandler
import app.archive.ArchiveConfirmListener
import app.elementpage.MultiCallback
import app.photo.DialogClickListener
import app.coroutines.TaskLauncher
import app.coroutines.TaskScope
import app.details.actions.DetailItemAction
import app.details.DetailsHolder
import app.dialogs.DialogBuilder
import app.mapinfo.MapInfoTask
import app.presetmenu.OverlaySearchItem
import app.presetmenu.PresetSelectionItem
import app.prompts.PromptDialogFragment
import app.providers.ProviderSettingsFragment
import app.screens.ScreenCloser
import app.util3.AmpliEventSource
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TripComputer
import com.dalsatix.activities.details.BaseDetailsFragment
import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment
import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.activities.onboarding.account.ChooseAuthenticationPathFragment
import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment
import com.dalsatix.activities.privacy.PrivacySelectorFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.community.globalProfile.ProfileActionBarMenu
import com.dalsatix.settings.ChangeEmailFragment
import com.dalsatix.statViews.CameraStat
import zendesk.classic.messaging.MessagingActivity

// Shared click listener; actionId selects which handler runs on target.
class ActionClickListener(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {
    /**
     * The target's type must match actionId, because each branch casts target without a check and
     * a mismatch throws ClassCastException. Any id outside 0 to 28 falls to the last branch, which
     * expects a ScreenCloser.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 ->
                (target as BottomSheetDrawerFragment).onDrawerClicked()
            1 ->
                (target as PanelController).onPanelClicked()
            2 -> {
                val activity = target as MainActivity
                val overlay = activity.overlayView
                // A null overlay counts as hidden, so the click shows it. A visible overlay is
                // hidden instead, making this a toggle.
                if (overlay != null && overlay.visibility == View.VISIBLE) {
                    activity.hideOverlay()
                } else {
                    activity.showOverlay()
                }
            }
            3 ->
                (target as ActionPanel).close()
            4 -> {
                val activity = (target as TripComputer).activity as MainActivity
                val bundle = Bundle()
                // These keys tell the activities menu that it was opened from the trip computer
                // with state "new".
                bundle.putString("set_track_activity_location_key", "trip computer")
                bundle.putString("set_track_activity_state_key", "new")
                activity.navigate(R.id.navigate_to_activities_menu, bundle)
            }
            9 ->
                CameraStat.handleClick(target as CameraStat, view)
            10 -> {
                val menu = target as ProfileActionBarMenu
                menu.logger.value
                val bundle = Bundle()
                bundle.putString("profileLabelKey", menu.getString(R.string.profileMenuPrivacySettings))
                NavHostFragment.findNavController(menu).navigate(R.id.actionProfileMenuToPrivacySettings, bundle)
            }
            11 ->
                (target as BaseDetailsFragment).setExpanded(false)
            12 -> {
                val holder = target as DetailsHolder
                (holder.fragment as BaseDetailsFragment).runWithActivity(ItemClickListener(holder, 16))
            }
            13 -> {
                val fragment = (target as ArchiveClickHandler).fragment
                val activity = fragment.getActivity()
                // When the fragment is detached its activity is null, so no confirmation dialog is
                // shown.
                if (activity != null) {
                    val builder = DialogBuilder(activity, 0)
                    builder.setTitle(R.string.archive_confirmation_title)
                    builder.setMessage(R.string.archive_confirmation_message)
                    builder.setPositiveButton(R.string.yes, ArchiveConfirmListener(fragment, 0))
                    builder.setNegativeButton(R.string.no, null)
                    builder.show()
                }
            }
            14 ->
                (target as androidx.appcompat.app.l_2).dismiss()
            15 -> {
                val activity = target as MessagingActivity
                // This opens the system's details page for this app. The data URI must have the
                // form "package:<package name>".
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null))
                activity.startActivity(intent)
            }
            16 -> {
                val fragment = target as MapInfoFragment
                TaskLauncher.launch(
                    fragment.scope.value as TaskScope,
                    null,
                    null,
                    MapInfoTask(fragment, null, 0),
                    3
                )
            }
            17 ->
                (target as PromptDialogFragment).A(false, false)
            18 -> {
                val fragment = target as ChangeEmailFragment
                // Both inputs are deselected before the request is sent.
                fragment.binding.newEmailInput.isSelected = false
                fragment.binding.passwordInput.isSelected = false
                // Only a null email text skips the request; an empty string is still posted. The
                // progress view becomes visible before the post is sent.
                if (fragment.binding.newEmailInput.getText() != null) {
                    fragment.binding.progressView.visibility = View.VISIBLE
                    val authManager = fragment.authManager()
                    val newEmailAddress = fragment.binding.newEmailInput.getText().toString()
                    val password = fragment.binding.passwordInput.getText().toString()
                    AccountController.logger.info("Change email address")
                    // The request body carries the new email, the password and a fixed appcode.
                    // The callback receives the new address.
                    val params = HashMap<String, String>()
                    params["email"] = newEmailAddress
                    params["password"] = password
                    params["appcode"] = "gaia"
                    authManager.httpClient.post(
                        EndPoint.gaiaGpsUrl("api/user/v2/email/"),
                        params,
                        ChangeEmailCallback(authManager, newEmailAddress)
                    )
                }
            }
            19 -> {
                val fragment = target as MapMenuFragment
                val context = fragment.getContext()
                // If the fragment has no context, nothing happens. When offline, a message is
                // shown instead of navigating to the add-layers screen.
                if (context != null) {
                    if (!fragment.networkMonitor.isConnected()) {
                        context.showDefaultToast(R.string.internet_not_available, false)
                    } else {
                        NavHostFragment.findNavController(fragment).safeNavigate(R.id.action_add_layers, null)
                    }
                }
            }
            20 ->
                NavHostFragment.findNavController((target as OverlaySearchItem).controller.fragment).safeNavigate(R.id.map_preset_menu_to_overlay_search)
            21 -> {
                val activity = ((target as MapPresetMainMenuFragment).activity as? MainActivity)
                // Without an activity, or when it returns no map behavior, no menu is opened.
                if (activity != null) {
                    val behavior = activity.getMainMapBehavior()
                    behavior?.openMenu(AmpliEventSource.MAP_PACKS_MENU)
                }
            }
            22 ->
                NavHostFragment.findNavController((target as PresetSelectionItem).controller.fragment).safeNavigate(R.id.map_preset_menu_to_preset_selection)
            23 -> {
                val fragment = target as OverlayDetailsFragment
                val builder = DialogBuilder(fragment.requireActivity(), 0)
                val message = fragment.getString(
                    R.string.map_packs_overlay_remove_prompt,
                    fragment.mapSource.title
                )
                (builder.params as androidx.appcompat.app.g_2).g = message
                builder.setPositiveButton(
                    R.string.yes,
                    com.onesignal.notifications.internal.registration.impl.b_2(fragment, 7)
                )
                builder.setNegativeButton(R.string.no, DialogClickListener(23))
                builder.show()
            }
            25 -> {
                // The safe cast makes this a no-op when the host activity is not an
                // OnboardingActivity.
                val activity = (target as ChooseAuthenticationPathFragment).getActivity() as? OnboardingActivity
                activity?.showNextStep()
            }
            26 ->
                (target as PhotoVisibilitySelectorFragment).onCloseClicked()
            27 ->
                (target as PrivacySelectorFragment).onCloseClicked()
            28 -> {
                val fragment = target as ProviderSettingsFragment
                val activity: Activity? = fragment.application().mainActivity
                // Opening the item action needs a live main activity. It is skipped when that
                // activity is missing, finishing or destroyed, and also when no provider matches
                // providerKey.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val provider = fragment.locationProviderUtils.findProvider(fragment.providerKey)
                    if (provider != null) {
                        val mainActivity = fragment.application().mainActivity
                        val callback = MultiCallback(4, provider, fragment)
                        DetailItemAction(mainActivity, callback).open(provider)
                    }
                }
            }
            else ->
                (target as ScreenCloser).close()
        }
    }
}
