/*
 * Creates PhoneRouteTooltipScreen objects from a resolved CarContext and an unresolved
 * RouteSearchScreen provider. There is no field injection step, so newInstance returns the same
 * fully set-up object that get() would.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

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
public final class PhoneRouteTooltipScreen_Factory implements Factory<PhoneRouteTooltipScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<RouteSearchScreen> routeSearchScreenProvider;

  public PhoneRouteTooltipScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<RouteSearchScreen> routeSearchScreenProvider) {
    this.carContextProvider = carContextProvider;
    this.routeSearchScreenProvider = routeSearchScreenProvider;
  }

  @Override
  public PhoneRouteTooltipScreen get() {
    // No route search screen is built here. The tooltip screen receives the provider and creates
    // one only when it calls get() on it.
    return newInstance(carContextProvider.get(), routeSearchScreenProvider);
  }

  public static PhoneRouteTooltipScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<RouteSearchScreen> routeSearchScreenProvider) {
    return new PhoneRouteTooltipScreen_Factory(carContextProvider, routeSearchScreenProvider);
  }

  public static PhoneRouteTooltipScreen newInstance(CarContext carContext,
      Provider<RouteSearchScreen> routeSearchScreenProvider) {
    return new PhoneRouteTooltipScreen(carContext, routeSearchScreenProvider);
  }
}
