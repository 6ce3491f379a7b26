/*
 * Contract for a shared flag plus a suspending permission request that yields a Boolean.
 */
package app.location;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SharedLocationPermission {

    boolean isShared();

    void setShared(boolean b);

    Object requestPermission(@NotNull Continuation<? super Boolean> continuation);
}
