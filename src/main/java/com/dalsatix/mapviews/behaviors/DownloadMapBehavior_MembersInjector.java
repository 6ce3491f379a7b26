/*
 * Fills the injectable fields of a DownloadMapBehavior from sixteen providers. The providers come
 * in through the public constructor or the static create method and are kept as given. Each call
 * to injectMembers asks every provider for one value and writes it into the instance. The first
 * eleven values go through the static setters of MapBehavior_MembersInjector, which write fields
 * declared for MapBehavior. The last five go through this class's own static setters, which write
 * fields of DownloadMapBehavior itself. Nothing is cached between calls, so injecting two
 * behaviors asks each provider twice.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The class is final and its only fields are final provider references, so one injector can be
 * reused for any number of DownloadMapBehavior instances.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadMapBehavior_MembersInjector implements MembersInjector<DownloadMapBehavior> {
  // The first eleven providers match, in type and order, the ones MapBehavior_MembersInjector
  // holds. The five after terrainFeatureProvider serve the fields only DownloadMapBehavior has.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider;

  public final Provider<MapGesturesManager> mapGesturesManagerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<MapDownloadDataProvider> mapDownloadDataProviderProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider;

  // Stores each provider without calling get, so no dependency is created until injectMembers
  // runs. A null provider is not rejected here; it only fails with a NullPointerException when
  // injectMembers reaches it.
  public DownloadMapBehavior_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<MapDownloadDataProvider> mapDownloadDataProviderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.behaviorLifecycleStoreProvider = behaviorLifecycleStoreProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.mapContextPropertyGroupProvider = mapContextPropertyGroupProvider;
    this.mapGesturesManagerProvider = mapGesturesManagerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.mapDownloadDataProviderProvider = mapDownloadDataProviderProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.valhallaMapTileDownloaderProvider = valhallaMapTileDownloaderProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.mapDownloadCreationUtilsProvider = mapDownloadCreationUtilsProvider;
  }

  // Returns a new injector on each call, typed as the MembersInjector interface. Arguments follow
  // the constructor's order, and because every Provider type differs, a misplaced argument fails
  // to compile.
  public static MembersInjector<DownloadMapBehavior> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<MapDownloadDataProvider> mapDownloadDataProviderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<MapDownloadCreationUtils> mapDownloadCreationUtilsProvider) {
    return new DownloadMapBehavior_MembersInjector(analyticsControllerProvider, mapApplicationProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, mapDownloadDataProviderProvider, threadPoolExecutorsProvider, valhallaMapTileDownloaderProvider, customAnnotationPluginProvider, mapDownloadCreationUtilsProvider);
  }

  // Writes the base-class fields first and the DownloadMapBehavior fields after. Providers are
  // asked in the listed order, so any side effects of building a dependency happen in that order.
  // Each returned value, null included, is stored as is, since the setters do no checks.
  @Override
  public void injectMembers(DownloadMapBehavior instance) {
    // A DownloadMapBehavior can be passed to setters that take a MapBehavior only because it is a
    // MapBehavior. That lets the shared fields be written by the one injector that declares them.
    MapBehavior_MembersInjector.injectAnalyticsController(instance, this.analyticsControllerProvider.get());
    MapBehavior_MembersInjector.injectApp(instance, this.mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(instance, this.behaviorLifecycleStoreProvider.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(instance, this.globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(instance, this.mapContextPropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(instance, this.mapGesturesManagerProvider.get());
    MapBehavior_MembersInjector.injectMapSourceController(instance, this.mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(instance, this.settingsControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsKeys(instance, this.settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(instance, this.subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(instance, this.terrainFeatureProvider.get());
    // From here on the setters are this class's own. They write fields declared on
    // DownloadMapBehavior that the MapBehavior injector does not touch.
    injectMapDownloadDataProvider(instance, this.mapDownloadDataProviderProvider.get());
    injectThreadPoolExecutors(instance, this.threadPoolExecutorsProvider.get());
    injectValhallaMapTileDownloader(instance, this.valhallaMapTileDownloaderProvider.get());
    injectCustomAnnotationPlugin(instance, this.customAnnotationPluginProvider.get());
    injectMapDownloadCreationUtils(instance, this.mapDownloadCreationUtilsProvider.get());
  }

  // Each static setter assigns one field directly, so the field must be non-private and visible
  // from this package. The InjectedFieldSignature string names that field, and renaming the field
  // in DownloadMapBehavior breaks this assignment at compile time. Because the setters are static,
  // a caller can also pass a ready value without any provider.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.DownloadMapBehavior.mapDownloadDataProvider")
  public static void injectMapDownloadDataProvider(DownloadMapBehavior instance,
      MapDownloadDataProvider mapDownloadDataProvider) {
    instance.mapDownloadDataProvider = mapDownloadDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.DownloadMapBehavior.threadPoolExecutors")
  public static void injectThreadPoolExecutors(DownloadMapBehavior instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.DownloadMapBehavior.valhallaMapTileDownloader")
  public static void injectValhallaMapTileDownloader(DownloadMapBehavior instance,
      ValhallaMapTileDownloader valhallaMapTileDownloader) {
    // Like the other setters, this overwrites any value already in the field. Calling
    // injectMembers twice on one instance therefore replaces all sixteen fields with fresh
    // provider results.
    instance.valhallaMapTileDownloader = valhallaMapTileDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.DownloadMapBehavior.customAnnotationPlugin")
  public static void injectCustomAnnotationPlugin(DownloadMapBehavior instance,
      CustomAnnotationPlugin customAnnotationPlugin) {
    instance.customAnnotationPlugin = customAnnotationPlugin;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.DownloadMapBehavior.mapDownloadCreationUtils")
  public static void injectMapDownloadCreationUtils(DownloadMapBehavior instance,
      MapDownloadCreationUtils mapDownloadCreationUtils) {
    instance.mapDownloadCreationUtils = mapDownloadCreationUtils;
  }
}
