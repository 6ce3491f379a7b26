package com.dalsatix.subscription

import com.dalsatix.activities.onboarding.account.ErrorMessage

/**
 * This class represents an individual user's subscription status.
 */
data class LoginStatus(
    /** email address  */
    val email: String?,
    /** numeric error code representing the user's RevenueCat subscription status  */
    val errorCode: Int?
) {

    /**
     * Equality compares only email and ignores errorCode. A status with a null email equals
     * nothing, not even itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is LoginStatus) {
            other.email == email && email != null
        } else {
            false
        }
    }

    /** The message of a failed status (no email); null for a signed-in or cleared one. */
    val messageResId: Int?
        get() = if (email != null || errorCode == null) null else LoginCodes.getStringResourceForSubscriptionError(errorCode)

    /** The field [messageResId] belongs to, as LoginCodes sorts the codes; null for the others. */
    val field: ErrorMessage?
        get() = when {
            messageResId == null -> null
            LoginCodes.getEmailErrorMessage(errorCode!!) != null -> ErrorMessage.EMAIL_FIELD
            LoginCodes.getPasswordErrorMessage(errorCode) != null -> ErrorMessage.PASSWORD_FIELD
            else -> null
        }

    // equality only considers the email, so the hash does too
    override fun hashCode(): Int {
        return email?.hashCode() ?: 0
    }
}
