/*
 * Builds SettingScreen objects for Dagger from eight dependencies: the car context, analytics,
 * settings controller and keys, waypoint, route and track data providers, and subscriptions. The
 * constructor or static create only records the eight providers. get() resolves them at call time
 * and hands the results to newInstance, which calls the SettingScreen constructor. Building the
 * factory therefore creates none of the dependencies; they are first requested when a screen is
 * asked for.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.SubscriptionController;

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
    "rawtypes",
    "KotlinInternal"
})
public final class SettingScreen_Factory implements Factory<SettingScreen> {
  // All eight provider fields are public and final, set once by the constructor and never
  // replaced, so a factory keeps the same dependency sources for its whole life.
  public final Provider<CarContext> carContextProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<WaypointDataProvider> waypointDataProvider;

  public final Provider<RouteDataProvider> routeDataProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<TrackDataProvider> trackDataProvider;

  // Only stores the providers and calls none of them, so constructing the factory has no side
  // effects on the dependency graph.
  public SettingScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<WaypointDataProvider> waypointDataProvider,
      Provider<RouteDataProvider> routeDataProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TrackDataProvider> trackDataProvider) {
    this.carContextProvider = carContextProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.waypointDataProvider = waypointDataProvider;
    this.routeDataProvider = routeDataProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.trackDataProvider = trackDataProvider;
  }

  @Override
  public SettingScreen get() {
    // Providers are asked left to right in exactly the SettingScreen constructor's parameter
    // order. All eight parameter types differ, so a swapped argument would fail to compile rather
    // than pass the wrong object. A new screen is built per call, and no result is cached here.
    return newInstance(carContextProvider.get(), analyticsControllerProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), waypointDataProvider.get(), routeDataProvider.get(), subscriptionControllerProvider.get(), trackDataProvider.get());
  }

  // Static entry point equivalent to the constructor, kept so callers can obtain a factory without
  // naming the constructor.
  public static SettingScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<WaypointDataProvider> waypointDataProvider,
      Provider<RouteDataProvider> routeDataProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TrackDataProvider> trackDataProvider) {
    return new SettingScreen_Factory(carContextProvider, analyticsControllerProvider, settingsControllerProvider, settingsKeysProvider, waypointDataProvider, routeDataProvider, subscriptionControllerProvider, trackDataProvider);
  }

  // Direct construction path that bypasses providers entirely; it does no resolution or injection
  // of its own, so the arguments are used exactly as given.
  public static SettingScreen newInstance(CarContext carContext,
      AnalyticsController analyticsController, SettingsController settingsController,
      SettingsKeys settingsKeys, WaypointDataProvider waypointDataProvider,
      RouteDataProvider routeDataProvider, SubscriptionController subscriptionController,
      TrackDataProvider trackDataProvider) {
    return new SettingScreen(carContext, analyticsController, settingsController, settingsKeys, waypointDataProvider, routeDataProvider, subscriptionController, trackDataProvider);
  }
}
