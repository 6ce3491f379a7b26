package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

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
) : BaseEvent() {
    init {
        eventType = "Show In App Notification"

        // Both properties are non-nullable, so every event carries both keys.
        eventProperties = mutableMapOf(
            "notificationText" to notificationText,
            "provider" to provider,
        )
    }
}
