/*
 * Fills the dependency fields of a MapApplication instance through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, stores thirty-six Providers.
 * injectMembers then draws from them in a fixed order and hands each result to a public static
 * setter that writes exactly one field on the instance. Thirty-two fields receive an object
 * fetched during injection, three receive a DoubleCheck-backed Lazy that defers the fetch until
 * first use, and one receives the Provider itself. The injector keeps no per-instance state, so
 * one injector can fill any number of MapApplication objects.
 */
package com.dalsatix;

import com.dalsatix.activities.FreeAccountRouting;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.GaiaResourceTransformCallback;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.migrations.TrackDirectionsMigration;
import com.dalsatix.notifications.GaiaCloudFolderShareNotification;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.routing.TurnByTurnRoutingFeature;
import com.dalsatix.search.CoordinateSearchProvider;
import com.dalsatix.search.GeocodeSearchProvider;
import com.dalsatix.search.HikeSearchProvider;
import com.dalsatix.search.OSMSearchProvider;
import com.dalsatix.search.ResultSearchProvider;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.server.MapTileProxyServer;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.SecurePreferences;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Each Provider field pairs by name with one MapApplication field. injectMembers alone decides
 * whether that field gets a fetched value, a Lazy wrapper or the Provider.
 */
public final class MapApplication_MembersInjector implements MembersInjector<MapApplication> {
  /**
   * Providers are held instead of values, so no dependency is built until injectMembers runs.
   * Every field is final and set once in the constructor.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider;

  public final Provider<GaiaResourceTransformCallback> gaiaResourceTransformCallbackProvider;

  /**
   * Never read directly. injectMembers wraps it in DoubleCheck.lazy, so no CompassProvider is
   * built during injection.
   */
  public final Provider<CompassProvider> compassProviderProvider;

  public final Provider<CoordinateSearchProvider> coordinateSearchProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  /**
   * Deferred the same way as the compass provider: injectMembers wraps it in a Lazy instead of
   * calling get().
   */
  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<GeocodeSearchProvider> geocodeSearchProvider;

  public final Provider<HikeSearchProvider> hikeSearchProvider;

  public final Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapTileProxyServer> mapTileProxyServerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<OSMSearchProvider> osmSearchProvider;

  public final Provider<ResultSearchProvider> resultSearchProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<SearchService> searchServiceProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<WaypointSearchProvider> waypointSearchProvider;

  public final Provider<SecurePreferences> securePreferencesProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<AccountController> accountControllerProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapUsageReporter> mapUsageReporterProvider;

  /**
   * Also wrapped in DoubleCheck.lazy by injectMembers, so the SubscriptionController is built on
   * first use rather than during injection.
   */
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * The only provider handed to the application unchanged. Each get() the application makes comes
   * back here, and whether it yields the same notification object every time depends on how that
   * binding is scoped.
   */
  public final Provider<GaiaCloudFolderShareNotification> folderShareNotificationProvider;

  public final Provider<ServiceKey> serviceKeyProvider;

  public final Provider<FreeAccountRouting> freeAccountRoutingProvider;

  public final Provider<TrackDirectionsMigration> trackDirectionsMigrationProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider;

  /**
   * Only stores the providers and never calls get(), so building the injector creates none of the
   * dependencies. All thirty-six parameters have distinct Provider types, so an argument in the
   * wrong position fails to compile instead of wiring the wrong field.
   */
  public MapApplication_MembersInjector(Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider,
      Provider<GaiaResourceTransformCallback> gaiaResourceTransformCallbackProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<CoordinateSearchProvider> coordinateSearchProvider,
      Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<GeocodeSearchProvider> geocodeSearchProvider,
      Provider<HikeSearchProvider> hikeSearchProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapTileProxyServer> mapTileProxyServerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<OSMSearchProvider> osmSearchProvider,
      Provider<ResultSearchProvider> resultSearchProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchService> searchServiceProvider, Provider<TileUrlCache> tileUrlCacheProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<WaypointSearchProvider> waypointSearchProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<GaiaCloudFolderShareNotification> folderShareNotificationProvider,
      Provider<ServiceKey> serviceKeyProvider,
      Provider<FreeAccountRouting> freeAccountRoutingProvider,
      Provider<TrackDirectionsMigration> trackDirectionsMigrationProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider) {
    // Assignments mirror the parameter list one to one. Nothing is null-checked here, so a missing
    // provider only shows up when injectMembers uses it.
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
    this.gaiaResourceTransformCallbackProvider = gaiaResourceTransformCallbackProvider;
    this.compassProviderProvider = compassProviderProvider;
    this.coordinateSearchProvider = coordinateSearchProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.geocodeSearchProvider = geocodeSearchProvider;
    this.hikeSearchProvider = hikeSearchProvider;
    this.hikeSearchUriHandlerProvider = hikeSearchUriHandlerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapTileProxyServerProvider = mapTileProxyServerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.osmSearchProvider = osmSearchProvider;
    this.resultSearchProvider = resultSearchProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.waypointSearchProvider = waypointSearchProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.accountControllerProvider = accountControllerProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapUsageReporterProvider = mapUsageReporterProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.folderShareNotificationProvider = folderShareNotificationProvider;
    this.serviceKeyProvider = serviceKeyProvider;
    this.freeAccountRoutingProvider = freeAccountRoutingProvider;
    this.trackDirectionsMigrationProvider = trackDirectionsMigrationProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.turnByTurnRoutingFeatureProvider = turnByTurnRoutingFeatureProvider;
  }

  /**
   * Forwards its arguments positionally to the constructor. It returns the MembersInjector
   * interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<MapApplication> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider,
      Provider<GaiaResourceTransformCallback> gaiaResourceTransformCallbackProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<CoordinateSearchProvider> coordinateSearchProvider,
      Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<GeocodeSearchProvider> geocodeSearchProvider,
      Provider<HikeSearchProvider> hikeSearchProvider,
      Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapTileProxyServer> mapTileProxyServerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<OSMSearchProvider> osmSearchProvider,
      Provider<ResultSearchProvider> resultSearchProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchService> searchServiceProvider, Provider<TileUrlCache> tileUrlCacheProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<WaypointSearchProvider> waypointSearchProvider,
      Provider<SecurePreferences> securePreferencesProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<MapUsageReporter> mapUsageReporterProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<GaiaCloudFolderShareNotification> folderShareNotificationProvider,
      Provider<ServiceKey> serviceKeyProvider,
      Provider<FreeAccountRouting> freeAccountRoutingProvider,
      Provider<TrackDirectionsMigration> trackDirectionsMigrationProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider) {
    return new MapApplication_MembersInjector(analyticsControllerProvider, gaiaCloudNotificationProvider, gaiaResourceTransformCallbackProvider, compassProviderProvider, coordinateSearchProvider, coordinateUtilProvider, gpsProviderProvider, geocodeSearchProvider, hikeSearchProvider, hikeSearchUriHandlerProvider, locationsProviderUtilsProvider, mapSourceControllerProvider, mapStyleMetadataCacheProvider, mapTileProxyServerProvider, mapsProviderUtilsProvider, osmSearchProvider, resultSearchProvider, searchRepositoryProvider, searchServiceProvider, tileUrlCacheProvider, trackRecordingControllerProvider, waypointSearchProvider, securePreferencesProvider, settingsControllerProvider, httpUtilsProvider, accountControllerProvider, threadPoolExecutorsProvider, fileUtilProvider, mapUsageReporterProvider, subscriptionControllerProvider, folderShareNotificationProvider, serviceKeyProvider, freeAccountRoutingProvider, trackDirectionsMigrationProvider, trackDirectionDownloaderProvider, turnByTurnRoutingFeatureProvider);
  }

  /**
   * Public and static, so a caller that already holds an AccountController can set this one field
   * without running the whole injectMembers pass. The annotation records, as a string, which
   * MapApplication field this setter writes.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.accountController")
  public static void injectAccountController(MapApplication instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.analyticsController")
  public static void injectAnalyticsController(MapApplication instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Takes a Lazy, not a CompassProvider. The field's first get() builds the value, and later get()
   * calls return that same object.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.compassProviderLazy")
  public static void injectCompassProviderLazy(MapApplication instance,
      Lazy<CompassProvider> compassProviderLazy) {
    instance.compassProviderLazy = compassProviderLazy;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.coordinateSearchProvider")
  public static void injectCoordinateSearchProvider(MapApplication instance,
      CoordinateSearchProvider coordinateSearchProvider) {
    instance.coordinateSearchProvider = coordinateSearchProvider;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.coordinateUtil")
  public static void injectCoordinateUtil(MapApplication instance,
      CoordinateUtil coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  /**
   * Like the other eager setters, this is a plain field write with no null check, so a null
   * argument is stored as is.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.fileUtil")
  public static void injectFileUtil(MapApplication instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Stores a Provider rather than an object, so the application can request a
   * GaiaCloudFolderShareNotification at the moment it needs one. It may receive a fresh object per
   * request, depending on the binding's scope.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.folderShareNotificationProvider")
  public static void injectFolderShareNotificationProvider(MapApplication instance,
      Provider<GaiaCloudFolderShareNotification> folderShareNotificationProvider) {
    instance.folderShareNotificationProvider = folderShareNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.freeAccountRouting")
  public static void injectFreeAccountRouting(MapApplication instance,
      FreeAccountRouting freeAccountRouting) {
    instance.freeAccountRouting = freeAccountRouting;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.gaiaCloudNotificationProvider")
  public static void injectGaiaCloudNotificationProvider(MapApplication instance,
      GaiaCloudNotificationProvider gaiaCloudNotificationProvider) {
    instance.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.gaiaResourceTransformCallback")
  public static void injectGaiaResourceTransformCallback(MapApplication instance,
      GaiaResourceTransformCallback gaiaResourceTransformCallback) {
    instance.gaiaResourceTransformCallback = gaiaResourceTransformCallback;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.geocodeSearchProvider")
  public static void injectGeocodeSearchProvider(MapApplication instance,
      GeocodeSearchProvider geocodeSearchProvider) {
    instance.geocodeSearchProvider = geocodeSearchProvider;
  }

  /**
   * Same deferred pattern as the compass setter: no CustomGpsProvider exists until the application
   * first calls get() on this field.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.gpsProviderLazy")
  public static void injectGpsProviderLazy(MapApplication instance,
      Lazy<CustomGpsProvider> gpsProviderLazy) {
    instance.gpsProviderLazy = gpsProviderLazy;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.hikeSearchProvider")
  public static void injectHikeSearchProvider(MapApplication instance,
      HikeSearchProvider hikeSearchProvider) {
    instance.hikeSearchProvider = hikeSearchProvider;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.hikeSearchUriHandler")
  public static void injectHikeSearchUriHandler(MapApplication instance,
      HikeSearchUriHandler hikeSearchUriHandler) {
    instance.hikeSearchUriHandler = hikeSearchUriHandler;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.httpUtils")
  public static void injectHttpUtils(MapApplication instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MapApplication instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.mapSourceController")
  public static void injectMapSourceController(MapApplication instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.mapStyleMetadataCache")
  public static void injectMapStyleMetadataCache(MapApplication instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.mapTileProxyServer")
  public static void injectMapTileProxyServer(MapApplication instance,
      MapTileProxyServer mapTileProxyServer) {
    instance.mapTileProxyServer = mapTileProxyServer;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.mapUsageReporter")
  public static void injectMapUsageReporter(MapApplication instance,
      MapUsageReporter mapUsageReporter) {
    instance.mapUsageReporter = mapUsageReporter;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapApplication instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.osmSearchProvider")
  public static void injectOsmSearchProvider(MapApplication instance,
      OSMSearchProvider osmSearchProvider) {
    instance.osmSearchProvider = osmSearchProvider;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.resultSearchProvider")
  public static void injectResultSearchProvider(MapApplication instance,
      ResultSearchProvider resultSearchProvider) {
    instance.resultSearchProvider = resultSearchProvider;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.searchRepository")
  public static void injectSearchRepository(MapApplication instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.searchService")
  public static void injectSearchService(MapApplication instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.securePreferences")
  public static void injectSecurePreferences(MapApplication instance,
      SecurePreferences securePreferences) {
    instance.securePreferences = securePreferences;
  }

  /**
   * ServiceKey resolves without an import because it sits in com.dalsatix, alongside
   * MapApplication. The value is fetched eagerly like most fields.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.serviceKey")
  public static void injectServiceKey(MapApplication instance, ServiceKey serviceKey) {
    instance.serviceKey = serviceKey;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.settingsController")
  public static void injectSettingsController(MapApplication instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * The field keeps the plain name subscriptionController but holds a Lazy. Code in MapApplication
   * must call get() on it to reach the SubscriptionController, and the first such call builds it.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplication.subscriptionController")
  public static void injectSubscriptionController(MapApplication instance,
      Lazy<SubscriptionController> subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapApplication instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.tileUrlCache")
  public static void injectTileUrlCache(MapApplication instance, TileUrlCache tileUrlCache) {
    instance.tileUrlCache = tileUrlCache;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(MapApplication instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.trackDirectionsMigration")
  public static void injectTrackDirectionsMigration(MapApplication instance,
      TrackDirectionsMigration trackDirectionsMigration) {
    instance.trackDirectionsMigration = trackDirectionsMigration;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.trackRecordingController")
  public static void injectTrackRecordingController(MapApplication instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.turnByTurnRoutingFeature")
  public static void injectTurnByTurnRoutingFeature(MapApplication instance,
      TurnByTurnRoutingFeature turnByTurnRoutingFeature) {
    instance.turnByTurnRoutingFeature = turnByTurnRoutingFeature;
  }

  @InjectedFieldSignature("com.dalsatix.MapApplication.waypointSearchProvider")
  public static void injectWaypointSearchProvider(MapApplication instance,
      WaypointSearchProvider waypointSearchProvider) {
    instance.waypointSearchProvider = waypointSearchProvider;
  }

  /**
   * Runs the setters in one fixed sequence and calls get() on each eager provider as its turn
   * comes. Any work done while building those objects therefore happens during injection, in this
   * order. Calling it again on the same instance overwrites every field with whatever the
   * providers return at that point, plus new Lazy wrappers for the three deferred fields.
   */
  @Override
  public void injectMembers(MapApplication instance) {
    // Each argument is evaluated before its setter runs. With a null instance, this get() still
    // executes, and the NullPointerException then comes from the assignment inside
    // injectAnalyticsController, before any field is set.
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    // If any get() throws, injection stops at that line. Fields set by earlier lines keep their
    // values, and every later field stays unset.
    injectGaiaCloudNotificationProvider(instance, gaiaCloudNotificationProvider.get());
    injectGaiaResourceTransformCallback(instance, gaiaResourceTransformCallbackProvider.get());
    // DoubleCheck.lazy wraps the provider without calling it. The wrapper calls get() at most
    // once, on first use, caches the result for later calls and locks around that first call, so
    // concurrent first uses see one value.
    injectCompassProviderLazy(instance, DoubleCheck.lazy(compassProviderProvider));
    injectCoordinateSearchProvider(instance, coordinateSearchProvider.get());
    injectCoordinateUtil(instance, coordinateUtilProvider.get());
    // Same deferral as the compass field. A failure while building the CustomGpsProvider would
    // surface at its first use in the application, not here.
    injectGpsProviderLazy(instance, DoubleCheck.lazy(gpsProviderProvider));
    injectGeocodeSearchProvider(instance, geocodeSearchProvider.get());
    injectHikeSearchProvider(instance, hikeSearchProvider.get());
    injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    injectMapTileProxyServer(instance, mapTileProxyServerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    // Back to eager fetching. From here the order of get() calls decides which dependencies exist
    // first, should their construction depend on one another.
    injectOsmSearchProvider(instance, osmSearchProvider.get());
    injectResultSearchProvider(instance, resultSearchProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    injectSearchService(instance, searchServiceProvider.get());
    injectTileUrlCache(instance, tileUrlCacheProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectWaypointSearchProvider(instance, waypointSearchProvider.get());
    injectSecurePreferences(instance, securePreferencesProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectAccountController(instance, accountControllerProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMapUsageReporter(instance, mapUsageReporterProvider.get());
    // Third and last Lazy field. The SubscriptionController is not built here, and the annotated
    // setter expects a Lazy because the MapApplication field has that type.
    injectSubscriptionController(instance, DoubleCheck.lazy(subscriptionControllerProvider));
    // The Provider passes through with neither get() nor a wrapper. This field is therefore the
    // only one here that can return a different object on each later get().
    injectFolderShareNotificationProvider(instance, folderShareNotificationProvider);
    // Eager fetches resume and continue to the end of the method, so every remaining field holds a
    // concrete object once injectMembers returns normally.
    injectServiceKey(instance, serviceKeyProvider.get());
    injectFreeAccountRouting(instance, freeAccountRoutingProvider.get());
    injectTrackDirectionsMigration(instance, trackDirectionsMigrationProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectTurnByTurnRoutingFeature(instance, turnByTurnRoutingFeatureProvider.get());
  }
}
