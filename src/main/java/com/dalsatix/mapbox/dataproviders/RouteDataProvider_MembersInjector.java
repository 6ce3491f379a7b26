/*
 * Fills the six injectable fields of an already constructed RouteDataProvider, using the same
 * setter sequence as RouteDataProvider_Factory.get(). It has no setters of its own: one
 * MainActivity goes through ToggleableGeometryDataProvider_MembersInjector, and the other five
 * values go through AbstractTrackDataProvider_MembersInjector. Each injectMembers call resolves
 * every provider again and overwrites the fields.
 */
package com.dalsatix.mapbox.dataproviders;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.interaction.MapInteractionController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteDataProvider_MembersInjector implements MembersInjector<RouteDataProvider> {
  /**
   * First of two MainActivity providers. It feeds the toggleable setter, while
   * abstractTrackMainActivityProvider feeds the track setter, and their constructor positions
   * (first and fourth) are all that separate them.
   */
  public final Provider<MainActivity> toggleableMainActivityProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<MainActivity> abstractTrackMainActivityProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  /**
   * Only stores providers; nothing is resolved until injectMembers runs.
   */
  public RouteDataProvider_MembersInjector(Provider<MainActivity> toggleableMainActivityProvider,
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

  /**
   * Static equivalent of the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<RouteDataProvider> create(
      Provider<MainActivity> toggleableMainActivityProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapApplication> appProvider, Provider<MainActivity> abstractTrackMainActivityProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new RouteDataProvider_MembersInjector(toggleableMainActivityProvider, locationsProviderUtilsProvider, appProvider, abstractTrackMainActivityProvider, mapInteractionControllerProvider, trackRecordingControllerProvider);
  }

  /**
   * Constructs nothing; the instance passed in must already exist, and its previous field values
   * are replaced.
   */
  @Override
  public void injectMembers(RouteDataProvider instance) {
    // Order mirrors the factory: the toggleable MainActivity first, then the five track fields.
    ToggleableGeometryDataProvider_MembersInjector.injectMainActivity(instance, toggleableMainActivityProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, appProvider.get());
    // A second MainActivity request, separate from the first, for the track-level field.
    AbstractTrackDataProvider_MembersInjector.injectMainActivity(instance, abstractTrackMainActivityProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }
}
