/*
 * Handles the text reply to a notifications fetch. It parses the JSON into the provider's shared
 * notifications list, then posts work to the main thread for the listener and for each
 * notification. The list is guarded by synchronizing on itself, both when it is replaced and when
 * it is walked. fail() only logs the error and, if there is a listener, posts a
 * FetchedListenerRunnable with 2. success() posts one with 1 even when parsing failed.
 */
package com.dalsatix.notifications;

import com.dalsatix.util.HttpUtils;

import java.io.IOException;
import java.util.Arrays;

import unnamed.ActionRunnable;
import unnamed.FetchedListenerRunnable;
import unnamed.SwitchRunnable;

public final class NotificationsResponseHandler implements HttpUtils.TextResponse {

    public final GaiaCloudNotificationProvider provider;
    public final NotificationProvider.OnNotificationsFetchedListener listener;

    public NotificationsResponseHandler(GaiaCloudNotificationProvider gaiaCloudNotificationProvider, NotificationProvider.OnNotificationsFetchedListener onNotificationsFetchedListener) {
        this.provider = gaiaCloudNotificationProvider;
        this.listener = onNotificationsFetchedListener;
    }

    @Override
    public final void fail(Integer code, String message, Integer uploadRequestCode) {
        GaiaCloudNotificationProvider.logger.error("Error retrieving notifications: " + code);
        if (listener != null) {
            provider.app.get().runOnMainThread(new FetchedListenerRunnable(listener, 2));
        }
    }

    @Override
    public final void success(int code, String content) {

        try {
            // The list is cleared before parsing. readValue throws before addAll runs, so a parse
            // error leaves the list empty.
            // Two loads answered at once (the inbox of two main screens) replace the list one after
            // the other, not interleaved.
            synchronized (provider.notifications) {
                provider.notifications.clear();
                provider.notifications.addAll(
                        Arrays.asList(provider.objectMapper.readValue(content,
                                GaiaCloudFolderShareNotification[].class))
                );
            }
            // SwitchRunnable is queued only when parsing succeeded, because an IOException jumps
            // straight to the catch.
            provider.app.get().runOnMainThread(
                    new SwitchRunnable(this, 12));
        } catch (IOException e) {
            GaiaCloudNotificationProvider.logger.error("Unable to parse notification response", e);
        }

        // This is reached after a parse error too, so the listener is told with 1 while the list
        // is empty.
        if (listener != null) {
            provider.app.get().runOnMainThread(new FetchedListenerRunnable(listener, 1));
        }

        // Iterating under the same lock stops a concurrent success() from clearing the list
        // mid-loop, which would throw ConcurrentModificationException. The posted runnables run
        // later, after the lock is released.
        synchronized (provider.notifications) {
            for (Notification notification : provider.notifications) {
                String message = notification.getMessage();
                // Notifications with a null message get no ActionRunnable, so three notifications,
                // one of them without a message, post two runnables.
                if (message != null) {
                    provider.app.get().runOnMainThread(
                            new ActionRunnable(12, this, message));
                }
            }
        }
    }

}
