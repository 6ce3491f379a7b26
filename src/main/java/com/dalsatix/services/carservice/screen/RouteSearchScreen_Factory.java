/*
 * Creates RouteSearchScreen objects by resolving all seven providers and passing the results to
 * the constructor. Unlike RouteScreen_Factory, it hands over no providers, so every dependency
 * exists before the screen is constructed. There is no field injection step, so newInstance given
 * the same values yields the same result as get(). RouteScreen and PhoneRouteTooltipScreen receive
 * this screen only through a provider.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.services.carservice.GaiaCarAppSession;
import com.dalsatix.services.carservice.RouteLoader;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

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
public final class RouteSearchScreen_Factory implements Factory<RouteSearchScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<RouteLoader> routeLoaderProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  // This resolves to a TurnByTurnScreen.Factory object, the same type that RouteScreen receives,
  // rather than to a screen.
  public final Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider;

  public final Provider<GaiaCarAppSession> gaiaCarAppSessionProvider;

  public RouteSearchScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<RouteLoader> routeLoaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<GaiaCarAppSession> gaiaCarAppSessionProvider) {
    this.carContextProvider = carContextProvider;
    this.routeLoaderProvider = routeLoaderProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.turnByTurnScreenFactoryProvider = turnByTurnScreenFactoryProvider;
    this.gaiaCarAppSessionProvider = gaiaCarAppSessionProvider;
  }

  @Override
  public RouteSearchScreen get() {
    // The providers are resolved in argument order. An exception from any of them stops the call
    // before the constructor runs, so no partly built screen is returned.
    return newInstance(carContextProvider.get(), routeLoaderProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), analyticsControllerProvider.get(), turnByTurnScreenFactoryProvider.get(), gaiaCarAppSessionProvider.get());
  }

  public static RouteSearchScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<RouteLoader> routeLoaderProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<GaiaCarAppSession> gaiaCarAppSessionProvider) {
    return new RouteSearchScreen_Factory(carContextProvider, routeLoaderProvider, settingsControllerProvider, settingsKeysProvider, analyticsControllerProvider, turnByTurnScreenFactoryProvider, gaiaCarAppSessionProvider);
  }

  // The argument order differs from RouteScreen.newInstance: here the route loader comes second
  // and the analytics controller fifth. Direct callers have to follow this order.
  public static RouteSearchScreen newInstance(CarContext carContext, RouteLoader routeLoader,
      SettingsController settingsController, SettingsKeys settingsKeys,
      AnalyticsController analyticsController,
      TurnByTurnScreen.Factory turnByTurnScreenFactory, GaiaCarAppSession gaiaCarAppSession) {
    return new RouteSearchScreen(carContext, routeLoader, settingsController, settingsKeys, analyticsController, turnByTurnScreenFactory, gaiaCarAppSession);
  }
}
