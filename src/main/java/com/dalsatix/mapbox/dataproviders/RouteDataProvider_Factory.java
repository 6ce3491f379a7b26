/*
 * Builds a RouteDataProvider and fills six fields through two injectors. One MainActivity goes
 * through ToggleableGeometryDataProvider_MembersInjector. The location utilities, app, a second
 * MainActivity, the interaction controller and the recording controller go through
 * AbstractTrackDataProvider_MembersInjector. RouteDataProvider_MembersInjector is not used here,
 * so this get() and that class's injectMembers must list the same setters to stay in step.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.interaction.MapInteractionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDataProvider_Factory implements Factory<RouteDataProvider> {
  /**
   * Two providers share the MainActivity type, and only their position in the constructor tells
   * them apart. Swapping the first and fourth arguments still compiles but feeds each setter the
   * other's provider.
   */
  public final Provider<MainActivity> toggleableMainActivityProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapApplication> appProvider;

  /**
   * Resolved separately from the toggleable one, so get() asks for MainActivity twice; whether
   * both fields end up holding one object depends on the binding.
   */
  public final Provider<MainActivity> abstractTrackMainActivityProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public RouteDataProvider_Factory(Provider<MainActivity> toggleableMainActivityProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<MainActivity> abstractTrackMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.toggleableMainActivityProvider = toggleableMainActivityProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.appProvider = appProvider;
    this.abstractTrackMainActivityProvider = abstractTrackMainActivityProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  @Override
  public RouteDataProvider get() {
    // newInstance leaves every field unset; the object is complete only after the last setter
    // below.
    RouteDataProvider instance = newInstance();
    ToggleableGeometryDataProvider_MembersInjector.injectMainActivity(instance, toggleableMainActivityProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMainActivity(instance, abstractTrackMainActivityProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    return instance;
  }

  /**
   * Same parameter order as the constructor.
   */
  public static RouteDataProvider_Factory create(Provider<MainActivity> toggleableMainActivityProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<MainActivity> abstractTrackMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new RouteDataProvider_Factory(toggleableMainActivityProvider, locationsProviderUtilsProvider, appProvider, abstractTrackMainActivityProvider, mapInteractionControllerProvider, trackRecordingControllerProvider);
  }

  /**
   * Bare instance with none of the six fields set.
   */
  public static RouteDataProvider newInstance() {
    return new RouteDataProvider();
  }
}
