/*
 * Handles the result of uploading one screenshot. Success adds the returned token to the shared
 * `images` list, and failure sets the shared `succeeded` flag to false. Both paths count down the
 * shared latch.
 */
package app.support2

import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import net.ixleza.ApiError
import net.ixleza.ZendeskCallback
import util.CollectionUtils
import zendesk.support.UploadResponse

class ScreenshotUploadCallback(val screenshot:File, val images:ArrayList<String>, val latch:CountDownLatch,
                               val succeeded:Ref.BooleanRef): ZendeskCallback<UploadResponse?>() {
    override fun onSuccess(result: UploadResponse?) {
        SupportViewModel.logger.info("Succesfully uploaded screenshot "+screenshot.name)
        CollectionUtils.addTo(result?.token, images)
        latch.countDown()
    }

    override fun onError(error: ApiError?) {
        // Nothing here sets the flag back to true, so one failed upload marks the whole batch as
        // failed.
        succeeded.element = false
        SupportViewModel.logger.error("Failed to upload screenshot. Image: "+screenshot.name+" Reason: ${error?.errorMessage()}")
        latch.countDown()
    }
}
