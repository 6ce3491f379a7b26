/*
 * Suspending operations that keep grouped notification summaries in step: after a child is
 * removed, when a summary is clicked, and when a possibly dependent notification is dismissed by
 * id. Each takes a Kotlin continuation.
 */
package notifications2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SummaryNotificationHandler {

    Object updateSummaryNotificationAfterChildRemoved(
        @NotNull
        String groupKey,
        boolean dismissed,
        @NotNull
        Continuation<? super Unit> continuation);

    Object clearNotificationOnSummaryClick(
        @NotNull
        String groupKey,
        @NotNull
        Continuation<? super Unit> continuation);

    Object updatePossibleDependentSummaryOnDismiss(
        int notificationId,
        @NotNull
        Continuation<? super Unit> continuation);
}
