/*
 * Dagger factory for MapSourceUpdateNotification, which has no constructor dependencies. get()
 * builds the object with the no-argument constructor and then fills its five fields through the
 * static setters of MapSourceUpdateNotification_MembersInjector. The factory caches nothing, so
 * every get() returns a newly built, fully injected instance.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.maps.MapSourceUpdateController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.util.FileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so this binding is unscoped. That matches get() building a fresh
 * notification on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapSourceUpdateNotification_Factory implements Factory<MapSourceUpdateNotification> {
  public final Provider<MapApplication> appProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MapSourceUpdateNotification_Factory(Provider<MapApplication> appProvider,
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

  @Override
  public MapSourceUpdateNotification get() {
    // newInstance returns an object whose five injected fields are still unset. Callers that use
    // newInstance alone must inject the fields themselves before using the object.
    MapSourceUpdateNotification instance = newInstance();
    // These setters run in a fixed order, and each provider is resolved just before its field is
    // set. If a provider throws, the fields assigned before it stay set and the instance is never
    // returned.
    MapSourceUpdateNotification_MembersInjector.injectApp(instance, appProvider.get());
    MapSourceUpdateNotification_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    MapSourceUpdateNotification_MembersInjector.injectMapSourceUpdateController(instance, mapSourceUpdateControllerProvider.get());
    MapSourceUpdateNotification_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    MapSourceUpdateNotification_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static MapSourceUpdateNotification_Factory create(Provider<MapApplication> appProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MapSourceUpdateNotification_Factory(appProvider, locationsProviderUtilsProvider, mapSourceUpdateControllerProvider, mapsProviderUtilsProvider, fileUtilProvider);
  }

  /**
   * This is kept separate from get() so the generated graph can construct the object and handle
   * injection itself.
   */
  public static MapSourceUpdateNotification newInstance() {
    return new MapSourceUpdateNotification();
  }
}
