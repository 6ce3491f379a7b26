/*
 * Routes a dialog button or list click to one of many actions, chosen by caseId and carried out on
 * two untyped arguments cast to the types that case expects. Each branch casts first and second
 * before use, so a wrong pairing of caseId and arguments fails with ClassCastException at click
 * time. The int passed to onClick is a list position in some branches and a button id in others.
 * Some branches dismiss the dialog themselves, while the rest leave that to the dialog.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.activities.details.MapDownloadDetails
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter
import com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.Folder
import com.dalsatix.locations.MapItem
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.search.HikeSearchResultsAdapter
import com.dalsatix.settings.ContactSupportPreferenceDialog
import com.dalsatix.settings.PreferenceHelpFragment
import com.dalsatix.statViews.RecordButtonOnClickListener
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.Connectivity
import com.dalsatix.util.FileImporter
import com.dalsatix.util.showDefaultToast


class DialogClickListener(
  private val caseId: Int,
  private val first: Any?,
  private val second: Any?,
) : DialogInterface.OnClickListener {

  override fun onClick(di: DialogInterface, i: Int) {
    when (caseId) {
      0 -> {
        val details = first as FolderDetails
        val adapter = second as MapDownloadSavedListAdapter
        val logger = FolderDetails.LOG
        // The clicked position picks a map download from the adapter, which is then moved into the
        // folder this details screen shows.
        val realItem: MapDownload = adapter.getRealItem(i)
        details.app().locationProviderUtils.setParentFolder(
          3,
          realItem.guid,
          details.mapItem as Folder?,
        )
        // requery reloads the details so the moved download appears under the folder.
        details.requery()
      }
      1 -> {
        val actionItem = first as MapDownloadActionItem
        val activity = second as MainActivity
        val mapDownloadDetails: MapDownloadDetails = actionItem.details
        // Every layered map of the shown download is queued again with the flag true; an empty
        // layer list still shows the resuming toast.
        for (download in (mapDownloadDetails.mapItem as MapDownload).getLayeredMaps()) {
          mapDownloadDetails.mapDownloadController.enqueueMapDownload(download.id, true)
        }
        UIUtils.showDefaultToast(activity, R.string.resuming_download)
      }
      2 -> {
        val callback = first as FolderUtil.FolderChosenCallback
        val cursor = second as Cursor
        val util = FolderUtil
        // The cursor is closed only after the create-folder dialog is requested, so this branch
        // owns closing it.
        FolderUtil.showCreateFolderDialogNew(callback)
        cursor.close()
      }
      3 -> {
        val callback = first as FolderUtil.FolderViewedCallback
        val syncable = second as Syncable
        val util = FolderUtil
        // The callback is notified first; browsing to the parent happens only when the syncable
        // has one, so a top-level item stops after the notification.
        callback.onFolderViewed()
        val parentFolder = syncable.getParentFolder()
        if (parentFolder != null) {
          FolderUtil.browseToFolderItem(parentFolder, true)
        }
      }
      4 -> {
        val fragment = first as MapPresetDetailsFragment
        val source = second as MapSource
        // Removes the chosen source from the preset's view model.
        fragment.viewModel.removeSource(source)
      }
      5 -> {
        val activity: ComponentActivity = first as MainActivity
        val list = second as AbstractBaseSavedList<*>
        val companion = AbstractBaseSavedList.Companion
        // Position 0 opens a document picker for any file type, position 1 toggles showAll, and
        // any other position does nothing.
        if (i != 0) {
          if (i == 1) {
            list.showAll = !list.showAll
            // Saving before refreshList keeps the stored preference in step with what the list
            // shows.
            list.settingsController.putBoolean(list.showAllPreferenceKey, list.showAll)
            list.refreshList()
          }
        } else {
          val intent = Intent("android.intent.action.OPEN_DOCUMENT")
          intent.addCategory("android.intent.category.OPENABLE")
          intent.type = "*/*"
          // The picked document is delivered back to the activity with FileImporter's request code.
          activity.startActivityForResult(
            intent,
            FileImporter.READ_REQUEST_CODE,
          )
        }
      }
      7 -> {
        val model = first as ElementViewModel
        val definition = second as MapElementRowDefinition
        val companion = MapElementRowDefinition.Companion
        // Shows the element on the main map, then records an analytics event naming the element
        // page map as its origin.
        model.showOnMainMap(true)
        definition.analyticsController.track(
          "Show on Main Map",
          hashMapOf<String, Any>("event origin" to "element page fragment map"),
        )
      }
      8 -> {
        val model = first as ElementModel
        val model1 = second as ElementViewModel
        val companion = ElementViewModel.Companion
        // A track is deleted through interactiveDelete, which reports to the view model through
        // the callback; a waypoint is deleted at once and true is posted to currentItemDeleted. A
        // model of another type, or one without a source, is left untouched.
        if (model is TrackElementModel) {
          val track = model.sourceTrack
          if (track != null) {
            track.interactiveDelete(
              true,
              true,
              ElementViewModelCallback(model1),
              ElementViewModel::class.java.canonicalName,
            )
          }
        } else if (model is WaypointElementModel) {
          val waypoint = model.sourceWaypoint
          if (waypoint != null) {
            waypoint.delete(true)
            model1.currentItemDeleted.postValue(true)
          }
        }
        // The dialog is dismissed in every case, including when nothing was deleted.
        di.dismiss()
      }
      9 -> {
        val model = first as ElementViewModel
        val item = second as MapItem
        val companion = ElementViewModel.Companion
        val connected = Connectivity.isConnected(model.app)
        val lookupController = model.missingElevationLookupController
        val app = model.app
        // The lookup starts whether or not the device is online; only online results are observed
        // on the main activity, and the toast wording tells which path ran.
        if (connected) {
          val data = lookupController.startLookup(item)
          // startLookup may return null, in which case no observer is attached but the started
          // toast still shows.
          if (data != null) {
            val mainActivity = app.mainActivity
            val elevationObserver = LookupElevationsObserver(model)
            data.observe(mainActivity, ObserverWrapper(7, elevationObserver))
          }
          val mainActivity = app.mainActivity
          mainActivity.showDefaultToast(R.string.lookup_elevations_started)
        } else {
          lookupController.startLookup(item)
          val mainActivity = app.mainActivity
          mainActivity.showDefaultToast(R.string.lookup_elevations_started_offline)
        }
      }
      10 -> {
        val utils = first as MapDownloadCreationUtils
        val listener = second as MapDownloadCreationUtils.CheckCompleteListener
        val companion = MapDownloadCreationUtils.Companion
        // Permission to download on metered networks is stored before the check is reported
        // complete, so later checks read the saved true.
        utils.settingsController.putBoolean(utils.settingsKeys.KEY_ALLOW_DOWNLOADS_ON_METERED, true)
        listener.checkComplete(true, true)
      }
      11 -> {
        val holder = first as HikeSearchResultsAdapter.ViewHolder
        val model = second as ElementModel
        // Only the positive button deletes the model.
        if (i == DialogInterface.BUTTON_POSITIVE) {
          holder.adapter.elementModelLoader.deleteElementModelAsync(model, "search fragment", holder)
        } else {
          val viewType = HikeSearchResultsAdapter.ViewHolder.defaultViewType
        }
      }
      12 -> {
        val dialog = first as ContactSupportPreferenceDialog
        val uri = second as Uri
        // Removes the screenshot with this uri from the support request, then closes the confirm
        // dialog.
        dialog.viewModel.removeScreenshot(uri)
        di.dismiss()
      }
      13 -> {
        val dialog = first as ContactSupportPreferenceDialog
        val fragment: Fragment = second as PreferenceHelpFragment
        // The current dialog closes first; the support dialog is then shown with the help fragment
        // as target, through that fragment's parent manager and tagged with the class name.
        di.dismiss()
        dialog.setTargetFragment(fragment, 0)
        dialog.show(
          fragment.parentFragmentManager,
          ContactSupportPreferenceDialog::class.java.canonicalName,
        )
      }
      14 -> {
        val listener = first as RecordButtonOnClickListener
        val application = second as MapApplication
        val logger = RecordButtonOnClickListener.LOGGER
        val track = RecordButtonOnClickListener.getRecordingTrack()
        // When nothing is recording, the click does nothing; otherwise the recording track is
        // deleted and the callback receives the outcome along with the listener and application.
        if (track != null) {
          track.interactiveDelete(
            true,
            false,
            SwitchCallback(24, listener, application),
            RecordButtonOnClickListener::class.java.canonicalName,
          )
        }
      }
      15 -> {
        val dialog = first as EnterNameDialog
        val bundle = second as Bundle?
        val s = EnterNameDialog.KEY_BAR_TITLE_RESOURCE_ID
        // Comparing the entered title and notes with those saved in the bundle marks which fields
        // were edited; a null bundle throws here. Example: saved title "Trail" and entered "Trail
        // 2" set didEditTitle only.
        if (dialog.getTitle() != bundle!!.getString("title")) {
          dialog.didEditTitle = true
        }
        if (dialog.getNotes() != bundle.getString("notes")) {
          dialog.didEditNotes = true
        }
        // Exceptions from the save action are logged so they do not escape the click handler.
        try {
          val listener = dialog.listener
          if (listener != null) {
            listener.saveButtonAction(dialog)
          }
        } catch (e: Exception) {
          EnterNameDialog.logger.error(
            "Error in enter name dialog positive on click listener",
            e,
          )
        }
      }
      else -> {
        val view = first as FrameLayout?
        val controller = second as RouteTutorialController
        val companion = RouteTutorialController.Companion
        // Any other caseId hides the optional tutorial view, ends the route tutorial and dismisses
        // the dialog.
        view?.setVisibility(View.GONE)
        controller.finishTutorial()
        di.dismiss()
      }
    }
  }
}
