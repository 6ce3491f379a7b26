/*
 * A subscription permission whose downloadsAlwaysAllowed getter always returns false.
 */
package com.dalsatix.subscription

class GaiaSubscriptionPermission : SubscriptionPermission {
    override val downloadsAlwaysAllowed: Boolean
        get() = false
}
