package com.dalsatix.activities.onboarding.account

/**
 * The onboarding field a failed login status belongs to ([com.dalsatix.subscription.LoginStatus.field]).
 */
enum class ErrorMessage {
    EMAIL_FIELD,
    PASSWORD_FIELD
}
