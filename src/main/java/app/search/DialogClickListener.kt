/*
 * Handles dialog button and list-item clicks for many unrelated screens through one
 * DialogInterface.OnClickListener: the integer kind picks a branch, and target and extra are cast
 * inside that branch to the objects it acts on. Kinds 0 through 11 each have their own branch and
 * every other value falls to the last one, so kind and the two objects must be passed as a
 * matching set or the casts throw ClassCastException when the click arrives. The second
 * constructor fixes kind 10 for an element model and its ElementPageViewModel. The meaning of the
 * index i differs by branch: a button constant or a list position.
 */
package app.search

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import app.auth.FunctionObserver
import app.auth.browser.LogoutPrompt
import app.data.ParallelTaskCoroutine
import app.data.Track
import app.details.actions.ElevationLookupDialog
import app.elementpage.ElementPageViewBinder
import app.elementpage2.CompletionListener
import app.elementpage2.ElementLookupCallback
import app.elementpage2.ElementPageViewModel
import app.hilt.fragment.BaseSavedListFragment
import app.hilt.fragment.MapDownloadCursorAdapter
import app.photo.LambdaDispatcher
import app.photo.PhotoController
import app.support2.ContactSupportDialog
import app.sync3.CloudFolderSync
import app.util3.SuspendLambdaTask
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import com.dalsatix.statViews.RecordingStatusClickListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dialog click handler shared by several screens; [kind] selects the action, [target] and [extra] carry its receivers.
 */
class DialogClickListener: DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the listener's lifetime.
     */
    val kind: Int
    /**
     * Cast per branch; nullable because several branches accept a null target or extra.
     */
    val target: Any?
    val extra: Any?
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val viewHolder = target as SearchResultViewHolder
                val item = extra as ElementModel?
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button opens the item; other buttons do nothing here, and
                    // the origin string tells the listener the click came from the search list.
                    viewHolder.adapter.getListener().onItemClick(item, "search fragment", viewHolder)
                }
            }
            1 -> {
                val photoController = target as PhotoController
                // The activity must be non-null, or the !! below throws before the dialog is
                // dismissed.
                val mainActivity = extra as MainActivity?
                photoController.dispatcher.invoke(mainActivity!!)
                dialogInterface!!.dismiss()
            }
            2 -> {
                com.onesignal.notifications.internal.registration.impl.`a_2$b`.i(
                    target as com.onesignal.notifications.internal.registration.impl.a_2,
                    extra as Activity?,
                    dialogInterface,
                    i
                )
            }
            3 -> {
                val recordingStatusClickListener = target as RecordingStatusClickListener?
                val mapApplication = extra as MapApplication?
                val recordingTrack = RecordingStatusClickListener.getRecordingTrack()
                // With no recording track the click has no effect.
                if (recordingTrack != null) {
                    recordingTrack.confirmDelete(
                        false,
                        androidx.car.app.notification.a_2(11, recordingStatusClickListener, mapApplication),
                        RecordingStatusClickListener::class.java.canonicalName
                    )
                }
            }
            4 -> {
                val folderDetails = target as FolderDetails
                val mapDownloadCursorAdapter = extra as MapDownloadCursorAdapter
                // Here i is the position of the tapped row, so the adapter's cursor at that
                // position becomes the MapDownload.
                val mapDownload = MapDownload(mapDownloadCursorAdapter.getItem(i) as Cursor)
                val locationsDao = folderDetails.dataProvider
                val remoteId = mapDownload.remoteId
                val folder = folderDetails.folder as Folder
                // The task runs off the click thread, and requery runs on the main thread
                // after the task.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO, ParallelTaskCoroutine(locationsDao, 3, remoteId, folder, null, 0))
                    // requery runs only after withContext returns, so the list reloads once the
                    // task has finished; if the task throws, requery is skipped.
                    folderDetails.requery()
                }
            }
            5 -> {
                val elevationLookupDialog = target as ElevationLookupDialog
                val mainActivity2 = extra as MainActivity
                val networkMonitor = elevationLookupDialog.networkMonitor
                val cloudFolderSync: CloudFolderSync = elevationLookupDialog.mapItem
                // Online, the returned LiveData is observed with the activity as lifecycle owner
                // so the observer ends with it; offline the lookup is still requested but its
                // result is not observed, and the offline string resource is used instead.
                if (networkMonitor.connected) {
                    val liveData =
                        elevationLookupDialog.missingElevationLookupController.lookupElevations(cloudFolderSync)
                    if (liveData != null) {
                        liveData.observe(
                            mainActivity2,
                            FunctionObserver(LambdaDispatcher(elevationLookupDialog, 10))
                        )
                    }
                    d4_2.S(R.string.lookup_elevations_started, elevationLookupDialog.context, false)
                } else {
                    elevationLookupDialog.missingElevationLookupController.lookupElevations(cloudFolderSync)
                    d4_2.S(
                        R.string.lookup_elevations_started_offline,
                        elevationLookupDialog.context,
                        false
                    )
                }
            }
            6 -> {
                val contactSupportDialog = target as ContactSupportDialog
                val uri = extra as Uri
                val contactSupportViewModel = contactSupportDialog.viewModel
                val screenshots = contactSupportViewModel.screenshots
                // Unchecked cast; the LiveData's current list is edited in place.
                val list = screenshots.value as MutableList<Uri>?
                if (list != null) {
                    list.remove(uri)
                    d4_2.S(
                        R.string.contact_removed_screenshot,
                        contactSupportViewModel.app,
                        false
                    )
                    // Assigning the same list back is what notifies observers; removing from the
                    // list alone would not emit a change.
                    screenshots.value = list
                }
                // Dismissal happens even when there was no list to edit.
                dialogInterface!!.dismiss()
            }
            7 -> {
                val mapPresetDetailsFragment = target as MapPresetDetailsFragment
                val mapSource = extra as MapSource?
                mapPresetDetailsFragment.presetViewModel.select(mapSource)
            }
            8 -> {
                val elementPageViewModel = target as ElementPageViewModel
                val elementPageViewBinder = extra as ElementPageViewBinder
                // The sheet is closed before the analytics event is logged; event name and origin
                // are fixed strings.
                elementPageViewModel.dismissSheet(true)
                elementPageViewBinder.analyticsController.track(
                    "Show on Main Map",
                    mapOf("event origin" to "element page fragment map")
                )
            }
            9 -> {
                val mainActivity3 = target as MainActivity?
                val savedListFragment = extra as BaseSavedListFragment?
                if (i != 1) {
                    if (i == 0) {
                        // Offers any openable file of any MIME type; the activity receives the
                        // chosen document with request code 42.
                        val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                        intent.addCategory("android.intent.category.OPENABLE")
                        intent.setType("*/*")
                        mainActivity3!!.startActivityForResult(intent, 42)
                    }
                } else {
                    // The new value is persisted under showAllKey and the loader restarted so the
                    // list is queried again with it.
                    savedListFragment!!.showAllItems = !savedListFragment.showAllItems
                    savedListFragment.settingsController.setBoolean(
                        savedListFragment.showAllKey,
                        savedListFragment.showAllItems
                    )
                    savedListFragment.restartLoader()
                }
            }
            10 -> {
                val elementModel = extra as ElementModel?
                val elementPageViewModel2 = target as ElementPageViewModel
                // Tracks go through confirmDelete; waypoints instead set syncAll and post true to
                // both the archiving and deleting LiveData; any other model type is only
                // dismissed.
                if (elementModel is TrackElementModel) {
                    val sourceTrack: Track? = elementModel.sourceTrack
                    if (sourceTrack != null) {
                        sourceTrack.confirmDelete(
                            true,
                            CompletionListener(elementPageViewModel2),
                            ElementPageViewModel::class.java.canonicalName
                        )
                    }
                } else if (elementModel is WaypointElementModel) {
                    val sourceWaypoint: Waypoint? = elementModel.sourceWaypoint
                    if (sourceWaypoint != null) {
                        sourceWaypoint.syncAll = true
                        // postValue hands the values to the main thread, so observers see them
                        // after this click returns.
                        elementPageViewModel2.isArchivingLiveData.postValue(true)
                        elementPageViewModel2.isDeletingLiveData.postValue(true)
                    }
                }
                dialogInterface!!.dismiss()
            }
            11 -> {
                val elementPageViewModel3 = target as ElementPageViewModel
                val cloudFolderSync2 = extra as CloudFolderSync
                val networkMonitor2 = elementPageViewModel3.networkMonitor
                val elevationLookupController = elementPageViewModel3.missingElevationLookupController
                val mapApplication = elementPageViewModel3.app
                // Same flow as kind 5, but the observer's lifecycle owner and the context passed
                // with the string are the application's main activity.
                if (networkMonitor2.connected) {
                    val liveData = elevationLookupController.lookupElevations(cloudFolderSync2)
                    if (liveData != null) {
                        liveData.observe(
                            mapApplication.mainActivity,
                            FunctionObserver(ElementLookupCallback(elementPageViewModel3, 1))
                        )
                    }
                    d4_2.S(R.string.lookup_elevations_started, mapApplication.mainActivity, false)
                } else {
                    elevationLookupController.lookupElevations(cloudFolderSync2)
                    d4_2.S(R.string.lookup_elevations_started_offline, mapApplication.mainActivity, false)
                }
            }
            else -> {
                val logoutPrompt = target as LogoutPrompt
                // Any kind not matched above lands here, so target must be a LogoutPrompt; the
                // work runs in the prompt's IO coroutine scope, not on the click thread.
                val handle = extra as vq.j0_2?
                logoutPrompt.ioCoroutineScope.launch(
                    block = SuspendLambdaTask(handle, logoutPrompt, null, 19)
                )
            }
        }
    }

    /**
     * Shortcut for kind 10, taking the element model first and the view model second, the reverse
     * of the field order.
     */
    constructor(extra: ElementModel, target: ElementPageViewModel) {
        this.kind = 10
        this.target = target
        this.extra = extra
    }
}
