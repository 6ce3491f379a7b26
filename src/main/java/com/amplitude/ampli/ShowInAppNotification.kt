package com.amplitude.ampli

import d5.a_2
import kotlin.collections.v0_2

/**
 * Show In App Notification
 *
 * Properties:
 * - notificationText (string)
 * - provider (string)
 *
 */
class ShowInAppNotification(
    notificationText: String,
    provider: String,
) : a_2() {
    init {
        eventType = "Show In App Notification"

        // Both properties are non-nullable, so every event carries both keys.
        eventProperties = v0_2.g(
            "notificationText" to notificationText,
            "provider" to provider,
        )
    }
}
