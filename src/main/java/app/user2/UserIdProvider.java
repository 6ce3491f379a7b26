/*
 * Supplies a user id as a UUID through a Kotlin suspend-style continuation.
 */
package app.user2;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public interface UserIdProvider {
    Object getId(@NotNull kotlin.coroutines.Continuation<? super UUID> continuation);
}
