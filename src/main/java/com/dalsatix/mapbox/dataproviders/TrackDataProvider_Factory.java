/*
 * Builds a TrackDataProvider and fills seven fields. One MainActivity goes through
 * ToggleableGeometryDataProvider_MembersInjector, five track values through
 * AbstractTrackDataProvider_MembersInjector, and finally the ActiveTrack through
 * TrackDataProvider_MembersInjector. The setup matches RouteDataProvider_Factory except for that
 * final ActiveTrack step, so a change to the shared track fields belongs in both factories.
 * Nothing is resolved until get(), and each get() resolves every provider once.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.ActiveTrack;
import com.dalsatix.mapbox.interaction.MapInteractionController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDataProvider_Factory implements Factory<TrackDataProvider> {
  /**
   * The two MainActivity providers (first and fourth constructor arguments) have the same type, so
   * swapping them compiles and silently crosses the two fields.
   */
  public final Provider<MainActivity> toggleableMainActivityProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MainActivity> abstractTrackMainActivityProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  /**
   * The only dependency this factory adds over the route factory; it is injected after the other
   * six.
   */
  public final Provider<ActiveTrack> activeTrackProvider;

  public TrackDataProvider_Factory(Provider<MainActivity> toggleableMainActivityProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<MainActivity> abstractTrackMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<ActiveTrack> activeTrackProvider) {
    this.toggleableMainActivityProvider = toggleableMainActivityProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.appProvider = appProvider;
    this.abstractTrackMainActivityProvider = abstractTrackMainActivityProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.activeTrackProvider = activeTrackProvider;
  }

  @Override
  public TrackDataProvider get() {
    // Starts with every field unset; the instance is only complete after the ActiveTrack setter.
    TrackDataProvider instance = newInstance();
    ToggleableGeometryDataProvider_MembersInjector.injectMainActivity(instance, toggleableMainActivityProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    // A second, separate MainActivity request; if the binding is not scoped, it may return a
    // different object from the first.
    AbstractTrackDataProvider_MembersInjector.injectMainActivity(instance, abstractTrackMainActivityProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    // ActiveTrack is resolved on each get(), so unless its binding shares one instance, separate
    // providers built here hold separate ActiveTrack objects.
    TrackDataProvider_MembersInjector.injectActiveTrack(instance, activeTrackProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with ActiveTrack as the last parameter.
   */
  public static TrackDataProvider_Factory create(
      Provider<MainActivity> toggleableMainActivityProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<MainActivity> abstractTrackMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<ActiveTrack> activeTrackProvider) {
    return new TrackDataProvider_Factory(toggleableMainActivityProvider, locationsProviderUtilsProvider, appProvider, abstractTrackMainActivityProvider, mapInteractionControllerProvider, trackRecordingControllerProvider, activeTrackProvider);
  }

  public static TrackDataProvider newInstance() {
    return new TrackDataProvider();
  }
}
