package app.pelvifen;

import com.onesignal.inAppMessages.internal.InAppMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Stores in-app messages. Each call completes through its continuation, with Unit for the clean
 * and save calls.
 */
public interface InAppMessageStore {
   Object listTaldeZo(@NotNull Continuation<? super List<InAppMessage>> continuation);

   Object cleanCachedTaldeZo(@NotNull Continuation<? super Unit> continuation);

   Object saveInAppMessage(@NotNull InAppMessage message, @NotNull Continuation<? super Unit> continuation);
}
