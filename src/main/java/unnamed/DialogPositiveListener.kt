/*
 * Routes a dialog button click to one of many unrelated actions, chosen by the integer classId
 * fixed at construction, with target as the object that action works on. Each branch casts target
 * to the type it expects, so a classId paired with the wrong target type throws
 * ClassCastException. Depending on the branch, the target's settings, view models, downloads or
 * navigation are updated, or a network delete is sent. The id argument is read only by the
 * saved-list branch, and any classId without its own branch falls to the enter-name dialog branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Process
import android.widget.CompoundButton
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.SwitchPreference
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.activities.details.actions.LookupElevationsAction
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment
import com.dalsatix.activities.savedLists.SavedListWithSwitcher
import com.dalsatix.activities.sharing.InvitationOptionsDeleteCallback
import com.dalsatix.activities.sharing.InvitationOptionsFragment
import com.dalsatix.activities.sharing.UserAccessOptionsFragment
import com.dalsatix.auth.LogoutAlertDialog
import com.dalsatix.activities.sharing.RemoveAccessStatusResponse
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.locations.Track
import com.dalsatix.maps.MapDownloadStatus
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.subscription.EndPoint
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.Connectivity

class DialogPositiveListener(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        when (classId) {
            0 -> {
                // Reset the app directory and restart the process
                val activity = target as MainActivity
                activity.settingsController.putString(activity.settingsKeys.KEY_APP_DIR, null)
                Process.killProcess(Process.myPid())
            }
            1 -> {
                val action = target as LookupElevationsAction
                // The lookup starts in both cases, but a result observer is attached only when
                // connected, and the toast differs between the online and offline start.
                if (Connectivity.isConnected(action.app.mainActivity)) {
                    val elevationLiveData = action.missingElevationLookupController.startLookup(action.mapItem)
                    if (elevationLiveData != null) {
                        // The main activity is the lifecycle owner, so results stop being
                        // delivered once it is destroyed.
                        elevationLiveData.observe(action.app.mainActivity, EventObserver(8, ShowElevationLookupToast))
                    }
                    UIUtils.showDefaultToast(R.string.lookup_elevations_started)
                } else {
                    action.missingElevationLookupController.startLookup(action.mapItem)
                    UIUtils.showDefaultToast(R.string.lookup_elevations_started_offline)
                }
            }
            2 -> {
                val viewLifecycleOwner: MapPresetDetailsFragment = target as MapPresetDetailsFragment
                // A null result from deletePreset leaves the details open; otherwise they close
                // when the returned event fires on the fragment's view lifecycle.
                val eventLiveData = viewLifecycleOwner.viewModel.deletePreset()
                if (eventLiveData != null) {
                    eventLiveData.observe(viewLifecycleOwner.viewLifecycleOwner) { viewLifecycleOwner.closeDetails() }
                }
            }
            3 -> {
                val viewLifecycleOwner: OverlayDetailsFragment= target as OverlayDetailsFragment
                // When delete returns null the screen stays; otherwise it navigates up once the
                // event fires.
                val eventLiveData = viewLifecycleOwner.viewModel.delete()
                if (eventLiveData != null) {
                    eventLiveData.observe(viewLifecycleOwner.viewLifecycleOwner) { viewLifecycleOwner.findNavController().navigateUp() }
                }
            }
            4 -> {
                val lifecycleOwner: SavedListWithSwitcher= target as SavedListWithSwitcher
                // id is the clicked item index and indexes MenuCategory.values(), so item order
                // must match enum order; for example, id 2 picks the third category and stores 2
                // under saved.type, and an id past the last category throws.
                lifecycleOwner.setListFragment(MenuCategory.values()[id].provider.invoke() as Fragment)
                lifecycleOwner.settingsController.putInt("saved.type", id)
            }
            5 -> {
                val webCallback = (target as InvitationOptionsFragment).httpUtils
                // The invitation id from the fragment arguments fills the %d in the path; getInt
                // yields 0 when the key is absent.
                val urlBuilder: String = EndPoint.gaiaGpsUrl("api/objects/invitation/%d/", target.requireArguments().getInt("id"))
                webCallback.delete(urlBuilder, InvitationOptionsDeleteCallback())
                // The screen is popped as soon as the delete is sent, without waiting for its
                // callback.
                target.app().mainActivity.popBackStack()
            }
            6 -> {
                val fragment = target as UserAccessOptionsFragment
                // getString returns null when unique_id is absent, and the string template then
                // inserts the text null into the path.
                val url: String = EndPoint.gaiaGpsUrl("api/objects/sharedfolderaccess/${fragment.requireArguments().getString("unique_id")}/")
                val wc = fragment.httpUtils
                wc.delete(url, RemoveAccessStatusResponse())
                fragment.app().mainActivity.popBackStack()
            }
            7 -> {
                val context: Context = (target as LogoutAlertDialog).context
                // Logout proceeds only when the dialog's context is an Activity; any other context
                // makes the click do nothing.
                val activity: Activity? = context as? Activity
                if (activity != null) {
                    activity.startActivity(AuthActivity.createLogoutIntent(activity))
                    activity.finish()
                }
            }
            8 -> {
                // A dialog that is not an AlertDialog, or one without a text_input view, makes the
                // click a no-op.
                val alertDialog = dialog as? AlertDialog ?: return
                val entry = alertDialog.findViewById<EditText>(R.id.text_input) ?: return
                // Blank notes are stored as null
                val notes = entry.text
                (target as ElementViewModel).updateNotes(if (notes.isNullOrBlank()) null else notes.toString())
            }
            9 -> {
                val s = target as ElementViewModel
                // Deletion starts only from SAVED or DELETE_FAILED, so a failed delete can be
                // retried; a null or any other state does nothing.
                val state = s.savedState.value as ElementSavedState?
                if (state != null && (state == ElementSavedState.DELETE_FAILED || state == ElementSavedState.SAVED)) {
                    s.elementModelLoader.deleteElementModelAsync(s.elementModel, "element page fragment menu", s)
                }
            }
            // Branches 10 and 11 skip silently on a null target, while 12, 13 and 16 throw on null
            // through the not-null assertion.
            10 -> (target as Runnable?)?.run()
            11 -> (target as Track.InteractiveDeleteListener?)?.onComplete(false)
            12 -> (target as CompoundButton?)!!.setChecked(true)
            13 -> MapApplication.getInstance().mapDownloadController.enqueueMapDownload((target as MapDownloadStatus?)!!.mapDownload.id, true)
            14 -> (target as AreaPlanningBehavior).viewModel.confirmClear()
            15 -> {
                (target as SwitchPreference).setChecked(false)
                dialog!!.dismiss()
            }
            16 -> {
                val c = target as MapApplication?
                // "Don't show again" stores the flag that the power-save warning checks.
                c!!.settingsController.putBoolean("warnings.low_power_mode.never_show", true)
            }
            else -> {
                // Every unmatched classId lands here; this cast sits outside the try, so a wrong
                // target type is thrown rather than logged.
                val enmgr = target as EnterNameDialog
                try {
                    dialog!!.cancel()
                    if (enmgr.listener != null) {
                        enmgr.listener!!.cancelButtonAction(enmgr)
                    }
                } catch (e: Exception) {
                    EnterNameDialog.logger.error("Error in enter name dialog negative on click listener", e)
                }
            }
        }
    }
}
