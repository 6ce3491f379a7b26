package com.dalsatix.notifications;

/**
 * Receives the outcome of a notification request sent through app.util3.DispatchCallback: the
 * HTTP code on success, or the code, body and API error code on failure.
 */
public interface NotificationRequestListener {
    void onRequestSucceeded(Integer code);

    void onRequestFailed(Integer code, String body, Integer errorCode);
}
