package com.dalsatix.settings

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

/**
 * Uses setValue, so these callbacks must arrive on the main thread.
 */
class SendRequestCallback(private val model: ContactSupportViewModel) : ZendeskCallback<Request>() {
    override fun onSuccess(request: Request){
        ContactSupportViewModel.LOG.info("Support request sent to ZD")
        model.requestSucceeded.value = true
    }

    override fun onError(errorResponse: ErrorResponse) {
        ContactSupportViewModel.LOG.error("Failed to send support request to ZD {}", errorResponse.reason)
        model.requestSucceeded.value = false
    }
}
