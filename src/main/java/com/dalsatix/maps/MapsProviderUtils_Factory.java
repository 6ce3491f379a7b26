/*
 * Builds MapsProviderUtils objects for Dagger by calling the no-argument constructor and then
 * filling each field through the static setters of MapsProviderUtils_MembersInjector. Five of the
 * eight dependencies are resolved right away. The map style controller is handed over as its
 * Provider. The routing tile download controller and the map download utilities are wrapped in
 * DoubleCheck.lazy, so they are created only when the instance first asks for them. Because fields
 * are written after construction, the MapsProviderUtils constructor cannot rely on any of them.
 */
package com.dalsatix.maps;

import com.dalsatix.MapApplication;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.MapDownloadUtils;
import com.dalsatix.util.TileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here; get() itself caches nothing and builds a
 * new object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MapsProviderUtils_Factory implements Factory<MapsProviderUtils> {
  /**
   * One stored Provider per dependency, in the same order as the constructor and create
   * parameters; a dependency is resolved from its Provider only when get() runs, never when the
   * factory is built.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<MapDownloadUtils> mapDownloadUtilsProvider;

  public MapsProviderUtils_Factory(Provider<MapApplication> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<MapDownloadUtils> mapDownloadUtilsProvider) {
    this.appProvider = appProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.mapDownloadUtilsProvider = mapDownloadUtilsProvider;
  }

  @Override
  public MapsProviderUtils get() {
    MapsProviderUtils instance = newInstance();
    MapsProviderUtils_MembersInjector.injectApp(instance, appProvider.get());
    MapsProviderUtils_MembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    MapsProviderUtils_MembersInjector.injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    // The Provider itself is stored, so each use inside MapsProviderUtils calls get() again, and
    // whether that gives a shared or fresh controller depends on that provider's binding.
    MapsProviderUtils_MembersInjector.injectMapStyleController(instance, mapStyleControllerProvider);
    MapsProviderUtils_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    // Each get() creates its own Lazy, so the controller is built on the first Lazy.get() and
    // reused after that only within this one MapsProviderUtils.
    MapsProviderUtils_MembersInjector.injectRoutingTileDownloadController(instance, DoubleCheck.lazy(routingTileDownloadControllerProvider));
    MapsProviderUtils_MembersInjector.injectTileUtil(instance, tileUtilProvider.get());
    MapsProviderUtils_MembersInjector.injectMapDownloadUtils(instance, DoubleCheck.lazy(mapDownloadUtilsProvider));
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static MapsProviderUtils_Factory create(Provider<MapApplication> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<MapDownloadUtils> mapDownloadUtilsProvider) {
    return new MapsProviderUtils_Factory(appProvider, appDatabaseProvider, mapStyleMetadataCacheProvider, mapStyleControllerProvider, fileUtilProvider, routingTileDownloadControllerProvider, tileUtilProvider, mapDownloadUtilsProvider);
  }

  /**
   * Gives an object with every injected field still null; callers other than get() must run the
   * members injector themselves.
   */
  public static MapsProviderUtils newInstance() {
    return new MapsProviderUtils();
  }
}
