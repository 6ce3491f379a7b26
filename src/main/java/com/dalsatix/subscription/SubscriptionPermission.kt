package com.dalsatix.subscription

/**
 * Implementations decide whether map downloads skip the subscription check.
 */
interface SubscriptionPermission {
    /**
     * If true, downloading of maps will be allowed without checking subscription status.
     */
    val downloadsAlwaysAllowed: Boolean
}
