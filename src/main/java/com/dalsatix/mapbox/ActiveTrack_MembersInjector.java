/*
 * Assigns the four injected fields of an existing ActiveTrack: the locations provider utilities,
 * the main map provider, the map style utilities and the track recording controller. injectMembers
 * resolves every provider at call time and passes the results to the static setters, which
 * ActiveTrack_Factory also calls directly after constructing a new instance. Each field therefore
 * holds a concrete object fixed at injection time, not a provider or a Lazy.
 */
package com.dalsatix.mapbox;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveTrack_MembersInjector implements MembersInjector<ActiveTrack> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  // Holds the providers without calling them. Nothing is resolved until injectMembers runs.
  public ActiveTrack_MembersInjector(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainMapProvider = mainMapProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  public static MembersInjector<ActiveTrack> create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new ActiveTrack_MembersInjector(locationsProviderUtilsProvider, mainMapProvider, mapStyleUtilsProvider, trackRecordingControllerProvider);
  }

  @Override
  public void injectMembers(ActiveTrack instance) {
    // Each call to injectMembers asks every provider again, so injecting the same ActiveTrack
    // twice replaces all four fields with whatever the providers return on the second call.
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.ActiveTrack.locationsProviderUtils")
  public static void injectLocationsProviderUtils(ActiveTrack instance,
      LocationsProviderUtils locationsProviderUtils) {
    // A plain field write with no null check. Each setter assigns one field and touches nothing
    // else, so the setters can be called singly or in any order.
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.ActiveTrack.mainMapProvider")
  public static void injectMainMapProvider(ActiveTrack instance, MainMapProvider mainMapProvider) {
    // Here mainMapProvider is the resolved MainMapProvider object, not a javax Provider, even
    // though the constructor uses the same parameter name for the Provider.
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.ActiveTrack.mapStyleUtils")
  public static void injectMapStyleUtils(ActiveTrack instance, MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapbox.ActiveTrack.trackRecordingController")
  public static void injectTrackRecordingController(ActiveTrack instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }
}
