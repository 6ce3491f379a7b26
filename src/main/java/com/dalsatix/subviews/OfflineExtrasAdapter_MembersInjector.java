/*
 * Sets OfflineExtrasAdapter's two field-injected members, app and subscriptionController, from
 * providers. OfflineExtrasAdapter_Factory uses the static setters directly after construction, and
 * injectMembers runs them in the same order for an existing instance.
 */
package com.dalsatix.subviews;

import com.dalsatix.MapApplication;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class OfflineExtrasAdapter_MembersInjector implements MembersInjector<OfflineExtrasAdapter> {
  public final Provider<MapApplication> appProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public OfflineExtrasAdapter_MembersInjector(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.appProvider = appProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  public static MembersInjector<OfflineExtrasAdapter> create(Provider<MapApplication> appProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new OfflineExtrasAdapter_MembersInjector(appProvider, subscriptionControllerProvider);
  }

  @Override
  public void injectMembers(OfflineExtrasAdapter instance) {
    // Asks each provider anew on every call, so injecting the same adapter twice may replace both
    // fields.
    injectApp(instance, appProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.subviews.OfflineExtrasAdapter.app")
  public static void injectApp(OfflineExtrasAdapter instance, MapApplication app) {
    // Plain assignment with no null check; the adapter later uses app for its themed inflater.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.subviews.OfflineExtrasAdapter.subscriptionController")
  public static void injectSubscriptionController(OfflineExtrasAdapter instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }
}
