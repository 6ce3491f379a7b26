package app.subscriptions;

import org.jetbrains.annotations.NotNull;

/**
 * Push subscription with opt-in state. Observers are registered and removed as DiscoverFilter
 * instances.
 */
public interface PushSubscription extends Subscription2 {
   @NotNull
   String getToken();

   boolean getOptedIn();

   void addObserver(@NotNull DiscoverFilter observer);

   void removeObserver(@NotNull DiscoverFilter observer);

   void optIn();

   void optOut();

   @Override
   @NotNull
   String getId();
}
