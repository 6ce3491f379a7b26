package app.notification2;

import android.app.Activity;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for classes that handle intents after a HMS notification is opened.
 */
public interface HmsNotificationIntentHandler {

    /**
     * Handle intents on notification opened.
     */
    Object handleHMSNotificationOpenIntent(
            @NotNull Activity activity,
            Intent intent,
            @NotNull Continuation<? super Unit> continuation);
}
