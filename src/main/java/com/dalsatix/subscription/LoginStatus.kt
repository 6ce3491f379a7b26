package com.dalsatix.subscription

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

    // equality only considers the email, so the hash does too
    override fun hashCode(): Int {
        return email?.hashCode() ?: 0
    }
}
