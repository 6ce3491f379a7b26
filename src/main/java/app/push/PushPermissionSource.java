/*
 * Source of push-permission events that callers can subscribe to. It can report whether a
 * permission request is possible and can prompt for one asynchronously.
 */
package app.push;

import com.onesignal.common.events.IEventNotifier;

import org.jetbrains.annotations.NotNull;

public abstract interface PushPermissionSource extends IEventNotifier<Object> {
    public abstract boolean getCanRequestPermission();

    @Override
    public abstract boolean getHasSubscribers();

    /**
     * Kotlin suspend form: the result is either the Boolean outcome or the coroutine suspension
     * marker, with the value delivered later through the continuation.
     */
    public abstract Object prompt(boolean fallback, @NotNull kotlin.coroutines.Continuation<? super Boolean> continuation);

    @Override
    public abstract void subscribe(Object handler);

    @Override
    public abstract void unsubscribe(Object handler);
}
