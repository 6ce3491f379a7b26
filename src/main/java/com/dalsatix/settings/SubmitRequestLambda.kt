/*
 * Builds and sends a support request from a ContactSupportViewModel. It initializes the support
 * SDK, sets an anonymous identity from the entered email when needed, fills in subject,
 * description, tags and custom fields, then uploads screenshots one at a time, blocking on a latch
 * for each callback. Collected upload tokens are attached only when no failure was recorded, and
 * viewModel.sendRequest is called in every case.
 */
package com.dalsatix.settings

import com.dalsatix.R
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import unnamed.MiscUtils
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.UploadResponse

suspend fun submitRequest(viewModel: ContactSupportViewModel) {
    viewModel.app.initializeZendesk()

    val requestProvider = Support.INSTANCE.provider()?.requestProvider()
    val request = CreateRequest()
    val uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
    val identity = Zendesk.INSTANCE.getIdentity() as? AnonymousIdentity
    val contactEmail = viewModel.email.value
    // A non-anonymous identity gives null here and counts as having no email, so the identity is
    // replaced only when no email is known and the user typed one.
    if (identity?.email.isNullOrEmpty() && !contactEmail.isNullOrEmpty()) {
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder()
            .withNameIdentifier(contactEmail)
            .withEmailIdentifier(contactEmail)
            .build())
    }
    // Every request carries "Android"; each subscription flag adds one tag, so a user with all
    // three flags sends four tags.
    val tags = mutableListOf("Android")
    if (viewModel.subscriptionController.hasTestSubscription) {
        tags.add("TestSub")
    }
    if (viewModel.subscriptionController.hasPremiumSubscription) {
        tags.add("GaiaPro")
    }
    if (viewModel.subscriptionController.hasOutsideSubscription) {
        tags.add("OutsidePlus")
    }

    val prefix =
        if (viewModel.phoneSupportRequested) "Android Callback Request: " else "Android Support Request: "
    request.subject = "$prefix${viewModel.topic.value}"
    val description = viewModel.description.value
    val email = viewModel.email.value
    val timeZoneDisplay = TimeZone.getDefault().displayName
    val timeZoneDisplayShort = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    val timeZoneDisplayDetail = "$timeZoneDisplay - $timeZoneDisplayShort"
    // Appends a separator line, the entered email and the default time zone as its long name, " -
    // ", then its short name.
    val fullDescription =
        description + "\n---------------------------\nContact email: $email Time Zone: $timeZoneDisplayDetail"

    request.description = fullDescription
    request.tags = tags
    request.customFields = listOf<CustomField>(
        CustomField(9988043361175, viewModel.accountController.rivtId),
        CustomField(13295111456023, viewModel.accountController.gaiaId),
        CustomField(360047916093, viewModel.accountController.email)
    )

    val screenshotUris = viewModel.screenshotUris.value

    if (screenshotUris != null) {
        var uploadSuccessful = true
        val attachmentTokens: MutableList<String> = ArrayList()
        for (uri in screenshotUris) {
            // Get file name and file extension
            var extension: String? = null
            // A null content type is treated as PNG; any type other than jpeg, jpg or png leaves
            // extension null when building the name.
            val mimeType = viewModel.app.contentResolver.getType(uri) ?: "image/png"
            when (mimeType) {
                "image/jpeg", "image/jpg" -> {
                    extension = ".jpg"
                }

                "image/png" -> {
                    extension = ".png"
                }
            }
            val screenshotLabel = "Screenshot"
            // Numbering is 1-based; indexOf gives a URI's first position, so a URI listed twice
            // gets the same number both times.
            val screenshotIndex = screenshotUris.indexOf(uri)
            val screenshotFileName = MiscUtils.concatWithInt(screenshotLabel, screenshotIndex + 1, extension)
            val imagePath = viewModel.photoImportUtil.getImagePathFromUri(uri, screenshotFileName)
            // A URI that cannot become a file path stops the loop and marks the batch as failed,
            // so no attachments are set.
            if (imagePath == null) {
                uploadSuccessful = false
                break
            }
            val screenshotFile = File(imagePath)

            // The latch turns the callback upload into a blocking step; if uploadProvider is null
            // nothing counts it down and the wait runs its full timeout.
            val countDownLatch = CountDownLatch(1)
            ContactSupportViewModel.LOG.info("Uploading screenshot $screenshotFileName")
            viewModel.requestStep.postValue(
                viewModel.app.getString(
                    R.string.contact_uploading_screenshot, screenshotFileName))
            uploadProvider?.uploadAttachment(screenshotFileName, screenshotFile, mimeType, object : ZendeskCallback<UploadResponse>() {
                override fun onSuccess(result: UploadResponse) {
                    ContactSupportViewModel.LOG.info("contact upload screenshot onSuccess")
                    // attachmentTokens doubles as the lock for uploadSuccessful, since the
                    // callbacks and this loop may run on different threads.
                    synchronized(attachmentTokens) { attachmentTokens.add(result.token!!) }
                    screenshotFile.delete()
                    countDownLatch.countDown()
                }

                override fun onError(error: ErrorResponse?) {
                    if (error != null) {
                        ContactSupportViewModel.LOG.error("contact upload screenshot onError: code: ${error.status}, message: ${error.reason}")
                    } else {
                        ContactSupportViewModel.LOG.error("contact upload screenshot onError: reason unknown")
                    }
                    synchronized(attachmentTokens) { uploadSuccessful = false }
                    countDownLatch.countDown()
                }
            })
            // await returns false on timeout without failing, so only an interrupt leaves through
            // here; after a timeout the loop goes on to the next screenshot.
            if (runCatching { countDownLatch.await(15, TimeUnit.SECONDS) }.isFailure) {
                break
            }
            if (!synchronized(attachmentTokens) { uploadSuccessful }) {
                break
            }
        }
        // Tokens are copied into a new list only when no failure was recorded and at least one
        // upload succeeded.
        synchronized(attachmentTokens) {
            if (uploadSuccessful && attachmentTokens.isNotEmpty()) {
                request.attachments = ArrayList(attachmentTokens)
            }
        }
    }
    // Sent even when screenshot uploads failed, just without attachments.
    viewModel.sendRequest(requestProvider, request)
}
