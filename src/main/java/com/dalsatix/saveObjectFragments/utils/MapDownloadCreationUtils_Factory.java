/*
 * Builds MapDownloadCreationUtils for the dependency graph from fifteen collaborators, covering
 * analytics, file and tile helpers, map download and map source controllers, routing tile
 * download, settings, terrain, JSON mapping and a coroutine scope. The graph hands one Provider
 * per dependency to create() or the constructor, and the factory keeps them in final fields. Each
 * later get() asks every provider for a value and passes the results to newInstance, which calls
 * the constructor. No state is shared between calls beyond those providers, and nothing is cached
 * here.
 */
package com.dalsatix.saveObjectFragments.utils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.TileUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope metadata records the bound type as Singleton, but get() below still constructs a new
 * object on every call. Any single-instance behaviour has to come from the component that wraps
 * this factory. The qualifier metadata lists AppMainCoroutineScope as the one qualifier among the
 * inputs.
 */
@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata(
    "com.dalsatix.di.AppMainCoroutineScope"
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapDownloadCreationUtils_Factory implements Factory<MapDownloadCreationUtils> {
  // Providers are stored instead of instances, so no dependency is resolved when the factory is
  // built. Resolution happens only inside get().
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<ObjectMapper> objectMapperProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<TileUtil> tileUtilProvider;

  public final Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider;

  // The graph decides which CoroutineScope binding arrives here. The class metadata names
  // AppMainCoroutineScope as the qualifier in play for this factory's inputs.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Only stores the fifteen providers. No provider is called yet, so building the factory cannot
  // fail because a dependency fails.
  public MapDownloadCreationUtils_Factory(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<TerrainFeature> terrainFeatureProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.routingTileDownloadFactoryProvider = routingTileDownloadFactoryProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.tileUtilProvider = tileUtilProvider;
    this.valhallaMapTileDownloaderProvider = valhallaMapTileDownloaderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MapDownloadCreationUtils get() {
    // Calls each provider's get() exactly once, in constructor-parameter order, and then delegates
    // to newInstance. Two calls therefore yield two separate MapDownloadCreationUtils objects,
    // each receiving whatever its providers return at that moment. If any provider throws, the
    // remaining providers are not called and no instance is built.
    return newInstance(analyticsControllerProvider.get(), mapApplicationProvider.get(), fileUtilProvider.get(), mapDownloadControllerProvider.get(), mapSourceControllerProvider.get(), mapsProviderUtilsProvider.get(), objectMapperProvider.get(), routingTileDownloadControllerProvider.get(), routingTileDownloadFactoryProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), terrainFeatureProvider.get(), tileUtilProvider.get(), valhallaMapTileDownloaderProvider.get(), coroutineScopeProvider.get());
  }

  // Static entry point that is equivalent to the constructor. It lets a component obtain the
  // factory without naming the constructor.
  public static MapDownloadCreationUtils_Factory create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<TerrainFeature> terrainFeatureProvider,
      Provider<TileUtil> tileUtilProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new MapDownloadCreationUtils_Factory(analyticsControllerProvider, mapApplicationProvider, fileUtilProvider, mapDownloadControllerProvider, mapSourceControllerProvider, mapsProviderUtilsProvider, objectMapperProvider, routingTileDownloadControllerProvider, routingTileDownloadFactoryProvider, settingsControllerProvider, settingsKeysProvider, terrainFeatureProvider, tileUtilProvider, valhallaMapTileDownloaderProvider, coroutineScopeProvider);
  }

  // Builds an instance directly from already-resolved dependencies, without going through
  // providers. All fifteen parameter types differ, so the order here has to match the
  // MapDownloadCreationUtils constructor one-for-one.
  public static MapDownloadCreationUtils newInstance(AnalyticsController analyticsController,
      MapApplication mapApplication, FileUtil fileUtil, MapDownloadController mapDownloadController,
      MapSourceController mapSourceController, MapsProviderUtils mapsProviderUtils,
      ObjectMapper objectMapper, RoutingTileDownloadController routingTileDownloadController,
      RoutingTileDownload.Factory routingTileDownloadFactory,
      SettingsController settingsController, SettingsKeys settingsKeys,
      TerrainFeature terrainFeature, TileUtil tileUtil,
      ValhallaMapTileDownloader valhallaMapTileDownloader, CoroutineScope coroutineScope) {
    return new MapDownloadCreationUtils(analyticsController, mapApplication, fileUtil, mapDownloadController, mapSourceController, mapsProviderUtils, objectMapper, routingTileDownloadController, routingTileDownloadFactory, settingsController, settingsKeys, terrainFeature, tileUtil, valhallaMapTileDownloader, coroutineScope);
  }
}
