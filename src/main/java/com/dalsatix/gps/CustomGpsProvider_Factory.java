/*
 * Builds CustomGpsProvider objects in two steps. The LocationPermissionManager goes in through the
 * constructor, and the TrackRecordingController is then set on a field by
 * CustomGpsProvider_MembersInjector. Each get() resolves both providers and returns a new object.
 */
package com.dalsatix.gps;

import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.TrackRecordingController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomGpsProvider_Factory implements Factory<CustomGpsProvider> {
  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public CustomGpsProvider_Factory(Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  @Override
  public CustomGpsProvider get() {
    // The constructor dependency comes first and the field second, so the injected controller is
    // not yet available while the constructor runs.
    CustomGpsProvider instance = newInstance(locationPermissionManagerProvider.get());
    CustomGpsProvider_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    return instance;
  }

  public static CustomGpsProvider_Factory create(
      Provider<LocationPermissionManager> locationPermissionManagerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new CustomGpsProvider_Factory(locationPermissionManagerProvider, trackRecordingControllerProvider);
  }

  /**
   * Returns an object whose trackRecordingController field has not been injected; callers that
   * bypass get() must set it themselves.
   */
  public static CustomGpsProvider newInstance(
      LocationPermissionManager locationPermissionManager) {
    return new CustomGpsProvider(locationPermissionManager);
  }
}
