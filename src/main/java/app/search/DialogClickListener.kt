package app.search

import com.dalsatix.settings.ContactSupportPreferenceDialog
import com.dalsatix.util.showDefaultToast
import android.app.Activity
import android.content.DialogInterface
import android.database.Cursor
import android.net.Uri
import app.auth.browser.LogoutPrompt
import app.data.ParallelTaskCoroutine
import app.details.actions.ElevationLookupDialog
import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.photo.PhotoController
import app.sync3.CloudFolderSync
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Folder
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Dialog click handler shared by several screens; [kind] selects the action, [target] and [extra] carry its receivers.
 */
class DialogClickListener: DialogInterface.OnClickListener {
    /**
     * kind must match the runtime types of target and extra. A mismatch throws ClassCastException
     * only when the dialog is clicked.
     */
    val kind: Int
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
                    viewHolder.adapter.getListener().onItemClick(item, "search fragment", viewHolder)
                }
            }
            1 -> {
                val photoController = target as PhotoController
                val mainActivity = extra as MainActivity?
                photoController.captureLauncher.invoke(mainActivity!!)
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
            4 -> {
                val folderDetails = target as FolderDetails
                val mapDownloadCursorAdapter = extra as MapDownloadSavedListAdapter
                // i is the tapped row's position in the adapter's cursor.
                val mapDownload = MapDownload(mapDownloadCursorAdapter.getItem(i) as Cursor)
                val locationsDao = folderDetails.dataProvider
                val remoteId = mapDownload.getGuid()
                val folder = folderDetails.folder as Folder
                // runBlocking holds the click thread until the task completes, so requery runs
                // after the task.
                runBlocking(block = ParallelTaskCoroutine(locationsDao, 3, remoteId, folder, null, 0))
                folderDetails.requery()
            }
            5 -> {
                val elevationLookupDialog = target as ElevationLookupDialog
                val mainActivity2 = extra as MainActivity
                val networkMonitor = elevationLookupDialog.networkMonitor
                val cloudFolderSync: CloudFolderSync = elevationLookupDialog.mapItem
                // Both branches start the lookup, but only when connected is the returned LiveData
                // observed. The message shown differs between the two.
                if (networkMonitor.connected) {
                    val liveData =
                        elevationLookupDialog.missingElevationLookupController.lookupElevations(cloudFolderSync)
                    if (liveData != null) {
                        liveData.observe(
                            mainActivity2,
                            Observer { status: WorkInfo? ->
                                // Only a finished lookup is reported; any other state shows
                                // nothing.
                                when (status?.state) {
                                    WorkInfo.State.SUCCEEDED -> elevationLookupDialog.context.showDefaultToast(R.string.lookup_elevations_succeeded, false)
                                    WorkInfo.State.FAILED -> elevationLookupDialog.context.showDefaultToast(R.string.lookup_elevations_failed, false)
                                    else -> {}
                                }
                            }
                        )
                    }
                    elevationLookupDialog.context.showDefaultToast(R.string.lookup_elevations_started, false)
                } else {
                    elevationLookupDialog.missingElevationLookupController.lookupElevations(cloudFolderSync)
                    elevationLookupDialog.context.showDefaultToast(
                        R.string.lookup_elevations_started_offline, false)
                }
            }
            6 -> {
                val contactSupportDialog = target as ContactSupportPreferenceDialog
                val uri = extra as Uri
                // The view model removes the screenshot in place, shows the toast and assigns the
                // list back so that its observers are notified of the removal.
                contactSupportDialog.viewModel.removeScreenshot(uri)
                // The dialog is dismissed even when there was no list to change.
                dialogInterface!!.dismiss()
            }
            7 -> {
                val mapPresetDetailsFragment = target as MapPresetDetailsFragment
                val mapSource = extra as MapSource?
                mapPresetDetailsFragment.presetViewModel.select(mapSource)
            }
            else -> {
                // Every kind not listed above, including negative values, lands here.
                val logoutPrompt = target as LogoutPrompt
                val handle = extra as kotlinx.coroutines.Deferred<*>?
                // As LogoutPrompt's confirm button: log out once the sync cancellation is done.
                logoutPrompt.activityIoCoroutineScope.launch(logoutPrompt.mainDispatcher) {
                    handle?.await()
                    logoutPrompt.logOut()
                }
            }
        }
    }
}
