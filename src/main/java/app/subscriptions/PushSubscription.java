/*
 * A subscription that carries a push token and opt-in state, with calls to opt in or out and to
 * add or remove observers.
 */
package app.subscriptions;

import org.jetbrains.annotations.NotNull;
import com.onesignal.user.subscriptions.IPushSubscriptionObserver;

public interface PushSubscription extends Subscription {
   @NotNull
   String getToken();

   boolean getOptedIn();

   void addObserver(@NotNull IPushSubscriptionObserver observer);

   void removeObserver(@NotNull IPushSubscriptionObserver observer);

   void optIn();

   void optOut();

   @Override
   @NotNull
   String getId();
}
