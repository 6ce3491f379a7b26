package app.notification2;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Processes an {@link android.content.Intent} with access to a {@link android.content.Context}.
 */
public interface ContextIntentProcessor {
    /**
     * This is a suspending call that completes through the continuation with Unit once the intent
     * is handled.
     */
    Object processFromContext(
            @NotNull Context context,
            @NotNull Intent intent,
            @NotNull Continuation<? super Unit> continuation);
}
