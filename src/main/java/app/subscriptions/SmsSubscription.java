/*
 * A subscription that also exposes a non-null number string.
 */
package app.subscriptions;

import org.jetbrains.annotations.NotNull;

public interface SmsSubscription extends Subscription {
   @Override
   @NotNull
   String getId();

   @NotNull
   String getNumber();
}
