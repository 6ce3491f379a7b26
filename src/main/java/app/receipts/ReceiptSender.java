/*
 * Declares one coroutine-style call taking three non-null string ids, whose Object result is
 * either Unit or the suspension marker.
 */
package app.receipts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ReceiptSender {
   Object sendReceiveReceipt(@NotNull String appId, @NotNull String subscriptionId, @NotNull String notificationId, @NotNull Continuation<? super Unit> continuation);
}
