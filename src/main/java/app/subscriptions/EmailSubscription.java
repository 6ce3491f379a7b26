/*
 * A subscription that also exposes a non-null email address.
 */
package app.subscriptions;

import org.jetbrains.annotations.NotNull;

public interface EmailSubscription extends Subscription {
   @Override
   @NotNull
   String getId();

   @NotNull
   String getEmail();
}
