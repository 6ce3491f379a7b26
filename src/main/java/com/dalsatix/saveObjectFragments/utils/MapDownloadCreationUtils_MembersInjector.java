/*
 * Fills the injectable fields of a MapDownloadCreationUtils instance from twelve providers held by
 * this injector. The providers are passed in once, through the constructor or the static create
 * method, and kept in final fields. Each injectMembers call then asks every provider for a value
 * and hands it to the matching static inject method, which writes it straight into the target
 * field. Because those writes are plain field assignments from this package, the target fields
 * cannot be private. Nothing here checks for null or guards against repeated calls, so a second
 * injectMembers call overwrites every field with fresh provider results.
 */
package com.dalsatix.saveObjectFragments.utils;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.TileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The class holds no state beyond its providers, so one injector can serve many
 * MapDownloadCreationUtils objects, and each object gets whatever the providers return at the
 * moment it is injected.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapDownloadCreationUtils_MembersInjector implements MembersInjector<MapDownloadCreationUtils> {
  /**
   * Each provider field is read only inside injectMembers. No value is fetched or cached when the
   * injector is built, so a provider is consulted once per injected object rather than once per
   * injector.
   */
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MapApplication> appProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<MainActivity> mainActivityProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<TileUtil> tileUtilProvider;

  /**
   * No argument is validated. A null provider is stored as is and only fails, with a
   * NullPointerException, when injectMembers calls get on it.
   */
  public MapDownloadCreationUtils_MembersInjector(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider, Provider<MapApplication> appProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<TerrainFeature> terrainFeatureProvider, Provider<MainActivity> mainActivityProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<TileUtil> tileUtilProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.valhallaMapTileDownloaderProvider = valhallaMapTileDownloaderProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.appProvider = appProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.routingTileDownloadFactoryProvider = routingTileDownloadFactoryProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.mainActivityProvider = mainActivityProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.tileUtilProvider = tileUtilProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same twelve parameters in the same order. It
   * returns the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<MapDownloadCreationUtils> create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider, Provider<MapApplication> appProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<TerrainFeature> terrainFeatureProvider, Provider<MainActivity> mainActivityProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider, Provider<TileUtil> tileUtilProvider) {
    return new MapDownloadCreationUtils_MembersInjector(mapSourceControllerProvider, valhallaMapTileDownloaderProvider, mapsProviderUtilsProvider, appProvider, routingTileDownloadControllerProvider, routingTileDownloadFactoryProvider, terrainFeatureProvider, mainActivityProvider, fileUtilProvider, mapDownloadControllerProvider, settingsControllerProvider, tileUtilProvider);
  }

  @Override
  public void injectMembers(MapDownloadCreationUtils instance) {
    // Fields are filled in this fixed order, from mapSourceController to tileUtil, which differs
    // from the alphabetical order of the setters below. If a provider's get throws, every field
    // earlier in this list is already set and every later one is left untouched, so the instance
    // is only partly injected.
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectValhallaMapTileDownloader(instance, valhallaMapTileDownloaderProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    // The application object is fetched right away during injection.
    // SubscriptionController_MembersInjector instead wraps its MapApplication provider in a Lazy.
    injectApp(instance, appProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectRoutingTileDownloadFactory(instance, routingTileDownloadFactoryProvider.get());
    injectTerrainFeature(instance, terrainFeatureProvider.get());
    injectMainActivity(instance, mainActivityProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectTileUtil(instance, tileUtilProvider.get());
  }

  /**
   * Each static inject method sets exactly the one field named in its InjectedFieldSignature
   * string and does nothing else. It can therefore be called on its own to set or replace that
   * single dependency without touching the other eleven.
   */
  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.app")
  public static void injectApp(MapDownloadCreationUtils instance, MapApplication app) {
    // The value is assigned as given, including null, with no check.
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.fileUtil")
  public static void injectFileUtil(MapDownloadCreationUtils instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.mainActivity")
  public static void injectMainActivity(MapDownloadCreationUtils instance,
      MainActivity mainActivity) {
    instance.mainActivity = mainActivity;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.mapDownloadController")
  public static void injectMapDownloadController(MapDownloadCreationUtils instance,
      MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.mapSourceController")
  public static void injectMapSourceController(MapDownloadCreationUtils instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapDownloadCreationUtils instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapDownloadCreationUtils instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.routingTileDownloadFactory")
  public static void injectRoutingTileDownloadFactory(MapDownloadCreationUtils instance,
      RoutingTileDownload.Factory routingTileDownloadFactory) {
    instance.routingTileDownloadFactory = routingTileDownloadFactory;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.settingsController")
  public static void injectSettingsController(MapDownloadCreationUtils instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.terrainFeature")
  public static void injectTerrainFeature(MapDownloadCreationUtils instance,
      TerrainFeature terrainFeature) {
    instance.terrainFeature = terrainFeature;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.tileUtil")
  public static void injectTileUtil(MapDownloadCreationUtils instance, TileUtil tileUtil) {
    instance.tileUtil = tileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils.valhallaMapTileDownloader")
  public static void injectValhallaMapTileDownloader(MapDownloadCreationUtils instance,
      ValhallaMapTileDownloader valhallaMapTileDownloader) {
    // This is the last of the twelve setters. Even so, valhallaMapTileDownloader is the second
    // field set by injectMembers, because injection follows its own order rather than this
    // alphabetical list.
    instance.valhallaMapTileDownloader = valhallaMapTileDownloader;
  }
}
