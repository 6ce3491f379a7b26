/*
 * Declares a suspend-style fetch of a ParamsObject for an app id and a subscription id, delivered
 * through the Continuation.
 */
package app.params;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import com.onesignal.core.internal.backend.ParamsObject;

public interface ParamsFetcher {
   Object fetchParams(@NotNull final String appId, final String subscriptionId, @NotNull Continuation<? super ParamsObject> continuation);
}
