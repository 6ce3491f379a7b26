/*
 * Creates OnlineRouteCalculator instances, a new one per get call. Unlike the other factories
 * here, it hands the constructor the Provider itself rather than a value taken from it, so no
 * ValhallaRouter is fetched when the calculator is built. Each fetch happens when the calculator
 * calls get on that provider, and whether those calls share one router depends on its binding.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapzen.valhalla.ValhallaRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnlineRouteCalculator_Factory implements Factory<OnlineRouteCalculator> {
  public final Provider<ValhallaRouter> valhallaRouterProvider;

  public OnlineRouteCalculator_Factory(Provider<ValhallaRouter> valhallaRouterProvider) {
    this.valhallaRouterProvider = valhallaRouterProvider;
  }

  @Override
  public OnlineRouteCalculator get() {
    return newInstance(valhallaRouterProvider);
  }

  public static OnlineRouteCalculator_Factory create(
      Provider<ValhallaRouter> valhallaRouterProvider) {
    return new OnlineRouteCalculator_Factory(valhallaRouterProvider);
  }

  public static OnlineRouteCalculator newInstance(Provider<ValhallaRouter> valhallaRouterProvider) {
    return new OnlineRouteCalculator(valhallaRouterProvider);
  }
}
