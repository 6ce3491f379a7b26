/*
 * Groups five fixed Long ids as compile-time constants in a companion object, so they are used
 * without creating an instance.
 */
package com.dalsatix.settings

class ZendeskCategory {
    companion object {
        const val GETTING_STARTED: Long = 115000708008
        const val BILLING_MEMBERSHIP: Long = 360003592553
        const val TECHNICAL_MAP: Long = 360003685994
        const val ANDROID: Long = 115000704567
        const val WEBSITE: Long = 115000704607
    }
}
