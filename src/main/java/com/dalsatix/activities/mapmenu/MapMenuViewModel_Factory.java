/*
 * Creates MapMenuViewModel instances for Dagger. The constructor stores four providers. Each get()
 * call pulls a value from every provider and passes them to newInstance, which calls the view
 * model constructor in the order analytics controller, application, map source controller,
 * subscription controller.
 */
package com.dalsatix.activities.mapmenu;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata are both empty, so no scope annotation applies to this binding
 * and none of its four dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapMenuViewModel_Factory implements Factory<MapMenuViewModel> {
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public MapMenuViewModel_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.appProvider = appProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public MapMenuViewModel get() {
    // Providers are asked in parameter order on every call, and newInstance always constructs, so
    // each get() returns a new MapMenuViewModel. Whether its dependencies are shared depends on
    // their own bindings.
    return newInstance(analyticsControllerProvider.get(), appProvider.get(), mapSourceControllerProvider.get(), subscriptionControllerProvider.get());
  }

  public static MapMenuViewModel_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> appProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new MapMenuViewModel_Factory(analyticsControllerProvider, appProvider, mapSourceControllerProvider, subscriptionControllerProvider);
  }

  public static MapMenuViewModel newInstance(AnalyticsController analyticsController,
      MapApplication app, MapSourceController mapSourceController,
      SubscriptionController subscriptionController) {
    // This is the only place the constructor is called. Code that already holds the four
    // dependencies can call newInstance directly and skip the providers.
    return new MapMenuViewModel(analyticsController, app, mapSourceController, subscriptionController);
  }
}
