/*
 * Base contract for subscriptions: each has a non-null string id.
 */
package app.subscriptions;

import org.jetbrains.annotations.NotNull;

public interface Subscription {
   @NotNull
   String getId();
}
