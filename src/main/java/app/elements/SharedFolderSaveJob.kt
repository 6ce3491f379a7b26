/*
 * Posts an empty form to the personal access endpoint of a shared folder and turns the HTTP
 * outcome into a DeleteResult. After a successful request it either resets the folder-save sync
 * progress or, when syncing cannot run now, prompts on the main dispatcher to enable it.
 */
package app.elements

import com.dalsatix.elements.models.PublicFolderElementModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import app.util3.HttpApiClient
import app.util3.RequestFactory
import ti.DeleteResult
import y7.BundleUtils
import app.sync3.SegmentedLineGroup

class SharedFolderSaveJob(
    private val model: PublicFolderElementModel,
    private val controller: PublicObjectActions,
) {
    suspend fun CoroutineScope.run(): DeleteResult {
        val id =
            model.folderId?.let { it } ?: run {
                PublicObjectActions.LOGGER.warn("Shared folder did not have folder ID")
                return DeleteResult.NOT_SAVED
            }
        val url =
            BundleUtils.buildApiUrl(
                "/api/objects/folder/$id/access/personal/" +
                    model.publicKey?.let { "?publickey=$it" }.orEmpty(),
            )
        val mediaType = HttpApiClient.MEDIA_TYPE
        val body = FormBody.Builder().build()
        val request =
            RequestFactory.newJsonRequestBuilder(url).post(body).build()
        val result =
            runCatching {
                controller.httpUtils.getHttpClient().newCall(request).execute().use {
                    it.isSuccessful
                }
            }
        // A thrown call error and a non-2xx response both give NOT_SAVED.
        return if (result.isSuccess && result.getOrDefault(false)) {
            if (controller.gaiaCloudController.canSyncNow()) {
                controller.gaiaCloudController.resetProgress(SegmentedLineGroup.SAVE_PUBLIC_FOLDER, false)
            } else {
                // Cloud sync is unavailable, so the user is told on the main thread.
                withContext(controller.mainDispatcher) {
                    controller.gaiaCloudController.promptToEnableSync()
                }
            }
            DeleteResult.SAVED
        } else {
            DeleteResult.NOT_SAVED
        }
    }
}
