/*
 * Builds and sends a support ticket from the state held in SupportViewModel. The submit method
 * fills a ticket builder with subject, description, tags and account fields. It then uploads
 * screenshots one at a time, waiting on each upload before starting the next, and finally hands
 * the ticket to the request provider. Progress text is posted to the view model's statusMessage
 * and the outcome to its events, both through postValue.
 */
package app.support2

import app.util.copyAndCount
import app.util2.StringBuilders
import com.dalsatix.android.gaiagps.pro.R
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse

class SupportRequestSubmitter(private val viewModel: SupportViewModel) {

    suspend fun submit(scope: CoroutineScope) {
        // Either provider may be null; a null request provider means createRequest is never called
        // and no outcome event is posted.
        val provider: RequestProvider? = Support.INSTANCE.provider()?.requestProvider()
        val requestBuilder = CreateRequest()

        val uploadProvider: UploadProvider? = Support.INSTANCE.provider()?.uploadProvider()

        // The safe cast yields null for any identity that is not anonymous, so such an identity is
        // also replaced when a contact email is present.
        val currentIdentity = Zendesk.INSTANCE.getIdentity() as? AnonymousIdentity
        @Suppress("DEPRECATION")
        if (currentIdentity?.email.isNullOrEmpty() &&
            !viewModel.contactEmail.value.isNullOrEmpty()) {
            @Suppress("DEPRECATION")
            Zendesk.INSTANCE.setIdentity(
                AnonymousIdentity.Builder()
                    .withNameIdentifier(viewModel.contactEmail.value)
                    .withEmailIdentifier(viewModel.contactEmail.value)
                    .build(),
            )
        }

        // The platform tag is always first; the two subscription tags are added only when their
        // flags are set in the subscription settings.
        val tags = ArrayList<String>()
        tags.add("Android")
        if (viewModel.subscriptionController.settings.getBoolean("subscription.premium", false)) {
            tags.add("GaiaPro")
        }
        if (viewModel.subscriptionController.settings.getBoolean("subscription.outside", false)) {
            tags.add("OutsidePlus")
        }

        // A null subject or description is concatenated as the text null; with isCallback true and
        // subject Crash, the result is Android Callback Request: Crash.
        val subject = (if (viewModel.isCallback) "Android Callback Request: " else "Android Support Request: ") +
            viewModel.subject.value
        requestBuilder.subject = subject
        requestBuilder.description =
            viewModel.description.value + "\n" +
            "---------------------------\n" +
            "Contact email: ${viewModel.contactEmail.value} " +
            "Time Zone: ${java.util.TimeZone.getDefault().displayName} - " +
            "${java.util.TimeZone.getDefault().getDisplayName(false, java.util.TimeZone.SHORT)}"

        requestBuilder.tags = tags
        val androidInfoFields = listOf(
            CustomField(9988043361175, viewModel.accountController.rivtId),
            CustomField(13295111456023, viewModel.accountController.gaiaId),
            CustomField(360047916093, viewModel.accountController.email),
        )
        requestBuilder.customFields = androidInfoFields

        // Upload any screenshots
        viewModel.screenshots.value?.let { screenshots ->
            var allSucceeded = true
            val attachmentTokens = mutableListOf<String>()
            for (s in screenshots) {
                val resolver = viewModel.app.contentResolver

                // A missing type is treated as PNG; any type other than PNG or JPEG gives a null
                // extension.
                val type = resolver.getType(s) ?: "image/png"
                val extension = when (type) {
                    "image/png" -> ".png"
                    "image/jpg", "image/jpeg" -> ".jpg"
                    else -> null
                }
                // Numbering is 1-based by first position in the list, so a URI that appears twice
                // gets the same number both times.
                val screenshotName = StringBuilders.screenshotFileName(screenshots.indexOf(s) + 1, "Screenshot", extension)
                val photoImportUtil = viewModel.photoImportUtil
                // Only URIs with an authority are copied into the external cache directory; any
                // other URI, or a stream that cannot be opened, leaves filePath null and stops all
                // further uploads.
                val filePath: String? = if (s.authority != null) {
                    photoImportUtil.app.contentResolver.openInputStream(s)?.use { stream ->
                        val tmpFile = File(photoImportUtil.app.getExternalCacheDir(), screenshotName)
                        FileOutputStream(tmpFile).use { stream.copyAndCount(it) }
                        tmpFile.path
                    }
                } else {
                    null
                }

                if (filePath != null) {
                    val file = File(filePath)

                    // Race a countdown latch against the file's actual upload.
                    // Wait up to 15 seconds, and abandon if it looks like
                    // this upload stalled somehow.

                    val screenshotUploadLatch = CountDownLatch(1)
                    SupportViewModel.logger.info("Uploading screenshot $screenshotName")
                    viewModel.statusMessage.postValue(viewModel.app.getString(R.string.contact_uploading_screenshot, screenshotName))
                    // The callback may run on another thread, so there the shared token list and
                    // flag are touched under a lock; with a null upload provider no callback runs
                    // and the latch times out.
                    uploadProvider?.uploadAttachment(
                        screenshotName,
                        file,
                        type,
                        object : ZendeskCallback<UploadResponse>() {
                            override fun onSuccess(result: UploadResponse?) {
                                if (result?.token != null) {
                                    SupportViewModel.logger.info("Attachment upload succeeded for ${file.name}")
                                    synchronized(attachmentTokens) { attachmentTokens.add(result.token) }
                                    // The temporary copy is deleted only after a successful
                                    // upload.
                                    file.delete()
                                } else {
                                    SupportViewModel.logger.error("Attachment upload failed for ${file.name}")
                                    SupportViewModel.logger.error("Unable to upload file: '${file.path}'")
                                    synchronized(attachmentTokens) { allSucceeded = false }
                                }
                                screenshotUploadLatch.countDown()
                            }

                            override fun onError(error: ErrorResponse?) {
                                SupportViewModel.logger.error("Error uploading '${file.name}': ${error?.reason} ${error?.status}")
                                synchronized(attachmentTokens) { allSucceeded = false }
                                screenshotUploadLatch.countDown()
                            }
                        },
                    )
                    // await returns true when a callback has counted down and false after 15
                    // seconds, and an interruption makes runCatching fail. A failure, a timeout or
                    // a failed upload each end the loop.
                    val timedOut = runCatching {
                        screenshotUploadLatch.await(15, TimeUnit.SECONDS)
                    }
                    if (timedOut.isFailure) {
                        break
                    }

                    // On a timeout allSucceeded stays true, so tokens collected for earlier
                    // screenshots are still attached below.
                    if (timedOut.getOrNull() == true) {
                        if (!allSucceeded) {
                            break
                        }
                    } else {
                        break
                    }
                } else {
                    allSucceeded = false
                    break
                }
            }
            // Attachments are set only when allSucceeded is still true and at least one token
            // exists; otherwise the ticket is sent with no attachments.
            synchronized(attachmentTokens) {
                if (allSucceeded && attachmentTokens.isNotEmpty()) {
                    requestBuilder.attachments = attachmentTokens.toList()
                }
            }
        }

        viewModel.statusMessage.postValue(viewModel.app.getString(R.string.contact_sending_support_request))
        // The ticket is sent whether or not the screenshots uploaded; success and failure each
        // post a SendFinished event with a localized message.
        provider?.createRequest(
            requestBuilder,
            object : ZendeskCallback<Request>() {
                override fun onSuccess(result: Request) {
                    SupportViewModel.logger.info("Support request created")
                    viewModel.events.postValue(SupportEvent.SendFinished(true, viewModel.app.getString(R.string.contact_confirm_support_request_sent)))
                }

                override fun onError(error: ErrorResponse?) {
                    SupportViewModel.logger.error("Error creating support request: ${error?.reason}")
                    viewModel.events.postValue(SupportEvent.SendFinished(false, viewModel.app.getString(R.string.contact_send_request_failed)))
                }
            },
        )
    }
}
