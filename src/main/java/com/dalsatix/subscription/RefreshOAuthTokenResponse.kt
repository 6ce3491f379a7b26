/*
 * Handles the answer to AccountController's refresh-token request. A grant that carries both
 * tokens stores the new refresh token, clears refreshInProgress and passes the access token to the
 * callback; a grant missing either token is dropped without calling it. On failure, codes 403, 400
 * and 1200 count as denied authorization and end the login, and any other failure calls the
 * callback with null.
 */
package com.dalsatix.subscription

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.subscription.AccountController.Companion.logger
import com.dalsatix.util.HttpUtils

class RefreshOAuthTokenResponse(
    private val accountController: AccountController,
    private val successCallback: (String?) -> Unit) : HttpUtils.ResponseHandler<JsonNode> {
    override fun success(httpCode: Int, responseBody: String, obj: JsonNode?) {
        val oauthToken = obj?.get("access_token")?.textValue()
        val refreshToken = obj?.get("refresh_token")?.textValue()

        if (oauthToken == null || refreshToken == null) {
            logger.error("malformed authorization grant; app may not work appropriately")
            accountController.refreshInProgress = false
            return
        }

        accountController.securePreferences.putString(accountController.settingsKeys.KEY_REFRESH_TOKEN, refreshToken)
        accountController.refreshInProgress = false
        successCallback(oauthToken)
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        accountController.refreshInProgress = false
        logger.error("error refreshing oauth parameters: httpCode=$httpCode errorCode=$errorCode")
        // errorCode takes precedence over httpCode. With errorCode null and httpCode 400, the code
        // is 400, which is treated as denied; with errorCode 500 and httpCode 403, the code is
        // 500, so the callback gets null.
        val responseCode = errorCode ?: httpCode
        if (responseCode == 403
                || responseCode == 400
                || responseCode == 1200) {
            accountController.app.get().onAuthorizationDenied()
            accountController.loginInProgress = false
            return
        }
        successCallback(null)
    }
}
