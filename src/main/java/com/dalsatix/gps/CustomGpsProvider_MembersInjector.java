/*
 * Sets the single injected field, trackRecordingController, on a CustomGpsProvider that already
 * exists. injectMembers pulls a value from the stored provider on every call.
 * CustomGpsProvider_Factory also uses the static setter right after construction.
 */
package com.dalsatix.gps;

import com.dalsatix.locations.TrackRecordingController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomGpsProvider_MembersInjector implements MembersInjector<CustomGpsProvider> {
  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public CustomGpsProvider_MembersInjector(
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
  }

  public static MembersInjector<CustomGpsProvider> create(
      Provider<TrackRecordingController> trackRecordingControllerProvider) {
    return new CustomGpsProvider_MembersInjector(trackRecordingControllerProvider);
  }

  @Override
  public void injectMembers(CustomGpsProvider instance) {
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.gps.CustomGpsProvider.trackRecordingController")
  public static void injectTrackRecordingController(CustomGpsProvider instance,
      TrackRecordingController trackRecordingController) {
    // Direct assignment, so the field must be reachable from this package; each call replaces any
    // earlier value.
    instance.trackRecordingController = trackRecordingController;
  }
}
