/*
 * Holds a support form (topic, description, email and screenshots) in LiveData and submits it
 * through the support SDK on an IO coroutine. Screenshots are copied internally and uploaded
 * first. A CountDownLatch sized to the screenshot count waits for every upload callback, and a
 * shared BooleanRef records any failure. Only after all uploads succeed is a request built with
 * the returned tokens and sent, and SendRequestCallback reports the outcome through
 * requestSucceeded.
 */
package com.dalsatix.settings

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.di.IoDispatcher
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.PhotoImportUtil
import com.dalsatix.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.slf4j.Logger
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.RequestProvider
import zendesk.support.Support
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Dependencies arrive by field injection after the empty constructor runs, so construction code
 * must not read any lateinit field; setInitialValues is safe only after injection.
 */
@HiltViewModel
class ContactSupportViewModel
    @Inject
    constructor() : ViewModel() {
        companion object {
            val LOG: Logger = LogUtil.getLogger(ContactSupportViewModel::class.java)
        }

        @Inject
        lateinit var subscriptionController: SubscriptionController

        @Inject
        lateinit var settingsController: SettingsController

        @Inject
        lateinit var accountController: AccountController

        @Inject
        lateinit var photoImportUtil: PhotoImportUtil

        @Inject
        lateinit var app: MapApplication

        @Inject
        @IoDispatcher
        lateinit var ioDispatcher: CoroutineDispatcher

        // Builds the topic list from resources and puts the hint first while no real topic is
        // chosen: topics [A, B] with topic unset become [hint, A, B]. Email is prefilled only for
        // a logged-in, non-anonymous account with credentials.
        fun setInitialValues() {
            topicHint = app.resources.getString(R.string.contact_topic_hint)
            topicArray = app.resources.getStringArray(R.array.contact_topics).toMutableList()
            val hint = topicHint
            if (hint != null && (topic.value == topicHint || topic.value == null)) {
                topicArray?.add(0, hint)
            }
            if (accountController.isLoggedIn && !accountController.isLoggedInAnonymous && accountController.hasCredentials) {
                email.value = accountController.email
            }
        }

        var phoneSupportRequested = false
        var topicHint: String? = null
        var topicArray: MutableList<String>? = null

        val email: MutableLiveData<String> by lazy { MutableLiveData<String>() }
        val description: MutableLiveData<String> by lazy { MutableLiveData<String>() }
        val topic: MutableLiveData<String> by lazy { MutableLiveData<String>() }
        val screenshotUris = MutableLiveData(mutableListOf<Uri>())
        val requestStep = MutableLiveData<String>()
        val requestSucceeded = SingleLiveEvent<Boolean>()
        val enabled = MutableLiveData(false)

        // Appends to the existing list and then reassigns it so observers are notified; an empty
        // input returns early with no toast.
        fun addScreenshots(uris: List<Uri>) {
            if (uris.isEmpty()) return
            val current = screenshotUris.value ?: mutableListOf()
            current.addAll(uris)
            UIUtils.showDefaultToast(app.getString(R.string.contact_added_screenshot))
            screenshotUris.value = current
        }

        // With no list yet it returns silently; otherwise the same list is changed and reassigned
        // to notify observers.
        fun removeScreenshot(uri: Uri) {
            val current = screenshotUris.value ?: return
            current.remove(uri)
            UIUtils.showDefaultToast(app.getString(R.string.contact_removed_screenshot))
            screenshotUris.value = current
        }

        fun submitRequest() {
            // Runs on the IO dispatcher because latch.await blocks the thread until every upload
            // reports; results leave this coroutine through postValue.
            viewModelScope.launch(ioDispatcher) {
                // The support SDK must be set up before its providers are read.
                app.initializeZendesk()
                val providers = Support.INSTANCE.provider()
                val uploadProvider = providers?.uploadProvider()
                val screenshotTokens = ArrayList<String?>()
                // Shared with every upload callback; it starts true and any failed upload sets it
                // false.
                val uploadsSucceeded = Ref.BooleanRef()
                uploadsSucceeded.element = true
                val uris = screenshotUris.value.orEmpty()

                if (uploadProvider != null && uris.isNotEmpty()) {
                    // Upload each screenshot to Zendesk to get a token that is attached to the request
                    val latch = CountDownLatch(uris.size)
                    uris.forEach { uri ->
                        val file = photoImportUtil.copyExternalPhotoToInternalDir(uri)
                        if (file != null) {
                            uploadProvider.uploadAttachment(
                                file.name,
                                file,
                                "image/jpeg",
                                ScreenshotUploadCallback(file, screenshotTokens, latch, uploadsSucceeded),
                            )
                        } else {
                            latch.countDown()
                        }
                    }
                    // Wait for all uploads to finish
                    latch.await()
                }

                // One failed upload cancels the whole request and reports false, rather than
                // sending without that screenshot.
                if (!uploadsSucceeded.element) {
                    requestSucceeded.postValue(false)
                    return@launch
                }

                // Sets an anonymous identity carrying the entered email before the request is
                // created.
                Zendesk.INSTANCE.setIdentity(
                    AnonymousIdentity.Builder().withEmailIdentifier(email.value).build(),
                )
                val request = CreateRequest()
                request.setSubject(topic.value)
                request.setDescription(description.value)
                // Tokens come only from successful uploads; null entries are dropped before
                // attaching.
                request.setAttachments(screenshotTokens.filterNotNull())
                sendRequest(providers?.requestProvider(), request)
            }
        }

        // Publishes a progress message, then hands the request to the provider with a callback
        // that posts the final outcome.
        internal fun sendRequest(provider: RequestProvider?, request: CreateRequest) {
            requestStep.postValue(app.getString(R.string.contact_sending_support_request))
            provider?.createRequest(request, SendRequestCallback(this))
        }
    }
