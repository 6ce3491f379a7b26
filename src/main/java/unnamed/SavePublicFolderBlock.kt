/*
 * Saves a shared folder to the user's personal access by POSTing to the server, then starts a sync
 * or shows a toast.
 */
package unnamed

import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils

import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.Response

internal suspend fun SavePublicFolderBlock(loader: ElementModelLoader, model: PublicFolderElementModel): ElementSavedState {
    val folderId = model.folderId
    // Without a folder ID no request is sent.
    if (folderId == null) {
        ElementModelLoader.log.warn("Shared folder did not have folder ID")
        return ElementSavedState.NOT_SAVED
    }
    // The key query is added only when publicLinkGuid is set, as in
    // "/access/personal/?publickey=g".
    val apiPath = "/api/objects/folder/${folderId}/access/personal/${model.publicLinkGuid?.let { "?publickey=$it" }.orEmpty()}"
    // The POST carries an empty form body.
    val request = HttpUtils.jsonBuilder(EndPoint.gaiaGpsUrl(apiPath)).post(FormBody.Builder().build()).build()
    // A thrown network error counts as not saved.
    val response = runCatching { loader.httpUtils.httpClient.newCall(request).execute() }
    // use closes the response whether or not reading it throws.
    val isPublicFolderSaved = response.mapCatching { it: Response ->
        it.use { it2 ->
            it2.isSuccessful
        }
    }.getOrDefault(false)
    if (isPublicFolderSaved) {
        val gaiaCloudController = loader.gaiaCloudController
        val baseContext = loader.app.getBaseContext()
        // Sync only when the network is usable, otherwise run the toast on the main dispatcher.
        if (gaiaCloudController.networkAvailableAndAllowed(baseContext)) {
            loader.gaiaCloudController.syncIfEnabled(loader.app.getBaseContext(), SyncTrigger.SAVE_PUBLIC_FOLDER, false)
        } else {
            withContext(loader.mainDispatcher, { SharedFolderSyncToastCoroutine(loader) })
        }
        return ElementSavedState.SAVED
    } else {
        return ElementSavedState.NOT_SAVED
    }
}
