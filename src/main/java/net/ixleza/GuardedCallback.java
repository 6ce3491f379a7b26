/*
 * Wraps a ZendeskCallback so that results reach it only while it is not cancelled and the delegate
 * is non-null. Otherwise errors are logged and successes produce a log message.
 */
package net.ixleza;

import logging.CallbackLogger;

public final class GuardedCallback extends ZendeskCallback {

    /**
     * Once set to true, later results are dropped. Nothing shown here resets it.
     */
    public boolean cancelled;
    public final ZendeskCallback delegate;

    public GuardedCallback(ZendeskCallback delegate) {
        this.delegate = delegate;
        cancelled = false;
    }

    @Override
    public final void onError(ApiError error) {
        if (cancelled || delegate == null) {
            CallbackLogger.logError(error);
        } else {
            delegate.onError(error);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        if (cancelled || delegate == null) {
            CallbackLogger.logMessage("Operation was a success but callback is null or was cancelled");
        } else {
            delegate.onSuccess(result);
        }
    }
}
