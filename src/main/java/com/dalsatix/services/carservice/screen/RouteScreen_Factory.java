/*
 * Creates RouteScreen objects through the constructor alone. get() resolves the car context,
 * analytics controller, turn-by-turn factory, route loader and session, while RouteSearchScreen is
 * passed as a provider. No members injector follows, so newInstance given the same values produces
 * the same object shape as get(). create() only stores the six providers, and nothing is resolved
 * until get() is called.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.services.carservice.GaiaCarAppSession;
import com.dalsatix.services.carservice.RouteLoader;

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
public final class RouteScreen_Factory implements Factory<RouteScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<RouteSearchScreen> routeSearchScreenProvider;

  // get() resolves this to a TurnByTurnScreen.Factory object, so RouteScreen receives a factory
  // rather than a TurnByTurnScreen.
  public final Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider;

  public final Provider<RouteLoader> routeLoaderProvider;

  public final Provider<GaiaCarAppSession> gaiaCarAppSessionProvider;

  public RouteScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<RouteSearchScreen> routeSearchScreenProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<RouteLoader> routeLoaderProvider,
      Provider<GaiaCarAppSession> gaiaCarAppSessionProvider) {
    this.carContextProvider = carContextProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.routeSearchScreenProvider = routeSearchScreenProvider;
    this.turnByTurnScreenFactoryProvider = turnByTurnScreenFactoryProvider;
    this.routeLoaderProvider = routeLoaderProvider;
    this.gaiaCarAppSessionProvider = gaiaCarAppSessionProvider;
  }

  @Override
  public RouteScreen get() {
    // Five providers are resolved on every call, in argument order. routeSearchScreenProvider is
    // not resolved, so building a RouteScreen here does not build a RouteSearchScreen.
    return newInstance(carContextProvider.get(), analyticsControllerProvider.get(), routeSearchScreenProvider, turnByTurnScreenFactoryProvider.get(), routeLoaderProvider.get(), gaiaCarAppSessionProvider.get());
  }

  public static RouteScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<RouteSearchScreen> routeSearchScreenProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<RouteLoader> routeLoaderProvider,
      Provider<GaiaCarAppSession> gaiaCarAppSessionProvider) {
    return new RouteScreen_Factory(carContextProvider, analyticsControllerProvider, routeSearchScreenProvider, turnByTurnScreenFactoryProvider, routeLoaderProvider, gaiaCarAppSessionProvider);
  }

  // Takes already resolved values plus the route search provider; it performs no injection beyond
  // the constructor call.
  public static RouteScreen newInstance(CarContext carContext,
      AnalyticsController analyticsController,
      Provider<RouteSearchScreen> routeSearchScreenProvider,
      TurnByTurnScreen.Factory turnByTurnScreenFactory, RouteLoader routeLoader,
      GaiaCarAppSession gaiaCarAppSession) {
    return new RouteScreen(carContext, analyticsController, routeSearchScreenProvider, turnByTurnScreenFactory, routeLoader, gaiaCarAppSession);
  }
}
