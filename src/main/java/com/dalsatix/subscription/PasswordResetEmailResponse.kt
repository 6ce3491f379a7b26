/*
 * Handles the answer to either password reset request in AccountController: a success is ignored
 * and a failure is only logged with its error code, so callers receive no result.
 */
package com.dalsatix.subscription

import com.dalsatix.subscription.AccountController.Companion.logger
import com.dalsatix.util.HttpUtils

class PasswordResetEmailResponse : HttpUtils.StatusResponse {
    override fun success(httpCode: Int, responseBody: String?) {
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        logger.error("Error sending password reset email: $errorCode")
    }
}
