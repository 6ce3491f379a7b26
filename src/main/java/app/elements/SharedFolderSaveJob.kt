package app.elements

import com.dalsatix.elements.models.PublicFolderElementModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import com.dalsatix.util.HttpUtils
import app.util3.RequestFactory
import com.dalsatix.elements.ElementSavedState
import y7.BundleUtils
import com.dalsatix.gaiaCloud.SyncTrigger

class SharedFolderSaveJob(
    private val model: PublicFolderElementModel,
    private val controller: PublicObjectActions,
) {
    suspend fun CoroutineScope.run(): ElementSavedState {
        // Without a folder ID no request is sent and the result is NOT_SAVED.
        val id =
            model.folderId?.let { it } ?: run {
                PublicObjectActions.LOGGER.warn("Shared folder did not have folder ID")
                return ElementSavedState.NOT_SAVED
            }
        // The public key is added as a query parameter only when present, e.g.
        // ".../access/personal/?publickey=K".
        val url =
            BundleUtils.buildApiUrl(
                "/api/objects/folder/$id/access/personal/" +
                    model.publicKey?.let { "?publickey=$it" }.orEmpty(),
            )
        val mediaType = HttpUtils.FILE_JSON_TYPE
        // OkHttp's post() needs a body, so an empty form is sent.
        val body = FormBody.Builder().build()
        val request =
            RequestFactory.newJsonRequestBuilder(url).post(body).build()
        // A thrown network error becomes a failed result instead of propagating, and use() closes
        // the response.
        val result =
            runCatching {
                controller.httpUtils.getHttpClient().newCall(request).execute().use {
                    it.isSuccessful
                }
            }
        // SAVED needs the call to succeed and return an HTTP status from 200 to 299.
        return if (result.isSuccess && result.getOrDefault(false)) {
            if (controller.gaiaCloudController.canSyncNow()) {
                controller.gaiaCloudController.resetProgress(SyncTrigger.SAVE_PUBLIC_FOLDER, false)
            } else {
                // Cloud sync is unavailable, so the user is told on the main thread.
                withContext(controller.mainDispatcher) {
                    controller.gaiaCloudController.promptToEnableSync()
                }
            }
            ElementSavedState.SAVED
        } else {
            ElementSavedState.NOT_SAVED
        }
    }
}
