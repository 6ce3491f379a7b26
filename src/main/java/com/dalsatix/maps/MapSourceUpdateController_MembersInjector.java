/*
 * Fills the injected fields of an existing MapSourceUpdateController. injectMembers asks each of
 * six providers for a value and hands it to a static setter that writes one public field. The
 * factory calls the same static setters, so renaming or retyping a controller field requires
 * changing the matching setter here. The @InjectedFieldSignature on each setter records the field
 * it targets.
 */
package com.dalsatix.maps;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.util.MapDownloadUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapSourceUpdateController_MembersInjector implements MembersInjector<MapSourceUpdateController> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapDownloadUtils> mapDownloadUtilsProvider;

  public MapSourceUpdateController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapDownloadUtils> mapDownloadUtilsProvider) {
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.mapDownloadUtilsProvider = mapDownloadUtilsProvider;
  }

  // Equivalent to the constructor; providers are stored, not resolved, so nothing is created until
  // injectMembers runs.
  public static MembersInjector<MapSourceUpdateController> create(
      Provider<MapApplication> appProvider, Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider, Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapDownloadUtils> mapDownloadUtilsProvider) {
    return new MapSourceUpdateController_MembersInjector(appProvider, locationsProviderUtilsProvider, mapStyleControllerProvider, mapsProviderUtilsProvider, mapDownloadControllerProvider, mapDownloadUtilsProvider);
  }

  @Override
  public void injectMembers(MapSourceUpdateController instance) {
    // Every provider is resolved again on each call to injectMembers, in the same order the
    // factory's get() uses.
    injectApp(instance, appProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapStyleController(instance, mapStyleControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectMapDownloadUtils(instance, mapDownloadUtilsProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceUpdateController.app")
  public static void injectApp(MapSourceUpdateController instance, MapApplication app) {
    // The controller keeps no field for the application.
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceUpdateController.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MapSourceUpdateController instance,
      LocationsProviderUtils locationsProviderUtils) {
    // Plain assignment with no null check, replacing any value the field already held.
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceUpdateController.mapStyleController")
  public static void injectMapStyleController(MapSourceUpdateController instance,
      MapStyleController mapStyleController) {
    instance.mapStyleController = mapStyleController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceUpdateController.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapSourceUpdateController instance,
      MapsProviderUtils mapsProviderUtils) {
    // mapsProviderUtils is the controller's only source of download and update cursors, so this
    // assignment must happen before any of its query methods run.
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceUpdateController.mapDownloadController")
  public static void injectMapDownloadController(MapSourceUpdateController instance,
      MapDownloadController mapDownloadController) {
    // startUpdate calls resumeIncompleteDownloads on this object after re-flagging downloads.
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceUpdateController.mapDownloadUtils")
  public static void injectMapDownloadUtils(MapSourceUpdateController instance,
      MapDownloadUtils mapDownloadUtils) {
    // mapDownloadUtils supplies the missing-tile counts that every eligibility check in the
    // controller depends on.
    instance.mapDownloadUtils = mapDownloadUtils;
  }
}
