package com.dalsatix.notifications;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/** Interface defining messages that are displayed to the user in the notifications feed. */
public interface Notification {

    /** Returns the message string the notification will display to the user. */
    @Nullable
    String getMessage();

    /**
     * Returns the ID for a placeholder drawable resource that will be displayed in the notification
     * while the icon from `getIconUrl` is loading.
     */
    @Nullable
    @DrawableRes
    Integer getIconPlaceholder();

    /** Returns the URL for the icon that will be shown in the notification. */
    @Nullable
    String getIconUrl();

    /** Returns the ID of this notification. */
    long getId();

    /**
     * Called when the user accepts the notification.
     * @param notificationCallback used for any cleanup tasks that need to be performed once the accept
     *                             action is completed.
     */
    @UiThread
    void accept(NotificationCallback notificationCallback);

    /**
     * Called when the user rejects the notification.
     * @param notificationCallback used for any cleanup tasks that need to be performed once the reject
     *                             action is completed.
     */
    @UiThread
    void reject(NotificationCallback notificationCallback);
}
