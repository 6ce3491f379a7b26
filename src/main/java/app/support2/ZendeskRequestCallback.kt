/*
 * Turns the outcome of a Zendesk request into a boolean and reports it to one of two receivers
 * chosen by `type`. The untyped `receiver` is cast to match that type. For a support request the
 * boolean goes into `events.value`; for a deletion request it is passed to the callback's
 * `invoke`.
 */
package app.support2

import app.subscription.AuthManager
import net.ixleza.ApiError
import net.ixleza.ZendeskCallback
import zendesk.support.Request

/**
 * Result callback for Zendesk requests: type 0 is a support request sent from [SupportViewModel],
 * any other type is an account deletion request reported to an [AccountFragmentCallback].
 */
class ZendeskRequestCallback(val receiver: Any, val type: Int) : ZendeskCallback<Request>() {
    override fun onSuccess(result: Request?) {
        // The cast happens only when the result arrives. A receiver that does not match `type`
        // throws ClassCastException at that point, not when the callback is constructed.
        when (type) {
            0 -> {
                SupportViewModel.logger.info("Support request sent to ZD")
                (receiver as SupportViewModel).events.value = true
            }
            else -> {
                AuthManager.logger.info("Delete request successful, callback will logout")
                (receiver as AccountFragmentCallback).invoke(true)
            }
        }
    }

    override fun onError(errorResponse: ApiError?) {
        when (type) {
            0 -> {
                SupportViewModel.logger.error("Failed to send support request to ZD {}", errorResponse?.errorMessage())
                (receiver as SupportViewModel).events.value = false
            }
            else -> {
                AuthManager.logger.error("Delete request failed: reason ${errorResponse?.errorMessage()}")
                (receiver as AccountFragmentCallback).invoke(false)
            }
        }
    }
}
