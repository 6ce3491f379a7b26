package ly.iterative.itly

/**
 * Stores the notifications shown to the user.
 */
class ShowInAppNotification(
    /**
     * The text shown in the notification
     */
    notificationText: String,
    /**
     * The provider that supplied the notification.
     */
    provider: String
) : Event(
    name = "Show In App Notification",
    properties = mapOf(
        "notificationText" to notificationText,
        "provider" to provider
    ),
    id = "0a7e0c9b-e0f1-47ee-b14a-9ba5ce31740b",
    version = "1.0.0"
)
