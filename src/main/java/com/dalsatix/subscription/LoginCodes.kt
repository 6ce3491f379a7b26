package com.dalsatix.subscription

import androidx.annotation.StringRes
import com.dalsatix.R

/**
 * Numeric login and subscription result codes, with helpers that map them to log text and string
 * resources.
 */
object LoginCodes {
    // Oauth token login errors
    /**
     * Indicates that the given credentials could not be matched
     */
    const val INVALID_CREDENTIALS = 1045

    /**
     * Indicates that an error occurred attempting to acquire an OAUTH Token.
     */
    const val OAUTH_ERROR = 1200

    /**
     * Indicates that the current device has exceeded the maximum number of devices for a given account
     */
    const val TOO_MANY_DEVICES = 1050

    /**
     * Subscription status API call error codes
     */
    const val SUCCESS = 1000
    /**
     * Server status codes. Several share a message resource in the helpers below.
     */
    const val UDID_NOT_FOUND = 1010
    const val USER_NOT_FOUND = 1020
    const val EMAIL_ALREADY_IN_USE = 1030
    const val USERNAME_ALREADY_IN_USE = 1031
    const val SUBSCRIPTION_EXPIRED = 1060
    const val BAD_GIFTCODE = 1090
    const val FREE_TRIAL_USED = 1100
    const val INVALID_RECEIPT = 1110
    const val RECEIPT_REUSE = 1120
    const val RIVT_ERROR = 1300

    /**
     * The deprecated codes are still mapped in the log and message helpers, so responses that use
     * them are still handled.
     */
    @Deprecated("Server will return 1045 starting ~January 2024")
    const val PASSWORD_INCORRECT = 1040

    @Deprecated("Server will return 1045 starting ~January 2024")
    const val EMAIL_INVALID = 1070

    const val PASSWORD_INADEQUATE = 1071

    const val REQUEST_INVALID = 1080

    /**
     * TOO_MANY_LOGIN_ATTEMPTS is in none of the helpers below, so it logs as unknown and shows
     * error_unknown.
     */
    const val TOO_MANY_LOGIN_ATTEMPTS = 2000

    // Various errors
    const val HTTP_ERROR = 0

    const val IAP_ERROR = 1

    /**
     * Any code not listed, including TOO_MANY_LOGIN_ATTEMPTS, gets the generic "not included"
     * text.
     */
    fun getErrorCodeLogMessage(code: Int): String {
        return when (code) {
            SUCCESS -> "success"
            HTTP_ERROR -> "http error"
            UDID_NOT_FOUND -> "UD ID not found"
            USER_NOT_FOUND -> "user not found"
            EMAIL_ALREADY_IN_USE -> "email already in use"
            USERNAME_ALREADY_IN_USE -> "username already in use"
            IAP_ERROR -> "iap error"
            SUBSCRIPTION_EXPIRED -> "subscription expired"
            BAD_GIFTCODE -> "bad giftcode"
            FREE_TRIAL_USED -> "free trial used"
            INVALID_RECEIPT -> "invalid receipt"
            RECEIPT_REUSE -> "reused receipt"
            RIVT_ERROR -> "rivt error"
            PASSWORD_INCORRECT -> "password incorrect"
            PASSWORD_INADEQUATE -> "password does not meet minimum standards"
            EMAIL_INVALID -> "invalid email"
            INVALID_CREDENTIALS -> "invalid credentials"
            REQUEST_INVALID -> "invalid request"
            OAUTH_ERROR -> "oauth error"
            TOO_MANY_DEVICES -> "too many devices"

            else -> "error is not included in known codes"
        }
    }

    /**
     * List of server error code against which we want to display a custom message in the UI.
     */
    val uniqueMessagedErrorCodes: List<Int> =
        listOf(
            EMAIL_ALREADY_IN_USE,
            EMAIL_INVALID,
            PASSWORD_INCORRECT,
            TOO_MANY_DEVICES,
            USERNAME_ALREADY_IN_USE,
            USER_NOT_FOUND,
            PASSWORD_INADEQUATE
        )

    /**
     * Pull out user readable error message for email based error codes.
     */
    @StringRes
    fun getEmailErrorMessage(errorCode: Int): Int? =
        when (errorCode) {
            // SUCCESS also maps to a message, so the combined lookup returns login_successful for
            // it.
            SUCCESS -> R.string.login_successful
            EMAIL_INVALID -> R.string.error_invalid_email_address
            // The email and username conflicts show the same message.
            EMAIL_ALREADY_IN_USE, USERNAME_ALREADY_IN_USE -> R.string.error_email_in_use
            USER_NOT_FOUND -> R.string.error_user_not_found
            TOO_MANY_DEVICES -> R.string.error_too_many_devices
            else -> { null }
        }

    /**
     * Pull out user readable error message for password based error codes.
     */
    @StringRes
    fun getPasswordErrorMessage(errorCode: Int): Int? =
        when (errorCode) {
            PASSWORD_INCORRECT -> R.string.error_incorrect_password
            // INVALID_CREDENTIALS and PASSWORD_INADEQUATE share the generic invalid credentials
            // message.
            INVALID_CREDENTIALS,
            PASSWORD_INADEQUATE -> R.string.error_invalid_credentials
            else -> { null }
        }

    /**
     * Pull out user readable error message for server based error codes
     */
    @StringRes
    fun getServerErrorMessage(errorCode: Int): Int =
        when (errorCode) {
            // TOO_MANY_DEVICES is already matched by getEmailErrorMessage, so through the combined
            // lookup this branch is not reached for that code.
            TOO_MANY_DEVICES -> R.string.error_too_many_devices
            else -> R.string.error_unknown
        }

    /**
     * Returns the appropriate string resource for a given server error code.
     *
     * Note that the function checks for email error message first and then the password error message. If both
     * return null, it returns a generic server error message.
     */
    @JvmStatic
    @StringRes
    fun getStringResourceForSubscriptionError(errorCode: Int): Int {
        // Order matters where a code is mapped in more than one helper. This function never
        // returns null, and unknown codes give error_unknown.
        return getEmailErrorMessage(errorCode) ?: getPasswordErrorMessage(errorCode) ?: getServerErrorMessage(errorCode)
    }
}
