/*
 * Receives the answer to the Zendesk deletion request sent from AccountController.deleteAsync and
 * reports it on that call's event. On success it runs logout on the controller's IO scope and
 * posts true only afterwards. On error it posts false and does not log out, so the account stays
 * signed in.
 */
package com.dalsatix.subscription

import com.dalsatix.subscription.AccountController.Companion.logger
import com.dalsatix.util.SingleLiveEvent
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import kotlinx.coroutines.launch
import zendesk.support.Request

class AccountDeleteCallback(
    private val controller: AccountController,
    private val event: SingleLiveEvent<Boolean>,
) : ZendeskCallback<Request>() {
    override fun onSuccess(request: Request?) {
        logger.info("Delete request successful")
        controller.appIoCoroutineScope.launch {
            notifyDeleteComplete(controller, event)
        }
    }

    override fun onError(errorResponse: ErrorResponse?) {
        logger.error("Delete request failed: reason ${errorResponse?.reason}")
        event.postValue(false)
    }
}

/**
 * The deletion request was filed: the account's local data is wiped as on logout, then the
 * observers get true.
 */
internal suspend fun notifyDeleteComplete(controller: AccountController, event: SingleLiveEvent<Boolean>) {
    controller.logout()
    event.postValue(true)
}
