/*
 * Fills four fields of an existing CameraStat: camera controller, track recording controller,
 * locations provider utilities and main map provider. injectMembers takes one value from each
 * provider and hands it to the matching static inject method, which assigns the field directly.
 * The fields are set in a fixed order: camera, track recording, locations, then main map. The
 * static methods can also be called on their own with ready values, skipping the providers. Direct
 * assignment from this class means those CameraStat fields must not be private.
 */
package com.dalsatix.statViews;

import com.dalsatix.camera.CameraController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapviews.MainMapProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CameraStat_MembersInjector implements MembersInjector<CameraStat> {
  /**
   * Providers are held, not values, so each injection asks for a fresh value.
   */
  public final Provider<CameraController> cameraControllerProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public CameraStat_MembersInjector(Provider<CameraController> cameraControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider) {
    this.cameraControllerProvider = cameraControllerProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
  }

  /**
   * Returns the injector without resolving any provider; values are fetched only when
   * injectMembers runs.
   */
  public static MembersInjector<CameraStat> create(
      Provider<CameraController> cameraControllerProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider) {
    return new CameraStat_MembersInjector(cameraControllerProvider, trackRecordingControllerProvider, locationsProviderUtilsProvider, mainMapProviderProvider);
  }

  @Override
  public void injectMembers(CameraStat instance) {
    // Each provider's get() is called exactly once per injectMembers call, and nothing is cached
    // between calls.
    injectCameraController(instance, cameraControllerProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
  }

  /**
   * The signature names the CameraStat field this method writes, which must match the field
   * assigned below.
   */
  @InjectedFieldSignature("com.dalsatix.statViews.CameraStat.cameraController")
  public static void injectCameraController(CameraStat instance, CameraController cameraController) {
    instance.cameraController = cameraController;
  }

  @InjectedFieldSignature("com.dalsatix.statViews.CameraStat.trackRecordingController")
  public static void injectTrackRecordingController(CameraStat instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.statViews.CameraStat.locationsProviderUtils")
  public static void injectLocationsProviderUtils(CameraStat instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.statViews.CameraStat.mainMapProvider")
  public static void injectMainMapProvider(CameraStat instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }
}
