package app.taldezo;

import coroutine.ResultCallback;

import org.jetbrains.annotations.NotNull;

public interface InAppMessageDisplayer {

    void dismissCurrentInAppMessage();

    /**
     * Both display calls deliver a Boolean result through the continuation.
     */
    Object displayMessage(@NotNull com.onesignal.taldeZo.internal.a_2 message, @NotNull ResultCallback<? super Boolean> continuation);

    Object displayPreviewMessage(@NotNull String str, @NotNull ResultCallback<? super Boolean> continuation);
}
