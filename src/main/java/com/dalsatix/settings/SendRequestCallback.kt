/*
 * Final step of a support submission: turns the result of creating the request into true or false
 * on requestSucceeded, a one-shot event for the form.
 */
package com.dalsatix.settings

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

/**
 * Posts the outcome, so these callbacks may arrive on any thread.
 */
class SendRequestCallback(private val model: ContactSupportViewModel) : ZendeskCallback<Request>() {
    override fun onSuccess(request: Request){
        ContactSupportViewModel.LOG.info("Support request sent to ZD")
        model.requestSucceeded.postValue(true)
    }

    override fun onError(errorResponse: ErrorResponse) {
        ContactSupportViewModel.LOG.error("Failed to send support request to ZD {}", errorResponse.reason)
        model.requestSucceeded.postValue(false)
    }
}
