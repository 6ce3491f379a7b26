package com.dalsatix.paywall

/**
 * The subscription plan a paywall is asked to open on.
 */
enum class SubscriptionPlans {
    Monthly
}
