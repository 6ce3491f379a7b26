package app.taldezo;

import kotlin.coroutines.Continuation;
import com.onesignal.inAppMessages.internal.InAppMessage;

import org.jetbrains.annotations.NotNull;

public interface InAppMessageDisplayer {

    void dismissCurrentInAppMessage();

    /**
     * Both display calls deliver a Boolean result through the continuation.
     */
    Object displayMessage(@NotNull InAppMessage message, @NotNull Continuation<? super Boolean> continuation);

    Object displayPreviewMessage(@NotNull String previewUUID, @NotNull Continuation<? super Boolean> continuation);
}
