package zf;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend functions seen from Java: each returns its result or the suspension marker.
 */
public interface b_2 {
    Object sendOutcomeEvent(@NotNull String name, @NotNull Continuation<? super a_2> continuation);

    Object sendOutcomeEventWithValue(@NotNull String name, float value, @NotNull Continuation<? super a_2> continuation);

    /**
     * Takes a duration instead of a name.
     */
    Object sendSessionEndOutcomeEvent(long duration, @NotNull Continuation<? super a_2> continuation);

    Object sendUniqueOutcomeEvent(@NotNull String name, @NotNull Continuation<? super a_2> continuation);
}
