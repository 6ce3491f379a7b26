/*
 * Contract with two suspending operations that finish with Unit: one processes work with no
 * arguments, the other takes notification parameters and an int. Both return Object because a
 * suspending call can hand back a suspension marker instead of a result.
 */
package worker;

import kotlin.Unit;

import notifications.NotificationParams;

import org.jetbrains.annotations.NotNull;

import suspending.Continuation;

public interface WorkProcessor {
    Object process(@NotNull Continuation<? super Unit> continuation);
    Object processNotification(@NotNull NotificationParams notificationParams, int i, @NotNull Continuation<? super Unit> continuation);
}
