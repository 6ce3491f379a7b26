/*
 * Dagger members injector for MapSourceUpdateNotification, covering five fields: app, locations
 * and maps utilities, the map source update controller, and file utilities. It holds one provider
 * per field, and injectMembers resolves each one and passes the result to a matching static
 * setter. The static setters are public and take the instance directly.
 * MapSourceUpdateNotification_Factory calls them after its own no-argument construction, so both
 * paths fill the fields through the same code. Every setter writes a field directly, so those
 * fields must stay non-private and visible from this package, or this class will not compile.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceUpdateController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapSourceUpdateNotification_MembersInjector implements MembersInjector<MapSourceUpdateNotification> {
  /**
   * Resolved fresh on each injectMembers call; this class keeps none of the resolved values.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  /**
   * The constructor and create take their providers in the same order; callers that pass providers
   * by position must follow it.
   */
  public MapSourceUpdateNotification_MembersInjector(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.appProvider = appProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapSourceUpdateControllerProvider = mapSourceUpdateControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<MapSourceUpdateNotification> create(
      Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MapSourceUpdateNotification_MembersInjector(appProvider, locationsProviderUtilsProvider, mapSourceUpdateControllerProvider, mapsProviderUtilsProvider, fileUtilProvider);
  }

  /**
   * Use this when an instance was constructed outside the factory. It performs the same five
   * assignments in the same order as MapSourceUpdateNotification_Factory.get().
   */
  @Override
  public void injectMembers(MapSourceUpdateNotification instance) {
    // Each get() runs immediately. If one of them fails, the fields assigned earlier stay set on
    // the instance and the rest are left unset.
    injectApp(instance, appProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapSourceUpdateController(instance, mapSourceUpdateControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, tying the setter to that field in the
   * generated graph.
   */
  @InjectedFieldSignature("com.dalsatix.notifications.MapSourceUpdateNotification.app")
  public static void injectApp(MapSourceUpdateNotification instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.MapSourceUpdateNotification.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MapSourceUpdateNotification instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.MapSourceUpdateNotification.mapSourceUpdateController")
  public static void injectMapSourceUpdateController(MapSourceUpdateNotification instance,
      MapSourceUpdateController mapSourceUpdateController) {
    instance.mapSourceUpdateController = mapSourceUpdateController;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.MapSourceUpdateNotification.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapSourceUpdateNotification instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.notifications.MapSourceUpdateNotification.fileUtil")
  public static void injectFileUtil(MapSourceUpdateNotification instance, FileUtil fileUtil) {
    // This is the last of the five setters; a new injected field on the notification needs its own
    // setter plus a call in both injectMembers and the factory's get().
    instance.fileUtil = fileUtil;
  }
}
