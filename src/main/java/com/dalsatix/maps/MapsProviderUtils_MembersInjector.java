/*
 * Fills the injectable fields of a MapsProviderUtils that has already been constructed.
 * injectMembers reads each Provider in a fixed order and passes the value to one static setter per
 * field. MapsProviderUtils_Factory.get calls the same static setters, so both classes must change
 * together when a field is added or its type changes. mapStyleController receives the Provider
 * itself, while routingTileDownloadController and mapDownloadUtils receive DoubleCheck.lazy
 * wrappers that resolve on first use. The setters assign directly to the fields, so those fields
 * have to stay visible within the com.dalsatix.maps package.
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

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapsProviderUtils_MembersInjector implements MembersInjector<MapsProviderUtils> {
  /**
   * These providers mirror the factory's own set; both receive them in the same order.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<MapDownloadUtils> mapDownloadUtilsProvider;

  /**
   * Only keeps the providers; no dependency is created at construction.
   */
  public MapsProviderUtils_MembersInjector(Provider<MapApplication> appProvider,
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

  /**
   * Static entry point that just wraps the constructor with identical parameters.
   */
  public static MembersInjector<MapsProviderUtils> create(Provider<MapApplication> appProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<MapDownloadUtils> mapDownloadUtilsProvider) {
    return new MapsProviderUtils_MembersInjector(appProvider, appDatabaseProvider, mapStyleMetadataCacheProvider, mapStyleControllerProvider, fileUtilProvider, routingTileDownloadControllerProvider, tileUtilProvider, mapDownloadUtilsProvider);
  }

  @Override
  public void injectMembers(MapsProviderUtils instance) {
    injectApp(instance, appProvider.get());
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    injectMapStyleController(instance, mapStyleControllerProvider);
    injectFileUtil(instance, fileUtilProvider.get());
    // A new DoubleCheck per call means the resolved controller is remembered for this instance
    // only, not across instances, unless the underlying provider is itself scoped.
    injectRoutingTileDownloadController(instance, DoubleCheck.lazy(routingTileDownloadControllerProvider));
    injectTileUtil(instance, tileUtilProvider.get());
    injectMapDownloadUtils(instance, DoubleCheck.lazy(mapDownloadUtilsProvider));
  }

  /**
   * The annotation names the target field in full; the setter is a plain assignment with no null
   * check, so a null argument simply clears the field.
   */
  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.app")
  public static void injectApp(MapsProviderUtils instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.appDatabase")
  public static void injectAppDatabase(MapsProviderUtils instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.mapStyleMetadataCache")
  public static void injectMapStyleMetadataCache(MapsProviderUtils instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  /**
   * Takes a Provider rather than a value because the target field holds the Provider, which lets
   * MapsProviderUtils ask for the controller on each use.
   */
  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.mapStyleController")
  public static void injectMapStyleController(MapsProviderUtils instance,
      Provider<MapStyleController> mapStyleController) {
    instance.mapStyleController = mapStyleController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.fileUtil")
  public static void injectFileUtil(MapsProviderUtils instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Receives a Lazy, so creating the controller is deferred until MapsProviderUtils first calls
   * get() on it.
   */
  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapsProviderUtils instance,
      Lazy<RoutingTileDownloadController> routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.tileUtil")
  public static void injectTileUtil(MapsProviderUtils instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  /**
   * Same deferral as the routing controller: the Lazy is resolved on first get() and then returns
   * that same object.
   */
  @InjectedFieldSignature("com.dalsatix.maps.MapsProviderUtils.mapDownloadUtils")
  public static void injectMapDownloadUtils(MapsProviderUtils instance,
      Lazy<MapDownloadUtils> mapDownloadUtils) {
    instance.mapDownloadUtils = mapDownloadUtils;
  }
}
