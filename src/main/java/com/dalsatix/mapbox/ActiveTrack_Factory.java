/*
 * Creates a new ActiveTrack on every get call. It runs the no-argument constructor, then resolves
 * each of the four dependencies from its provider and assigns it through the static setters of
 * ActiveTrack_MembersInjector. The static create method only stores the providers, and nothing is
 * resolved until get is called. newInstance skips injection and returns an ActiveTrack with its
 * four fields unset.
 */
package com.dalsatix.mapbox;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ActiveTrack_Factory implements Factory<ActiveTrack> {
  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public ActiveTrack_Factory(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainMapProvider = mainMapProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  @Override
  public ActiveTrack get() {
    // The constructor runs before any field is assigned, so ActiveTrack's constructor cannot rely
    // on the injected values.
    ActiveTrack instance = newInstance();
    // The providers are read in order, the locations utilities first and the track recording
    // controller last. An exception from one leaves the later fields unset.
    ActiveTrack_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    ActiveTrack_MembersInjector.injectMainMapProvider(instance, mainMapProvider.get());
    ActiveTrack_MembersInjector.injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    ActiveTrack_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    return instance;
  }

  public static ActiveTrack_Factory create(Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new ActiveTrack_Factory(locationsProviderUtilsProvider, mainMapProvider, mapStyleUtilsProvider, trackRecordingControllerProvider);
  }

  public static ActiveTrack newInstance() {
    return new ActiveTrack();
  }
}
