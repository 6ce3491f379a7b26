/*
 * Turns the reply to a request that accepts or rejects a shared-folder invitation into a message
 * for a callback, delivered on the main thread. fail() logs the error and reports the failure
 * string with 0. success() chooses a string by status class, starts a cloud sync and reports with
 * 1. Only an action equal to "accept" gets accept wording.
 */
package com.dalsatix.notifications;

import com.dalsatix.R;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.util.HttpUtils;

import unnamed.NotificationCallbackRunnable;

public final class FolderInvitationResponseHandler implements HttpUtils.StatusResponse {

    public final GaiaCloudFolderShareNotification notification;
    public final String action;
    public final NotificationCallback callback;

    public FolderInvitationResponseHandler(GaiaCloudFolderShareNotification notification, String action, NotificationCallback callback) {
        this.notification = notification;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void fail(Integer code, String message, Integer uploadRequestCode) {
        GaiaCloudFolderShareNotification.logger.error(String.format("Error %sing notification %d",
                action, GaiaCloudFolderShareNotification.getNotificationId(notification)), code);
        // Reject wording is the default, so any action other than exactly "accept" keeps it,
        // including null, since "accept".equals(null) is false.
        int messageId = R.string.invitation_reject_failed;
        if ("accept".equals(action)) {
            messageId = R.string.invitation_accept_failed;
        }
        String displayMessage = notification.app.getString(messageId);
        notification.app.runOnMainThread(new NotificationCallbackRunnable(callback, displayMessage, 0));
    }

    @Override
    public final void success(int code, String response) {
        // 0 means no message: a status outside 2xx and 4xx, such as 302 or 500, leaves it 0, so
        // displayMessage becomes null.
        int messageId = 0;
        if (code >= 200 && code < 300) {
            if ("accept".equals(action)) {
                messageId = R.string.invitation_accepted;
            } else {
                messageId = R.string.invitation_rejected;
            }
        } else if (code >= 400 && code < 500) {
            if ("accept".equals(action)) {
                messageId = R.string.invitation_accept_failed;
            } else {
                messageId = R.string.invitation_reject_failed;
            }
        }
        String displayMessage = messageId != 0 ? notification.app.getString(messageId) : null;

        // The sync runs for every status, 4xx failures included, before the callback is queued.
        notification.gaiaCloudController.sync(notification.app, SyncTrigger.SHARED_FOLDER_NOTIFICATION);
        notification.app.runOnMainThread(new NotificationCallbackRunnable(callback, displayMessage, 1));
    }
}
