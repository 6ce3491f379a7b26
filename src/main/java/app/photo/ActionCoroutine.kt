/*
 * Top-level suspend helpers that each carry out one self-contained action using only the objects
 * passed in: main-activity navigation and dialogs, HTTP posts through API clients, and writes to
 * preference, analytics, user-store and view-model state. None keeps state of its own, so call
 * order between helpers does not matter. Order does matter inside several of them. The support-log
 * intent is fully built and the progress dialog dismissed before anything can return early. A
 * cursor handed to the folder dialog is closed on the paths that do not pass it on to a button
 * listener.
 */
package app.photo

import analyticsevents.EventsUploader
import analyticslog.AnalyticsLogger
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import api.ApiUrls
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.UploadResultCallback
import com.dalsatix.notifications.MapSourceUpdateDialogListener
import com.dalsatix.settings.PreferenceHelpFragment
import datastore.PreferenceUpdater
import folders.FolderDialogHelper
import folders.FolderTarget
import identity.HeaderBuilder
import identity.UserStoreImpl
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import links.LinkResolver
import lorrirex.NewsletterRepository
import preferences.PreferenceKey
import preferences.PreferenceStore
import requests.UploadRequest
import session.UserSession
import app.sections.ViewUtils
import app.util3.HttpApiClient
import util.SupportInfo
import app.util3.ValueHandler
import viewtargets.showClickable
import waypoints.WaypointDetailsViewModel

/**
 * An empty permission array means nothing is left to grant, so the picker opens straight away;
 * otherwise only the missing permissions go to the launcher.
 */
suspend fun handleFilePermissions(
    permissionsToRequest: Array<String>,
    photoController: PhotoController,
    activity: MainActivity,
    image: Uri
) {
    // permissions are already granted, no need for launchers
    if (permissionsToRequest.isEmpty()) {
        photoController.logger.debug("Permissions previously granted, showing file picker")
        // View.post queues the launch on the main thread's message queue rather than running it
        // inside this coroutine.
        activity.window.decorView.post {
            activity.launchFilePicker(image)
        }
    } else {
        photoController.logger.debug("Requesting permissions: ${permissionsToRequest.joinToString()}")
        activity.filePickerLauncher.launch(permissionsToRequest)
    }
}

suspend fun showElementDetails(
    linkResolver: LinkResolver,
    elementModel: ElementModel,
    hasUpdate: Ref.BooleanRef,
    publicKey: String?
) {
    // The public key travels only when the update flag is set; with the flag false and any key,
    // the bundle gets no "publicKey" entry at all.
    val key = if (hasUpdate.element) publicKey else null
    val mainActivity = linkResolver.navigator.app.get().mainActivity
    val args = Bundle().apply {
        // The bundle receives the result of copy() rather than the caller's model instance.
        putParcelable("elementModel", elementModel.copy())
        putBoolean("autoShowOnMap", true)
        key?.let { putString("publicKey", it) }
    }
    mainActivity.navigateToDestination(
        args,
        R.id.action_global_feature_details,
        false
    )
}

suspend fun showClickableView(
    textView: View,
    range: Pair<*, *>,
    content: List<*>,
    onClick: AnalyticsLogger
): Any? {
    // Pure pass-through; whatever showClickable returns is handed back unchanged.
    return showClickable(textView, range, content, onClick)
}

suspend fun showCreateFolderDialog(
    sdCardFiles: Cursor?,
    onOk: FolderDialogHelper,
    onCancel: FolderTarget,
    context: Context
) {
    // A null or empty cursor means there is no existing folder to choose, so a new folder is
    // created at once without a dialog.
    if (sdCardFiles == null || sdCardFiles.count == 0) {
        onOk.createNewFolder(onCancel)
        // Safe call because this branch is also reached with a null cursor.
        sdCardFiles?.close()
    } else {
        MaterialAlertDialogBuilder(context).apply {
            setMessage(R.string.create_new_folder_message)
            // Cancelling is the only path that closes the cursor here, because both button
            // listeners are given the same cursor and still need it open.
            setOnCancelListener { sdCardFiles.close() }
            setPositiveButton(
                R.string.create_new_folder_new,
                com.onesignal.inAppMessages.internal.j_2(onOk, onCancel, sdCardFiles, 6)
            )
            setNegativeButton(
                R.string.create_new_folder_existing,
                MapSourceUpdateDialogListener(onOk, context, sdCardFiles, onCancel, 1)
            )
            create().show()
        }
    }
}

suspend fun postNewsletterSubscription(
    apiRepo: NewsletterRepository,
    selectedNewsletterTypes: ArrayList<LorriRexType>,
    lorriRexAddress: LorriRexAddress?,
    uploadRequest: UploadRequest,
) {
    // Builds a body such as {"newsletter_ids":[3,7],"location":{...}} from types with ids 3 and 7;
    // a null address ends up as JSON null for location.
    val rootNode = apiRepo.objectMapper.createObjectNode()
    val mapper = apiRepo.objectMapper
    rootNode.set<JsonNode>(
        "newsletter_ids",
        mapper.valueToTree(selectedNewsletterTypes.map { it.newsletterTypeId })
    )
    rootNode.set<JsonNode>(
        "location",
        mapper.valueToTree(lorriRexAddress)
    )
    apiRepo.httpUtils.post(
        ApiUrls.buildUrl("api/user/local-newsletter/"),
        rootNode.toString(),
        UploadResultCallback(uploadRequest, 1)
    )
}

suspend fun sendLogsToSupport(
    preferenceHelpFragment: PreferenceHelpFragment,
    logString: String,
    progress: ProgressDialog,
    logs: Array<File>?
) {
    // The support text becomes the email body, and the attachment-failure note is later appended
    // to it.
    val supportText = SupportInfo.getSupportText(
        preferenceHelpFragment.app.baseContext
    )
    val intent = Intent(logString)
    intent.type = "text/plain"
    intent.putExtra(
        "android.intent.extra.EMAIL",
        arrayOf(preferenceHelpFragment.getString(R.string.support_email))
    )
    intent.putExtra(
        "android.intent.extra.SUBJECT",
        preferenceHelpFragment.getString(R.string.app_name) + ": " + preferenceHelpFragment.getString(
            R.string.app_log
        )
    )
    intent.putExtra("android.intent.extra.TEXT", supportText)

    // Dismissed before the empty-logs check so the progress dialog closes on every path, including
    // the early return.
    ViewUtils.dismissSafely(progress)

    // With no log files there is nothing to attach, so the user sees a toast and no intent is
    // started.
    if (logs.isNullOrEmpty()) {
        preferenceHelpFragment.context?.let {
            ViewUtils.showToast(
                R.string.unable_to_send_logs,
                it,
                Toast.LENGTH_SHORT
            )
        }
        logString.let { preferenceHelpFragment.logger.error("Error, no log files, cannot send logs to support") }
        return
    }

    var attachFallback = false
    // Several files go out as one ArrayList of URIs; files whose toFileUri yields null are
    // silently skipped.
    if (logs.size > 1) {
        val logUris = logs.mapNotNull { file -> preferenceHelpFragment.toFileUri(file) }
        if (logUris.isNotEmpty()) {
            intent.putParcelableArrayListExtra(
                "android.intent.extra.STREAM",
                ArrayList(logUris)
            )
        } else {
            // Reached only when every file failed to map to a URI; with 3 such logs the body ends
            // "Found 3 log files but failed to attach them".
            attachFallback = true
        }
    } else {
        // A single file is attached as one STREAM value rather than a list.
        intent.putExtra("android.intent.extra.STREAM", preferenceHelpFragment.toFileUri(logs[0]))
    }
    if (attachFallback) {
        intent.putExtra(
            "android.intent.extra.TEXT",
            supportText + "\n\n" + "Found ${logs.size} log files but failed to attach them"
        )
    }
    // Plain assignment replaces any earlier flags; the flag lets the receiving app read the
    // attached URIs.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    try {
        preferenceHelpFragment.app.mainActivity.startActivity(intent)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still cancels; other failures, such as
        // ActivityNotFoundException when no app handles the intent, become a toast and a log
        // entry.
        if (e is CancellationException) {
            throw e
        }
        preferenceHelpFragment.context?.let {
            ViewUtils.showToast(R.string.unable_to_send_logs, it, Toast.LENGTH_SHORT)
        }
        logString.let {
            preferenceHelpFragment.logger.error(
                "Error sending logs",
                e
            )
        }
    }
}

suspend fun postFormRequest(
    pageDownloader: HttpApiClient,
    hashMap: HashMap<String, String>,
    filename: String,
    uploadRequest: ValueHandler,
) {
    // The map is encoded as a form body first, then posted to the given path with the handler.
    val formBody = pageDownloader.toFormBody(hashMap)
    pageDownloader.postRequest(
        filename,
        uploadRequest,
        formBody
    )
}

suspend fun removeEventFile(
    analyticsEventsUploader: EventsUploader,
    uUid: String,
    dropped: java.util.ArrayList<*>,
    retry: java.util.ArrayList<*>
) {
    // The UUID is logged without its first two dash-separated segments: "a-b-c-d-e" prints as [c,
    // d, e], followed by the dropped and retry counts.
    analyticsEventsUploader.logger?.debug("--> remove file: " + uUid.split("-").drop(2) + ", dropped events: " + dropped.size + ", retry events: " + retry.size)
    // Removal runs even when the logger is null; only the debug line is skipped.
    analyticsEventsUploader.store.remove(uUid)
}

suspend fun writeCacheEntry(
    dataDivision: PreferenceStore,
    arrayMap: PreferenceKey,
    baseAnalyticsEvent: Any?,
    update: PreferenceUpdater
) {
    // A non-null value is stored under the key; null instead clears the store and also removes the
    // key from its map.
    if (baseAnalyticsEvent != null) {
        dataDivision.put(arrayMap, baseAnalyticsEvent)
    } else {
        dataDivision.clear()
        dataDivision.map.remove(arrayMap)
    }
    // Changes are applied in both branches.
    update.applyChanges(dataDivision)
}

suspend fun updateFlagValue(
    builder: UserSession,
    stringBuilder: String?,
    intBuilder: String?,
    headerBuilder: String?
) {
    // The three nullable strings are passed straight into buildUser.
    val user = builder.buildUser(stringBuilder, intBuilder, headerBuilder)
    (builder.userStore as UserStoreImpl).let { updateFlagValue ->
        updateFlagValue.user = user
        // The user is assigned before the task is submitted, so the executor works with the new
        // user.
        updateFlagValue.executorService.submit(
            HeaderBuilder(updateFlagValue, 0)
        )
    }
}

suspend fun setItemDetails(
    firebaseAnalyticsWrapper: WaypointDetailsViewModel,
    currentWaypointImproved: Waypoint?,
    waypointId: Long?
) {
    // Lookup order: an id finds the waypoint; if the id is null or the lookup returns null, the
    // current waypoint is used; if both are missing, the method logs and returns.
    val waypoint = waypointId?.let {
        firebaseAnalyticsWrapper.locationsProviderUtils.getWaypointById(it)
    } ?: currentWaypointImproved ?: run {
        WaypointDetailsViewModel.logger.warn("no waypoint exists in setItemDetails, early return")
        return
    }
    // postValue is used so these updates may come from a background thread.
    firebaseAnalyticsWrapper.waypoint.postValue(waypoint)
    firebaseAnalyticsWrapper.waypointName.postValue(waypoint.name)
    firebaseAnalyticsWrapper.waypointDescription.postValue(waypoint.description)
    // Set only after a waypoint was found, so an early return leaves detailsLoaded unchanged.
    firebaseAnalyticsWrapper.detailsLoaded = true
}
