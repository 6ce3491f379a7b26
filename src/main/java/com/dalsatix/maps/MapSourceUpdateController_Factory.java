/*
 * Builds MapSourceUpdateController instances from six providers. The controller is created through
 * its no-argument constructor. Each dependency is then taken from its provider and written into
 * the matching field through the static setters of MapSourceUpdateController_MembersInjector, so
 * the two classes must agree on which fields exist.
 */
package com.dalsatix.maps;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.util.MapDownloadUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapSourceUpdateController_Factory implements Factory<MapSourceUpdateController> {
  // Resolved on every get() and passed to injectApp like the other providers' values.
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapDownloadUtils> mapDownloadUtilsProvider;

  public MapSourceUpdateController_Factory(Provider<MapApplication> appProvider,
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

  @Override
  public MapSourceUpdateController get() {
    // A new controller is made on each call; the Singleton scope recorded in the metadata is not
    // applied inside this method.
    MapSourceUpdateController instance = newInstance();
    MapSourceUpdateController_MembersInjector.injectApp(instance, appProvider.get());
    MapSourceUpdateController_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    // Each provider's get() runs once per built instance, in this order; an exception from any of
    // them means no controller is returned.
    MapSourceUpdateController_MembersInjector.injectMapStyleController(instance, mapStyleControllerProvider.get());
    MapSourceUpdateController_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    MapSourceUpdateController_MembersInjector.injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    MapSourceUpdateController_MembersInjector.injectMapDownloadUtils(instance, mapDownloadUtilsProvider.get());
    return instance;
  }

  // Same as calling the constructor directly; the parameter order must match it.
  public static MapSourceUpdateController_Factory create(
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapDownloadUtils> mapDownloadUtilsProvider) {
    return new MapSourceUpdateController_Factory(appProvider, locationsProviderUtilsProvider, mapStyleControllerProvider, mapsProviderUtilsProvider, mapDownloadControllerProvider, mapDownloadUtilsProvider);
  }

  // Creates the bare controller with every injected field still null; it must be injected before
  // use.
  public static MapSourceUpdateController newInstance() {
    return new MapSourceUpdateController();
  }
}
