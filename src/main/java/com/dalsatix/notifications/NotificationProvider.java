package com.dalsatix.notifications;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import java.util.List;

/**
 * Interface stating the contract for classes that provide notifications.
 */
public interface NotificationProvider {

    /** Interface definition for a callback to be invoked once notifications have been asynchronously fetched. */
    interface OnNotificationsFetchedListener {

        /** Called when notifications have been fetched. */
        @UiThread
        void onNotificationsFetched();
    }

    /**
     * Retrieves all currently available notifications.
     */
    List<Notification> getNotifications();

    /** Fetches all available notifications. This may be a long-running process. */
    @WorkerThread
    void fetchNotifications(OnNotificationsFetchedListener callback);
}
