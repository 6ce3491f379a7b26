/*
 * Static setters that place each dependency into its MapApplicationImpl field by plain assignment,
 * without a null check. They run inside the application's super.onCreate(), and every field must
 * be set before onCreate goes on to read settingsController, settingsKeys and fileUtil. Lazy
 * parameters are stored as handles, so nothing behind them is built here, while the plain
 * parameters arrive as finished objects. Each @InjectedFieldSignature names the field that its
 * method writes.
 */
package com.dalsatix;

import androidx.hilt.work.HiltWorkerFactory;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.PhotoDownloadManager;
import com.dalsatix.gaiaCloud.SyncTrigger;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.migrations.Mapbox10DatabaseMigration;
import com.dalsatix.migrations.OrphanedMapDownloadsMigration;
import com.dalsatix.migrations.RivtIdSharedPreferencesMigration;
import com.dalsatix.migrations.TrackDirectionsMigration;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.CoordinateSearchProvider;
import com.dalsatix.search.GeocodeSearchProvider;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tools.StrictModeManager;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the injected fields of MapApplicationImpl, one static method a field; the application
 * component calls them from injectMapApplicationImpl.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapApplicationImpl_MembersInjector {
  /**
   * Private: the class holds only static methods and is never instantiated.
   */
  private MapApplicationImpl_MembersInjector() {
  }

  /**
   * Plain object, used as it is by getWorkManagerConfiguration.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(MapApplicationImpl instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  /**
   * The one Lazy behind both getAnalyticsController and getAnalytics, so both return the same
   * controller.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.analyticsController")
  public static void injectAnalyticsController(MapApplicationImpl instance, Lazy<AnalyticsController> analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Stores the handle only; the auth controller is built on its first get().
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.appAuthController")
  public static void injectAppAuthController(MapApplicationImpl instance, Lazy<AppAuthController> appAuthController) {
    instance.appAuthController = appAuthController;
  }

  /**
   * Stores the handle; no notification provider exists until get() is called.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.gaiaCloudNotificationProvider")
  public static void injectGaiaCloudNotificationProvider(MapApplicationImpl instance, Lazy<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider) {
    instance.gaiaCloudNotificationProvider = gaiaCloudNotificationProvider;
  }

  /**
   * Lazy handle for coordinate search; storing it builds nothing.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.coordinateSearchProvider")
  public static void injectCoordinateSearchProvider(MapApplicationImpl instance, Lazy<CoordinateSearchProvider> coordinateSearchProvider) {
    instance.coordinateSearchProvider = coordinateSearchProvider;
  }

  /**
   * Backs getCoordinateUtil, which builds the object on its first call.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.coordinateUtil")
  public static void injectCoordinateUtil(MapApplicationImpl instance, Lazy<CoordinateUtil> coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  /**
   * Backs getDeviceUtils; the object is built on that getter's first call.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.deviceUtils")
  public static void injectDeviceUtils(MapApplicationImpl instance, Lazy<DeviceUtils> deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  /**
   * Backs getGaiaCloudController and the sync in syncAtLaunch; whichever calls get() first builds
   * the controller.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.gaiaCloudController")
  public static void injectGaiaCloudController(MapApplicationImpl instance, Lazy<GaiaCloudController> gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  /**
   * Shared by getGpsProvider and getDatabase, so both return the same provider.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.gpsProviderLazy")
  public static void injectGpsProviderLazy(MapApplicationImpl instance, Lazy<CustomGpsProvider> gpsProviderLazy) {
    instance.gpsProviderLazy = gpsProviderLazy;
  }

  /**
   * Lazy handle for geocode search; nothing is built here.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.geocodeSearchProvider")
  public static void injectGeocodeSearchProvider(MapApplicationImpl instance, Lazy<GeocodeSearchProvider> geocodeSearchProvider) {
    instance.geocodeSearchProvider = geocodeSearchProvider;
  }

  /**
   * Shared by getLocationProviderUtils and getDataAccess.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MapApplicationImpl instance, Lazy<LocationsProviderUtils> locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  /**
   * Backs getMapSourceController.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.mapSourceController")
  public static void injectMapSourceController(MapApplicationImpl instance, Lazy<MapSourceController> mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  /**
   * Backs getMapsProviderUtils.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapApplicationImpl instance, Lazy<MapsProviderUtils> mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  /**
   * Lazy handle for autocomplete search.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.autocompleteSearchProvider")
  public static void injectAutocompleteSearchProvider(MapApplicationImpl instance, Lazy<AutocompleteSearchProvider> autocompleteSearchProvider) {
    instance.autocompleteSearchProvider = autocompleteSearchProvider;
  }

  /**
   * Backs getSearchService.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.searchService")
  public static void injectSearchService(MapApplicationImpl instance, Lazy<SearchService> searchService) {
    instance.searchService = searchService;
  }

  /**
   * Shared by getTrackRecordingController and getSessionStore.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.trackRecordingControllerLazy")
  public static void injectTrackRecordingControllerLazy(MapApplicationImpl instance, Lazy<TrackRecordingController> trackRecordingControllerLazy) {
    instance.trackRecordingControllerLazy = trackRecordingControllerLazy;
  }

  /**
   * Backs getWaypointSearchProvider.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.waypointSearchProvider")
  public static void injectWaypointSearchProvider(MapApplicationImpl instance, Lazy<WaypointSearchProvider> waypointSearchProvider) {
    instance.waypointSearchProvider = waypointSearchProvider;
  }

  /**
   * Plain, not Lazy: onCreate reads the last launch version through it right after injection, and
   * shouldShowWhatsNewDialog reads it too.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.settingsController")
  public static void injectSettingsController(MapApplicationImpl instance, SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * Shared by getAccountController and getFeatureComponent.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.accountController")
  public static void injectAccountController(MapApplicationImpl instance, Lazy<AccountController> accountController) {
    instance.accountController = accountController;
  }

  /**
   * Plain object, returned as it is by getThreadPoolExecutors.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapApplicationImpl instance, ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  /**
   * Plain object: onCreate calls isValidAppDir on it, and both getFileUtil and getTrackStore
   * return it.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.fileUtil")
  public static void injectFileUtil(MapApplicationImpl instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Lazy handle for map usage reporting; storing it builds nothing.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.mapUsageReporter")
  public static void injectMapUsageReporter(MapApplicationImpl instance, Lazy<MapUsageReporter> mapUsageReporter) {
    instance.mapUsageReporter = mapUsageReporter;
  }

  /**
   * Backs getSubscriptionController and the refresh in syncAtLaunch.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.subscriptionController")
  public static void injectSubscriptionController(MapApplicationImpl instance, Lazy<SubscriptionController> subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  /**
   * Declared as the ServiceKey interface, which GaiaKey implements; the component's binding
   * decides which object arrives here.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.serviceKey")
  public static void injectServiceKey(MapApplicationImpl instance, ServiceKey serviceKey) {
    instance.serviceKey = serviceKey;
  }

  /**
   * Plain object whose map list addMainMap and removeMainMap replace as a whole.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.mainMapProvider")
  public static void injectMainMapProvider(MapApplicationImpl instance, MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  /**
   * This setter and the other Lazy migration setters store handles that doMigrations resolves with
   * get(), so those migrations are built only when migrations run.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.mapbox10DatabaseMigration")
  public static void injectMapbox10DatabaseMigration(MapApplicationImpl instance, Lazy<Mapbox10DatabaseMigration> mapbox10DatabaseMigration) {
    instance.mapbox10DatabaseMigration = mapbox10DatabaseMigration;
  }

  /**
   * Resolved in doMigrations, where it comes right after the three version-aware migrations in the
   * run order.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.rivtIdSharedPreferencesMigration")
  public static void injectRivtIdSharedPreferencesMigration(MapApplicationImpl instance, Lazy<RivtIdSharedPreferencesMigration> rivtIdSharedPreferencesMigration) {
    instance.rivtIdSharedPreferencesMigration = rivtIdSharedPreferencesMigration;
  }

  /**
   * Resolved in doMigrations, just before the Mapbox10 database migration in the run order.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.trackDirectionsMigration")
  public static void injectTrackDirectionsMigration(MapApplicationImpl instance, Lazy<TrackDirectionsMigration> trackDirectionsMigration) {
    instance.trackDirectionsMigration = trackDirectionsMigration;
  }

  /**
   * Lazy handle for photo downloads; nothing is built here.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.photoDownloadManager")
  public static void injectPhotoDownloadManager(MapApplicationImpl instance, Lazy<PhotoDownloadManager> photoDownloadManager) {
    instance.photoDownloadManager = photoDownloadManager;
  }

  /**
   * Backs getRoutingController.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.routingController")
  public static void injectRoutingController(MapApplicationImpl instance, Lazy<RoutingController> routingController) {
    instance.routingController = routingController;
  }

  /**
   * Backs getMapDownloadController.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.mapDownloadController")
  public static void injectMapDownloadController(MapApplicationImpl instance, Lazy<MapDownloadController> mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  /**
   * Resolved last in doMigrations, so this is the final migration in the run order.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.orphanedMapDownloadsMigration")
  public static void injectOrphanedMapDownloadsMigration(MapApplicationImpl instance, Lazy<OrphanedMapDownloadsMigration> orphanedMapDownloadsMigration) {
    instance.orphanedMapDownloadsMigration = orphanedMapDownloadsMigration;
  }

  /**
   * Lazy handle; storing it builds no strict-mode manager.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.strictModeManager")
  public static void injectStrictModeManager(MapApplicationImpl instance, Lazy<StrictModeManager> strictModeManager) {
    instance.strictModeManager = strictModeManager;
  }

  /**
   * Plain object: onCreate and shouldShowWhatsNewDialog take their setting keys from it right
   * after injection.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.settingsKeys")
  public static void injectSettingsKeys(MapApplicationImpl instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  /**
   * Lazy handle for the user network repository.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.userNetworkRepository")
  public static void injectUserNetworkRepository(MapApplicationImpl instance, Lazy<UserNetworkRepository> userNetworkRepository) {
    instance.userNetworkRepository = userNetworkRepository;
  }

  /**
   * Backs getDownloadStatusController.
   */
  @InjectedFieldSignature("com.dalsatix.MapApplicationImpl.downloadStatusController")
  public static void injectDownloadStatusController(MapApplicationImpl instance, Lazy<DownloadStatusController> downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }
}
