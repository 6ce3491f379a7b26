/*
 * Handles the outcome of a change-email request for an AccountViewModel. onValue receives a
 * failure carrying an error code: it clears the pending flag and posts a LoginStatus with that
 * code. For codes outside errorCodes it also logs a warning that pairs a fixed text for the code
 * with any message found in the response body. onMissing decides by HTTP status alone: on 2xx it
 * starts a new login, and otherwise it posts the status code as a failure.
 */
package app.subscription

import android.util.Log
import app.util3.LogSetup
import app.util3.ValueHandler
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException

class ChangeEmailCallback(
    val viewModel: AccountViewModel,
    val email: String?
) : ValueHandler {
    override fun onValue(httpCode: Int?, body: String?, errorCode: Int?) {
        AccountViewModel.logger.info("failed to change email address with errorCode: $errorCode")
        viewModel.pendingLoginStatus.postValue(false)
        // A null errorCode is posted as 0.
        viewModel.loginStatus.postValue(LoginStatus(null, errorCode ?: 0))

        if (errorCode !in errorCodes) {
            // The code is mapped to fixed text that is used only in the log; null yields null and
            // any unlisted code yields the fallback text.
            val errorMessage = when (errorCode) {
                null -> null
                1000 -> "success"
                1010 -> "UD ID not found"
                1020 -> "user not found"
                1030 -> "email already in use"
                1031 -> "username already in use"
                1040 -> "password incorrect"
                1045 -> "invalid credentials"
                1050 -> "too many devices"
                1060 -> "subscription expired"
                1070 -> "invalid email"
                1071 -> "password does not meet minimum standards"
                1080 -> "invalid request"
                1090 -> "bad giftcode"
                1100 -> "free trial used"
                1110 -> "invalid receipt"
                1120 -> "reused receipt"
                1200 -> "oauth error"
                1300 -> "rivt error"
                1 -> "iap error"
                0 -> "http error"
                else -> "error is not included in known codes"
            }
            var errorMessageInternal: String? = null
            if (body != null) {
                try {
                    // A body that is not valid JSON makes readValue throw an IOException, which is
                    // caught below.
                    val responseJsonNode = viewModel.objectMapper.readValue(body, JsonNode::class.java)
                    val messageTextNode = responseJsonNode.get("message")

                    // Prefers the body's "message" field and falls back to "error". If neither is
                    // text, or the body is not JSON, the internal message stays null.
                    errorMessageInternal = messageTextNode?.textValue()

                    if (errorMessageInternal == null) {
                        errorMessageInternal = responseJsonNode.get("error")?.textValue()
                    }
                } catch (e: IOException) {
                    errorMessageInternal = null
                }
            }
            val message = "Change email failure with generic message to user: $errorMessage, Code: $errorCode, Message: $errorMessageInternal"
            LogSetup.logWithPriority(AccountViewModel.logger, Log.WARN, message)
        }
    }

    override fun onMissing(httpCode: Int) {
        val pendingLoginStatus = viewModel.pendingLoginStatus
        // Any 2xx status, for example 204, counts as success and calls launchLogin with no
        // arguments.
        if (httpCode in 200..299) {
            AccountViewModel.logger.info("successfully changed email address: $email")
            pendingLoginStatus.postValue(true)
            viewModel.launchLogin()
        } else {
            AccountViewModel.logger.info("failed to change email address with httpCode: $httpCode")
            pendingLoginStatus.postValue(false)
            // Here the HTTP status fills the error-code slot of LoginStatus.
            viewModel.loginStatus.postValue(LoginStatus(null, httpCode))
        }
    }
}
