/*
 * Declares a Kotlin suspend-style call that processes one notification's JSON payload with its
 * Android id, restore flag and timestamp, and completes through the Continuation.
 */
package app.notifications2;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface NotificationProcessor {
   Object processNotificationData(@NotNull Context context, int androidNotificationId, @NotNull JSONObject notification, boolean isRestoring, long timestamp, @NotNull Continuation<? super Unit> continuation);
}
