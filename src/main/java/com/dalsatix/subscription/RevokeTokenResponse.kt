/*
 * Logs the answer to a token revocation that logout sends; tokenType names the token in each line,
 * and neither outcome changes any app state.
 */
package com.dalsatix.subscription

import com.dalsatix.subscription.AccountController.Companion.logger
import com.dalsatix.util.HttpUtils

class RevokeTokenResponse(private val tokenType: String): HttpUtils.StatusResponse {
    override fun success(httpCode: Int, responseBody: String?) {
        logger.info("Revoked $tokenType with success code $httpCode")
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        logger.error("Failed to revoke $tokenType with error code $errorCode")
    }
}
