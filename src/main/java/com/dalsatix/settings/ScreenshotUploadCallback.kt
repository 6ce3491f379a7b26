/*
 * Handles one screenshot upload for submitRequest. On success it passes the returned token to the
 * shared list; on failure it clears the shared flag. Both paths count down the shared latch
 * exactly once, so the waiting coroutine resumes only after every upload has reported.
 */
package com.dalsatix.settings

import com.dalsatix.util.CollectionUtils
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import zendesk.support.UploadResponse

class ScreenshotUploadCallback(
    private val file: File,
    private val screenshotTokens: MutableList<String?>,
    private val latch: CountDownLatch,
    private val success: Ref.BooleanRef,
) : ZendeskCallback<UploadResponse>() {
    override fun onSuccess(uploadResponse: UploadResponse?) {
        ContactSupportViewModel.LOG.info("Succesfully uploaded screenshot ${file.name}")
        CollectionUtils.addIfNotNull(screenshotTokens, uploadResponse?.token)
        latch.countDown()
    }


    /**
     * Success never sets the flag back to true, so one failure marks the whole batch as failed.
     */
    override fun onError(errorResponse: ErrorResponse) {
        success.element = false
        ContactSupportViewModel.LOG.error("Failed to upload screenshot. Image: ${file.name} Reason: ${errorResponse.reason}")
        latch.countDown()
    }
}
