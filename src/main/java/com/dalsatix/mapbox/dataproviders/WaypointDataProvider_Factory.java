/*
 * Builds a WaypointDataProvider and fills seven fields. A MainActivity goes through
 * ToggleableGeometryDataProvider_MembersInjector. The app, location utilities, a second
 * MainActivity, the interaction controller, the settings and a WaypointCluster source go through
 * WaypointDataProvider_MembersInjector. Six values are resolved inside get(), while the
 * WaypointCluster provider is handed over unresolved, so the data provider can obtain clusters
 * itself after construction.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.settings.SettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaypointDataProvider_Factory implements Factory<WaypointDataProvider> {
  public final Provider<MainActivity> toggleableMainActivityProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainActivity> waypointMainActivityProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  /**
   * Never resolved by this factory; the Provider object itself is what gets injected.
   */
  public final Provider<WaypointCluster> waypointClusterProvider;

  /**
   * Unlike the route and track factories, the app provider comes before locationsProviderUtils
   * here. The two MainActivity providers are first and fourth, and swapping them compiles without
   * error.
   */
  public WaypointDataProvider_Factory(Provider<MainActivity> toggleableMainActivityProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainActivity> waypointMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WaypointCluster> waypointClusterProvider) {
    this.toggleableMainActivityProvider = toggleableMainActivityProvider;
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.waypointMainActivityProvider = waypointMainActivityProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.waypointClusterProvider = waypointClusterProvider;
  }

  @Override
  public WaypointDataProvider get() {
    // All fields stay unset until the setters below run.
    WaypointDataProvider instance = newInstance();
    ToggleableGeometryDataProvider_MembersInjector.injectMainActivity(instance, toggleableMainActivityProvider.get());
    WaypointDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    WaypointDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    // A second MainActivity request for the waypoint-level field, separate from the toggleable
    // one.
    WaypointDataProvider_MembersInjector.injectMainActivity(instance, waypointMainActivityProvider.get());
    WaypointDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    WaypointDataProvider_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    // Passes the Provider, not get(); each later get() by the data provider follows the
    // WaypointCluster binding, so repeated calls may yield new clusters.
    WaypointDataProvider_MembersInjector.injectWaypointClusterProvider(instance, waypointClusterProvider);
    return instance;
  }

  /**
   * Same parameter order as the constructor.
   */
  public static WaypointDataProvider_Factory create(
      Provider<MainActivity> toggleableMainActivityProvider,
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainActivity> waypointMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<WaypointCluster> waypointClusterProvider) {
    return new WaypointDataProvider_Factory(toggleableMainActivityProvider, appProvider, locationsProviderUtilsProvider, waypointMainActivityProvider, mapInteractionControllerProvider, settingsControllerProvider, waypointClusterProvider);
  }

  /**
   * Bare instance; none of the seven fields is set.
   */
  public static WaypointDataProvider newInstance() {
    return new WaypointDataProvider();
  }
}
