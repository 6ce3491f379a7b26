package com.dalsatix.notifications;

import androidx.annotation.Nullable;

/**
 * Interface definition for a callback to be invoked once a notification has been asynchronously processed.
 */
public interface NotificationCallback {

    /**
     * Called once a notification has been processed.
     *
     * @param success Boolean result indicating whether the operation was successful.
     * @param errorMessage Error message associated with an unsuccessful operation. Can be null.
     */
    void done(boolean success, @Nullable String errorMessage);
}
