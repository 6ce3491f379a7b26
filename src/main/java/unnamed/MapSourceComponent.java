/*
 * Builds the objects of the application's dependency graph on demand: each instance pairs one
 * shared ApplicationComponentImpl with an integer index, and get() uses that index to pick one
 * construction recipe from two large switches. A recipe gathers its inputs from the component in
 * one of four ways: it calls get() on a provider field, calls a static module provide method,
 * calls a helper method on the component, or hands a provider, Lazy or plain field over unresolved
 * so that the dependency is built later or not at all. Objects that need more than a constructor
 * are made through a factory or constructor first and then filled by MembersInjector calls before
 * the recipe returns them. The component is the only shared state, and this class stores nothing
 * it builds, so every get() runs its recipe again. The worker and download factories in cases 0,
 * 48, 59, 63, 64, 66, 67 and 70 receive this provider object itself.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import androidx.work.WorkManager;

import com.amplitude.experiment.ExperimentClient;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.ApplicationComponentImpl;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.util3.NetworkMonitor;
import com.dalsatix.MapApplication;
import com.dalsatix.ServiceKey;
import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.activities.GaiaLinkResolver_Factory;
import com.dalsatix.activities.GaiaLinkResolver_MembersInjector;
import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.analytics.propertygroups.UserProperties;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.auth.AppAuthServiceConfigurationLoader;
import com.dalsatix.auth.ReauthSnoozeFeature;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.community.FeedAsHomeFeature;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.coordinates.CoordinateUtil_Factory;
import com.dalsatix.coordinates.CoordinateUtil_MembersInjector;
import com.dalsatix.coordinates.DecimalDegrees_Factory;
import com.dalsatix.coordinates.DecimalDegrees_MembersInjector;
import com.dalsatix.coordinates.DegreesDecimalMinutes_Factory;
import com.dalsatix.coordinates.DegreesDecimalMinutes_MembersInjector;
import com.dalsatix.coordinates.DegreesMinutesSeconds_Factory;
import com.dalsatix.coordinates.DegreesMinutesSeconds_MembersInjector;
import com.dalsatix.coordinates.MGRS;
import com.dalsatix.coordinates.MGRS_Factory;
import com.dalsatix.coordinates.MGRS_MembersInjector;
import com.dalsatix.coordinates.UTM;
import com.dalsatix.coordinates.UTMMGRSCoordinateConverter_Factory;
import com.dalsatix.coordinates.UTMMGRSCoordinateConverter_MembersInjector;
import com.dalsatix.coordinates.UTM_Factory;
import com.dalsatix.coordinates.UTM_MembersInjector;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPresetDefaults;
import com.dalsatix.di.AppCoroutineScopesModule_ProvideAppDefaultCoroutineScopeFactory;
import com.dalsatix.di.AppCoroutineScopesModule_ProvideAppIoCoroutineScopeFactory;
import com.dalsatix.di.AppCoroutineScopesModule_ProvideAppMainCoroutineScopeFactory;
import com.dalsatix.di.ApplicationModule_ProvideAmplitudeClientFactory;
import com.dalsatix.di.ApplicationModule_ProvideAppDatabaseFactory;
import com.dalsatix.di.ApplicationModule_ProvideAuthorizationServiceFactory;
import com.dalsatix.di.ApplicationModule_ProvideBillingClientFactory;
import com.dalsatix.di.ApplicationModule_ProvideConnectivityManagerFactory;
import com.dalsatix.di.ApplicationModule_ProvideCoordinateConverterFactory;
import com.dalsatix.di.ApplicationModule_ProvideDefaultAnnotationPluginFactory;
import com.dalsatix.di.ApplicationModule_ProvideDefaultGesturePluginFactory;
import com.dalsatix.di.ApplicationModule_ProvideDefaultMapCameraFactory;
import com.dalsatix.di.ApplicationModule_ProvideExperimentClientFactory;
import com.dalsatix.di.ApplicationModule_ProvideGlobalStyleManagerFactory;
import com.dalsatix.di.ApplicationModule_ProvideImageLoaderFactory;
import com.dalsatix.di.ApplicationModule_ProvideKeysFactory;
import com.dalsatix.di.ApplicationModule_ProvideMapApplicationFactory;
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory;
import com.dalsatix.di.ApplicationModule_ProvideResourcesFactory;
import com.dalsatix.di.ApplicationModule_ProvideSensorManagerFactory;
import com.dalsatix.di.ApplicationModule_ProvideSettingsControllerFactory;
import com.dalsatix.di.ApplicationModule_ProvideSettingsKeysFactory;
import com.dalsatix.di.ApplicationModule_ProvideSharedPreferencesFactory;
import com.dalsatix.di.ApplicationModule_ProvideSubscriptionPermissionsFactory;
import com.dalsatix.di.ApplicationModule_ProvideValhallaJniFactory;
import com.dalsatix.di.ApplicationModule_ProvideWindowManagerFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideDefaultDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.directions.TrackDirectionDownloader_Factory;
import com.dalsatix.directions.TrackDirectionDownloader_MembersInjector;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler_Factory;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler_MembersInjector;
import com.dalsatix.elementrepositories.PublicObjectRepository;
import com.dalsatix.endeavors.EndeavorListFactory;
import com.dalsatix.experimentation.ExperimentController;
import com.dalsatix.gaiaCloud.GaiaCloudApi;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperationFactory;
import com.dalsatix.gaiaCloud.PhotoDownloadManager;
import com.dalsatix.gaiaCloud.PhotoDownloadManager_Factory;
import com.dalsatix.gaiaCloud.PhotoDownloadManager_MembersInjector;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CompassProvider_Factory;
import com.dalsatix.gps.CompassProvider_MembersInjector;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.gps.CustomGpsProvider_Factory;
import com.dalsatix.gps.CustomGpsProvider_MembersInjector;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.locations.TrackRecordingController_Factory;
import com.dalsatix.locations.TrackRecordingController_MembersInjector;
import com.dalsatix.locations.TrackWaypointSegmenter;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapUtil.ElevationLookup_Factory;
import com.dalsatix.mapUtil.ElevationLookup_MembersInjector;
import com.dalsatix.mapUtil.OfflineElevationLookup;
import com.dalsatix.mapUtil.OfflineElevationLookup_Factory;
import com.dalsatix.mapUtil.OfflineElevationLookup_MembersInjector;
import com.dalsatix.mapUtil.OfflineTileCacheLoader;
import com.dalsatix.mapUtil.OfflineTileCacheLoader_Factory;
import com.dalsatix.mapUtil.OfflineTileCacheLoader_MembersInjector;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.interaction.SegmentedLine;
import com.dalsatix.mapbox.interaction.SegmentedLine_Factory;
import com.dalsatix.mapbox.interaction.SegmentedLine_MembersInjector;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.mapbox.mapstyles.MapStyleMerger;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache_MembersInjector;
import com.dalsatix.mapbox.mapstyles.MapStyleSourceFactory;
import com.dalsatix.mapbox.mapstyles.MapStyleSourceFactory_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleSourceFactory_MembersInjector;
import com.dalsatix.mapbox.mapstyles.MapStyleUpdater;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapSourceUpdateController;
import com.dalsatix.maps.MapSourceUpdateController_Factory;
import com.dalsatix.maps.MapSourceUpdateController_MembersInjector;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils_Factory;
import com.dalsatix.maps.MapsProviderUtils_MembersInjector;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.maps.TileUrlCache_Factory;
import com.dalsatix.maps.TileUrlCache_MembersInjector;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.mapviews.behaviors.BehaviorLifecycleStore;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment_Factory;
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository;
import com.dalsatix.migrations.Mapbox10DatabaseMigration;
import com.dalsatix.migrations.Mapbox10DatabaseMigration_Factory;
import com.dalsatix.migrations.Mapbox10DatabaseMigration_MembersInjector;
import com.dalsatix.migrations.OrphanedMapDownloadsMigration;
import com.dalsatix.migrations.RivtIdSharedPreferencesMigration;
import com.dalsatix.migrations.TrackDirectionsMigration;
import com.dalsatix.migrations.TrackDirectionsMigration_Factory;
import com.dalsatix.migrations.TrackDirectionsMigration_MembersInjector;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.notifications.GaiaCloudNotificationProvider_Factory;
import com.dalsatix.notifications.GaiaCloudNotificationProvider_MembersInjector;
import com.dalsatix.notifications.LocalNotificationProvider;
import com.dalsatix.notifications.MapSourceUpdateNotification;
import com.dalsatix.notifications.MapSourceUpdateNotification_Factory;
import com.dalsatix.notifications.MapSourceUpdateNotification_MembersInjector;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification_Factory;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification_MembersInjector;
import com.dalsatix.notifications.TestLocalNotification;
import com.dalsatix.notifications.TestLocalNotification_Factory;
import com.dalsatix.notifications.TestLocalNotification_MembersInjector;
import com.dalsatix.repositories.UserNetworkRepository;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils;
import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.CoordinateDetector;
import com.dalsatix.search.CoordinateDetector_Factory;
import com.dalsatix.search.CoordinateDetector_MembersInjector;
import com.dalsatix.search.CoordinateSearchProvider;
import com.dalsatix.search.DiscoverProvider;
import com.dalsatix.search.ElementSavedStateUpdater;
import com.dalsatix.search.GeocodeSearchProvider;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.SearchService_Factory;
import com.dalsatix.search.SearchService_MembersInjector;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.search.WaypointSearchProvider_Factory;
import com.dalsatix.search.WaypointSearchProvider_MembersInjector;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.search.repositories.SearchRepository_Factory;
import com.dalsatix.search.repositories.SearchRepository_MembersInjector;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.services.routingTileDownload.RoutingTileCache;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController_Factory;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController_MembersInjector;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.SponsoredRoutesFeature;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.stresstests.PianoStressTest;
import com.dalsatix.stresstests.StressTestRunner;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.AccountController_MembersInjector;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.subscription.SubscriptionPermission;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tools.StrictModeManager;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.tutorials.RouteTutorialController_Factory;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.tutorials.TrackTutorialController_Factory;
import com.dalsatix.tutorials.TutorialController_MembersInjector;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.FileUtil_Factory;
import com.dalsatix.util.FileUtil_MembersInjector;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.HttpUtils_Factory;
import com.dalsatix.util.HttpUtils_MembersInjector;
import com.dalsatix.util.MapDownloadUtils;
import com.dalsatix.util.MapUtils;
import com.dalsatix.util.MediaStoreUtils;
import com.dalsatix.util.MediaStoreUtils_Factory;
import com.dalsatix.util.MediaStoreUtils_MembersInjector;
import com.dalsatix.util.PriceUtils;
import com.dalsatix.util.PriceUtils_Factory;
import com.dalsatix.util.PriceUtils_MembersInjector;
import com.dalsatix.util.RamerDouglasPuecker;
import com.dalsatix.util.RemoteConfigValues;
import com.dalsatix.util.SecurePreferences;
import com.dalsatix.util.SecurePreferences_Factory;
import com.dalsatix.util.SecurePreferences_MembersInjector;
import com.dalsatix.util.TileUtil;
import com.dalsatix.util.http.SharedCookieJar;
import com.dalsatix.util.webTools.DestinationNetworkRepository;
import com.dalsatix.util.webTools.DeviceHubFeature;
import com.dalsatix.weather.WeatherController;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthorizationService;

/**
 * Implements the raw javax.inject.Provider type, so get() returns Object and every consumer casts
 * the result. The casts inside the recipes are just as unchecked until they run: if a component
 * field yields a different type than the cast names, the ClassCastException is thrown inside the
 * recipe that asked for it, not where the field was set up. Because one class serves every index,
 * adding a binding means choosing a free index, adding its case to create() for 0 to 99 or to
 * create1() for 100 to 199, and creating a MapSourceComponent with that index.
 */
public final class MapSourceComponent implements Provider {
  /**
   * Shared graph that every recipe reads from. Its provider fields, module objects and helper
   * methods supply each dependency. Several recipes also read plain fields such as binding30,
   * binding35 or binding106 directly, without get(), so the built object receives whatever the
   * field holds at the moment get() runs.
   */
  public final ApplicationComponentImpl component;

  /**
   * Selects the recipe. Only 0 to 130 match a case. get() routes by index / 100, and any value
   * without a matching case ends in an AssertionError that carries the index.
   */
  public final int index;

  /**
   * Stores the pair without checking it. An index with no recipe is reported only when get() is
   * first called, not at construction.
   */
  public MapSourceComponent(ApplicationComponentImpl component, int index) {
    this.component = component;
    this.index = index;
  }

  // Indices 0-99 are built by create(), 100 and up by create1()
  @Override
  public final Object get() {
    // Integer division picks the half: index 57 gives 0 and runs create(), while index 114 gives 1
    // and runs create1(). Java division truncates toward zero, so -5 also gives 0 and then fails
    // in create()'s default branch. Index 250 gives 2 and -150 gives -1; both fall through this
    // switch to the AssertionError below.
    switch (index / 100) {
      case 0: return create();
      case 1: return create1();
    }
    // Reached when the quotient is neither 0 nor 1, that is for index 200 and above or -100 and
    // below. The thrown error carries the raw index so the failing binding can be identified.
    throw new AssertionError(index);
  }

  /**
   * Recipes for indices 0 to 99. The method is public, unlike create1(), but calling it directly
   * with an index of 100 or more reaches its default branch and throws. Only get() dispatches
   * correctly across the whole range.
   */
  public final Object create() {
    switch (index) {
      case 0:
      // The worker factory receives this very provider, including its public component and index
      // fields, rather than a value built from it. Nothing else is resolved by this case.
      return new GaiaCloudSyncWorkerFactory(this);

      case 1:
      {
        // Every input is resolved before the constructor runs, in the order written, and each
        // get() may itself run other recipes. Case 2 injects ioCoroutineScopeProvider as the IO
        // scope and coroutineScopeProvider as the main scope, so here instance7 is the IO scope
        // and instance8 the main scope. Both are typed CoroutineScope, so swapping them would
        // still compile and would silently change where work runs.
        Object instance = component.accountControllerProvider.get();
        Object instance0 = component.binding59.get();
        Object instance1 = component.locationsProviderUtilsProvider.get();
        Object instance2 = component.settingsControllerProvider.get();
        Object instance3 = component.settingsKeysProvider.get();
        // The GaiaCloudApi comes from a static helper on ApplicationComponentImpl, not from a
        // provider field. Whether repeated runs of this recipe share one API object is therefore
        // decided by that helper, not here.
        Object instance4 = ApplicationComponentImpl.createGaiaCloudApi(component);
        Object instance5 = component.workManager();
        Object instance6 = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance7 = component.ioCoroutineScopeProvider.get();
        Object instance8 = component.coroutineScopeProvider.get();
        Object instance9 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        return new GaiaCloudController((AccountController) instance, (GaiaCloudSyncOperationFactory) instance0, (LocationsProviderUtils) instance1, (SettingsController) instance2, (SettingsKeys) instance3, (GaiaCloudApi) instance4, (WorkManager) instance5, (Context) instance6, (CoroutineScope) instance7, (CoroutineScope) instance8, (CoroutineDispatcher) instance9);
      }

      case 2:
      {
        // AccountController is made with no constructor arguments, and every dependency arrives
        // through an inject call. It is complete only once the last inject call has run, which is
        // why it is returned only at the end of this case.
        AccountController instance0 = new AccountController();
        AccountController_MembersInjector.injectAnalyticsController(instance0, (AnalyticsController) component.analyticsControllerProvider.get());
        // DoubleCheck.lazy wraps a provider in a Lazy that calls the provider's get() the first
        // time the Lazy's get() is called and then keeps that result. The MapApplication is
        // therefore not fetched until AccountController first uses it.
        AccountController_MembersInjector.injectApp(instance0, DoubleCheck.lazy(component.mapApplicationProvider));
        AccountController_MembersInjector.injectAppAuthController(instance0, (AppAuthController) component.appAuthControllerProvider.get());
        AccountController_MembersInjector.injectDeviceUtils(instance0, (DeviceUtils) component.deviceUtilsProvider.get());
        AccountController_MembersInjector.injectExperimentController(instance0, (ExperimentController) component.binding18.get());
        // HttpUtils is resolved eagerly here. Case 20 in turn gives HttpUtils the
        // accountControllerProvider itself rather than a resolved AccountController, so building
        // either one does not require the other to be finished first.
        AccountController_MembersInjector.injectHttpClient(instance0, (HttpUtils) component.httpUtilsProvider.get());
        AccountController_MembersInjector.injectLocationPermissionManager(instance0, (LocationPermissionManager) component.binding10.get());
        AccountController_MembersInjector.injectSecurePreferences(instance0, (SecurePreferences) component.binding23.get());
        AccountController_MembersInjector.injectServiceKey(instance0, (ServiceKey) component.serviceKeyProvider.get());
        AccountController_MembersInjector.injectSettingsKeys(instance0, (SettingsKeys) component.settingsKeysProvider.get());
        AccountController_MembersInjector.injectSubscriptionController(instance0, DoubleCheck.lazy(component.subscriptionControllerProvider));
        // GaiaCloudController is injected only as a Lazy, while case 1 builds a
        // GaiaCloudController by calling accountControllerProvider.get() eagerly. Keeping this
        // side lazy means building an AccountController does not request a GaiaCloudController. If
        // both sides were eager, each construction would ask for the other.
        // SubscriptionController, the notification provider and the map controllers around it
        // follow the same lazy pattern.
        AccountController_MembersInjector.injectGaiaCloudController(instance0, DoubleCheck.lazy(component.gaiaCloudControllerProvider));
        AccountController_MembersInjector.injectGaiaCloudNotificationProvider(instance0, DoubleCheck.lazy(component.gaiaCloudNotificationProvider));
        AccountController_MembersInjector.injectLocationsProviderUtils(instance0, DoubleCheck.lazy(component.locationsProviderUtilsProvider));
        AccountController_MembersInjector.injectMapsProviderUtils(instance0, DoubleCheck.lazy(component.mapsProviderUtilsProvider));
        AccountController_MembersInjector.injectMapSourceController(instance0, DoubleCheck.lazy(component.mapSourceControllerProvider));
        AccountController_MembersInjector.injectMapDownloadController(instance0, DoubleCheck.lazy(component.mapDownloadControllerProvider));
        AccountController_MembersInjector.injectMapStyleUtils(instance0, (MapStyleUtils) component.mapStyleUtilsProvider.get());
        AccountController_MembersInjector.injectRoutingTileDownloadController(instance0, DoubleCheck.lazy(component.routingTileDownloadControllerProvider));
        // The database is also taken lazily through binding42, so the database is not built just
        // because an AccountController is.
        AccountController_MembersInjector.injectAppDatabase(instance0, DoubleCheck.lazy(component.binding42));
        AccountController_MembersInjector.injectObjectMapper(instance0, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule));
        AccountController_MembersInjector.injectGlobalMobilePropertyGroup(instance0, (GlobalMobilePropertyGroup) component.globalMobilePropertyGroupProvider.get());
        AccountController_MembersInjector.injectSettingsController(instance0, (SettingsController) component.settingsControllerProvider.get());
        AccountController_MembersInjector.injectMapPacksFeature(instance0, DoubleCheck.lazy(component.binding56));
        AccountController_MembersInjector.injectDownloadStatusController(instance0, DoubleCheck.lazy(component.downloadStatusControllerProvider));
        AccountController_MembersInjector.injectSharedCookieJar(instance0, (SharedCookieJar) component.binding21.get());
        AccountController_MembersInjector.injectUserNetworkRepository(instance0, (UserNetworkRepository) component.userNetworkRepositoryProvider.get());
        // The two scopes are resolved just before their own inject calls. The IO scope lands in
        // injectAppIoCoroutineScope and the main scope in injectAppMainCoroutineScope. Both are
        // CoroutineScope, so the compiler would not catch the two providers being swapped.
        Object instance1 = component.ioCoroutineScopeProvider.get();
        AccountController_MembersInjector.injectAppIoCoroutineScope(instance0, (CoroutineScope) instance1);
        Object instance2 = component.coroutineScopeProvider.get();
        AccountController_MembersInjector.injectAppMainCoroutineScope(instance0, (CoroutineScope) instance2);
        return instance0;
      }

      case 3:
      {
        // This recipe needs the Application type specifically, not just a Context; both are taken
        // from the application context module.
        Object instance = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        Object instance0 = component.deviceUtilsProvider.get();
        Object instance1 = component.binding6.get();
        Object instance2 = component.settingsControllerProvider.get();
        Object instance3 = component.settingsKeysProvider.get();
        Object instance4 = component.binding9.get();
        // binding4 is the only argument not resolved through get() or a module call.
        // AnalyticsController receives the field's current value as it is.
        return new AnalyticsController(component.binding4, (Application) instance, (DeviceUtils) instance0, (PriceUtils) instance1, (SettingsController) instance2, (SettingsKeys) instance3, (UserProperties) instance4);
      }

      case 4:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        // The analytics client is built from the application Context through the module; this
        // recipe adds no state of its own.
        return ApplicationModule_ProvideAmplitudeClientFactory.provideAmplitudeClient(component.applicationModule, (Context) instance);
      }

      case 5:
      return new DeviceUtils();

      case 6:
      {
        // PriceUtils is made first and then given Resources. The Resources are derived from the
        // Application on every run of this case, so the Application must already be available from
        // the context module.
        Object instance = PriceUtils_Factory.newInstance();
        Object instance0 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        PriceUtils_MembersInjector.injectResources((PriceUtils) instance, ApplicationModule_ProvideResourcesFactory.provideResources(component.applicationModule, (Application) instance0));
        return instance;
      }

      case 7:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        // SettingsController here and SettingsKeys in the next case are both built from the
        // application Context. Many recipes below take the two together, reading one through
        // settingsControllerProvider and the other through settingsKeysProvider.
        return ApplicationModule_ProvideSettingsControllerFactory.provideSettingsController(component.applicationModule, (Context) instance);
      }

      case 8:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return ApplicationModule_ProvideSettingsKeysFactory.provideSettingsKeys(component.applicationModule, (Context) instance);
      }

      case 9:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance0 = component.deviceUtilsProvider.get();
        Object instance1 = component.binding10.get();
        Object instance2 = component.mapStyleUtilsProvider.get();
        Object instance3 = component.settingsControllerProvider.get();
        Object instance4 = component.settingsKeysProvider.get();
        // UserProperties resolves LocationPermissionManager and MapStyleUtils eagerly, so
        // requesting it also resolves whatever those two need.
        return new UserProperties((Context) instance, (DeviceUtils) instance0, (LocationPermissionManager) instance1, (MapStyleUtils) instance2, (SettingsController) instance3, (SettingsKeys) instance4);
      }

      case 10:
      {
        Object instance = component.mapApplicationProvider.get();
        // LocationPermissionManager needs the resolved MapApplication at construction, not a Lazy,
        // so the application object must be obtainable whenever this recipe runs.
        return new LocationPermissionManager((MapApplication) instance);
      }

      case 11:
      // The MapApplication comes from the application module with no arguments. Recipes consume it
      // in three ways: resolved through get(), wrapped by DoubleCheck.lazy as in cases 2, 25 and
      // 103, or as the provider itself in case 36.
      return ApplicationModule_ProvideMapApplicationFactory.provideMapApplication(component.applicationModule);

      case 12:
      {
        Object instance = component.settingsControllerProvider.get();
        Object instance0 = component.settingsKeysProvider.get();
        Object instance1 = component.dataProvidersObjectCacheProvider.get();
        return new MapStyleUtils((SettingsController) instance, (SettingsKeys) instance0, (DataProvidersObjectCache) instance1);
      }

      case 13:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return new DataProvidersObjectCache((Context) instance);
      }

      case 14:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance0 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        // A new AppAuthServiceConfigurationLoader is created inside this recipe on each run, using
        // the IO dispatcher. It is not a component binding, so no other recipe shares it.
        Object instance1 = new AppAuthServiceConfigurationLoader((CoroutineDispatcher) instance0);
        Object instance2 = component.binding15.get();
        Object instance3 = component.settingsControllerProvider.get();
        Object instance4 = component.settingsKeysProvider.get();
        // AppAuthController's constructor takes its dispatchers and scopes in pairs: main
        // dispatcher then IO dispatcher, then the main scope from coroutineScopeProvider then the
        // IO scope. Each pair shares one type, so reordering instance5 and instance6, or instance7
        // and instance8, compiles and silently swaps threads.
        Object instance5 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        Object instance6 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        Object instance7 = component.coroutineScopeProvider.get();
        Object instance8 = component.ioCoroutineScopeProvider.get();
        return new AppAuthController((Context) instance, (AppAuthServiceConfigurationLoader) instance1, (AuthorizationService) instance2, (SettingsController) instance3, (SettingsKeys) instance4, (CoroutineDispatcher) instance5, (CoroutineDispatcher) instance6, (CoroutineScope) instance7, (CoroutineScope) instance8);
      }

      case 15:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return ApplicationModule_ProvideAuthorizationServiceFactory.provideAuthorizationService(component.applicationModule, (Context) instance);
      }

      case 16:
      {
        Object instance = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        // Application-wide scope on the main dispatcher. It and the IO scope in case 17 differ
        // only in the dispatcher they are built around.
        return AppCoroutineScopesModule_ProvideAppMainCoroutineScopeFactory.provideAppMainCoroutineScope((CoroutineDispatcher) instance);
      }

      case 17:
      {
        Object instance = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        // Same shape as case 16, built around the IO dispatcher instead of the main one.
        return AppCoroutineScopesModule_ProvideAppIoCoroutineScopeFactory.provideAppIoCoroutineScope((CoroutineDispatcher) instance);
      }

      case 18:
      {
        Object instance = component.binding19.get();
        Object instance0 = component.settingsControllerProvider.get();
        Object instance1 = component.settingsKeysProvider.get();
        Object instance2 = component.binding9.get();
        Object instance3 = component.ioCoroutineScopeProvider.get();
        // ExperimentController reads UserProperties through binding9, the same field
        // AnalyticsController uses in case 3, so both receive whatever that field provides. Its
        // only scope is the IO scope.
        return new ExperimentController((ExperimentClient) instance, (SettingsController) instance0, (SettingsKeys) instance1, (UserProperties) instance2, (CoroutineScope) instance3);
      }

      case 19:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return ApplicationModule_ProvideExperimentClientFactory.provideExperimentClient(component.applicationModule, (Context) instance);
      }

      case 20:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance1 = component.appAuthControllerProvider.get();
        Object instance2 = component.binding21.get();
        Object instance3 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance4 = component.ioCoroutineScopeProvider.get();
        // HttpUtils is constructed through its factory with accountControllerProvider itself
        // rather than a resolved AccountController, because AccountController in case 2 injects a
        // resolved HttpUtils. Resolving both eagerly would make each construction need the other.
        Object instance5 = HttpUtils_Factory.newInstance((Context) instance, component.accountControllerProvider, (AppAuthController) instance1, (SharedCookieJar) instance2, (ObjectMapper) instance3, (CoroutineScope) instance4);
        // The ConnectivityManager and the Application are set after construction, so HttpUtils is
        // complete only when this case returns it.
        HttpUtils_MembersInjector.injectConnectivityManager((HttpUtils) instance5, (ConnectivityManager) component.binding22.get());
        HttpUtils_MembersInjector.injectApp((HttpUtils) instance5, ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));
        return instance5;
      }

      case 21:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance0 = component.ioCoroutineScopeProvider.get();
        return new SharedCookieJar((Context) instance, (CoroutineScope) instance0);
      }

      case 22:
      {
        Object instance = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        return ApplicationModule_ProvideConnectivityManagerFactory.provideConnectivityManager(component.applicationModule, (Application) instance);
      }

      case 23:
      {
        // SecurePreferences is built empty, then given SettingsController and MapApplication; both
        // are resolved eagerly, unlike AccountController's lazy use of the application.
        Object instance = SecurePreferences_Factory.newInstance();
        SecurePreferences_MembersInjector.injectSettingsController((SecurePreferences) instance, (SettingsController) component.settingsControllerProvider.get());
        SecurePreferences_MembersInjector.injectMapApplication((SecurePreferences) instance, (MapApplication) component.mapApplicationProvider.get());
        return instance;
      }

      case 24:
      return ApplicationModule_ProvideKeysFactory.provideKeys(component.applicationModule);

      case 25:
      {
        Object instance = component.accountControllerProvider.get();
        Object instance0 = component.analyticsControllerProvider.get();
        Object instance1 = DoubleCheck.lazy(component.mapApplicationProvider);
        Object instance2 = component.binding26.get();
        Object instance3 = component.httpUtilsProvider.get();
        Object instance4 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance5 = component.settingsControllerProvider.get();
        Object instance6 = component.binding27.get();
        Object instance7 = component.settingsKeysProvider.get();
        Object instance8 = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance9 = component.coroutineScopeProvider.get();
        // SubscriptionController receives AccountController and HttpUtils resolved but the
        // MapApplication only as the DoubleCheck Lazy in instance1. AccountController in turn
        // holds SubscriptionController only as a Lazy in case 2, which keeps the two from
        // requesting each other during construction. Like case 1, the main scope from
        // coroutineScopeProvider is the last argument.
        return new SubscriptionController((AccountController) instance, (AnalyticsController) instance0, (Lazy) instance1, (BillingClient) instance2, (HttpUtils) instance3, (ObjectMapper) instance4, (SettingsController) instance5, (SubscriptionPermission) instance6, (SettingsKeys) instance7, (Context) instance8, (CoroutineScope) instance9);
      }

      case 26:
      return ApplicationModule_ProvideBillingClientFactory.provideBillingClient(component.applicationModule);

      case 27:
      return ApplicationModule_ProvideSubscriptionPermissionsFactory.provideSubscriptionPermissions(component.applicationModule);

      case 28:
      {
        Object instance = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        // The notification provider needs its ObjectMapper at construction and gets analytics,
        // application, account and HTTP dependencies by injection afterwards. This recipe resolves
        // AccountController eagerly, while AccountController injects this provider only lazily in
        // case 2.
        GaiaCloudNotificationProvider instance0 = GaiaCloudNotificationProvider_Factory.newInstance((ObjectMapper) instance);
        GaiaCloudNotificationProvider_MembersInjector.injectAnalyticsController(instance0, (AnalyticsController) component.analyticsControllerProvider.get());
        GaiaCloudNotificationProvider_MembersInjector.injectApp(instance0, DoubleCheck.lazy(component.mapApplicationProvider));
        GaiaCloudNotificationProvider_MembersInjector.injectAccountController(instance0, (AccountController) component.accountControllerProvider.get());
        GaiaCloudNotificationProvider_MembersInjector.injectHttpClient(instance0, (HttpUtils) component.httpUtilsProvider.get());
        return instance0;
      }

      case 29:
      {
        Object instance = component.analyticsControllerProvider.get();
        Object instance0 = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        // binding30, binding52 and binding54 are component fields read
        // directly, not through providers. LocationsProviderUtils receives whatever they hold when
        // this case runs, including null if they are not yet set.
        return new LocationsProviderUtils((AnalyticsController) instance, component.binding30, component.binding52, component.binding54, (Context) instance0);
      }

      case 30:
      {
        // MapSourceUpdateNotification receives a MapSourceUpdateController through binding31, cast
        // to that type. It resolves LocationsProviderUtils and MapsProviderUtils in the same way
        // as case 31, which builds a MapSourceUpdateController.
        Object instance = MapSourceUpdateNotification_Factory.newInstance();
        MapSourceUpdateNotification_MembersInjector.injectApp((MapSourceUpdateNotification) instance, (MapApplication) component.mapApplicationProvider.get());
        MapSourceUpdateNotification_MembersInjector.injectLocationsProviderUtils((MapSourceUpdateNotification) instance, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        MapSourceUpdateNotification_MembersInjector.injectMapSourceUpdateController((MapSourceUpdateNotification) instance, (MapSourceUpdateController) component.binding31.get());
        MapSourceUpdateNotification_MembersInjector.injectMapsProviderUtils((MapSourceUpdateNotification) instance, (MapsProviderUtils) component.mapsProviderUtilsProvider.get());
        MapSourceUpdateNotification_MembersInjector.injectFileUtil((MapSourceUpdateNotification) instance, (FileUtil) component.fileUtilProvider.get());
        return instance;
      }

      case 31:
      {
        // Each dependency is resolved and injected in turn. MapStyleController comes through
        // binding32 and MapDownloadUtils through binding49, each cast to its type, so a change in
        // what those fields yield shows up here as a ClassCastException.
        Object instance = MapSourceUpdateController_Factory.newInstance();
        MapSourceUpdateController_MembersInjector.injectApp((MapSourceUpdateController) instance, (MapApplication) component.mapApplicationProvider.get());
        MapSourceUpdateController_MembersInjector.injectLocationsProviderUtils((MapSourceUpdateController) instance, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        MapSourceUpdateController_MembersInjector.injectMapStyleController((MapSourceUpdateController) instance, (MapStyleController) component.binding32.get());
        MapSourceUpdateController_MembersInjector.injectMapsProviderUtils((MapSourceUpdateController) instance, (MapsProviderUtils) component.mapsProviderUtilsProvider.get());
        MapSourceUpdateController_MembersInjector.injectMapDownloadController((MapSourceUpdateController) instance, (MapDownloadController) component.mapDownloadControllerProvider.get());
        MapSourceUpdateController_MembersInjector.injectMapDownloadUtils((MapSourceUpdateController) instance, (MapDownloadUtils) component.binding49.get());
        return instance;
      }

      case 32:
      {
        // MapStyleController gets one MapStyleLoader and metadata cache directly (instance1,
        // instance3) and a second pair (instance5, instance6) inside the MapStyleUpdater built
        // below. component.mapStyleLoader() is called twice and the cache provider is read twice,
        // so the two pairs are the same objects only if those calls return the same object each
        // time.
        Object instance = component.conversionUtilsProvider.get();
        Object instance0 = component.fileUtilProvider.get();
        Object instance1 = component.mapStyleLoader();
        Object instance3 = component.mapStyleMetadataCacheProvider.get();
        Object instance5 = component.mapStyleLoader();
        Object instance6 = component.mapStyleMetadataCacheProvider.get();
        Object instance7 = component.ioCoroutineScopeProvider.get();
        Object instance8 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        // MapStyleUpdater is not a component binding: it is created inside this recipe with the IO
        // scope and the main dispatcher, and only this MapStyleController holds it.
        Object instance9 = new MapStyleUpdater((MapStyleLoader) instance5, (MapStyleMetadataCache) instance6, (CoroutineScope) instance7, (CoroutineDispatcher) instance8);
        Object instance10 = component.mapsProviderUtilsProvider.get();
        Object instance11 = component.ioCoroutineScopeProvider.get();
        // binding35 goes in as the field itself rather than through get(), so no value is built
        // from it during this construction. By contrast, MapStyleMerger in case 35 resolves
        // binding32.get() eagerly.
        return new MapStyleController((ConversionUtils) instance, (FileUtil) instance0, (MapStyleLoader) instance1, component.binding35, (MapStyleMetadataCache) instance3, (MapStyleUpdater) instance9, (MapsProviderUtils) instance10, (CoroutineScope) instance11);
      }

      case 33:
      return new ConversionUtils();

      case 34:
      {
        // FileUtil needs only settings and settings keys. Many recipes resolve it through
        // fileUtilProvider, so a dependency added here is built wherever any of them runs.
        Object instance = FileUtil_Factory.newInstance();
        FileUtil_MembersInjector.injectSettingsController((FileUtil) instance, (SettingsController) component.settingsControllerProvider.get());
        FileUtil_MembersInjector.injectSettingsKeys((FileUtil) instance, (SettingsKeys) component.settingsKeysProvider.get());
        return instance;
      }

      case 35:
      {
        // MapStyleMerger resolves MapSourceController and MapStyleController eagerly. The
        // MapSourceController recipe, case 36, also resolves binding32, so requesting a merger
        // resolves both of those chains.
        Object instance = component.mapSourceControllerProvider.get();
        Object instance0 = component.binding32.get();
        Object instance1 = component.mapStyleLoader();
        Object instance2 = component.settingsControllerProvider.get();
        Object instance3 = component.settingsKeysProvider.get();
        Object instance4 = component.mapApplicationProvider.get();
        return new MapStyleMerger((MapSourceController) instance, (MapStyleController) instance0, (MapStyleLoader) instance1, (SettingsController) instance2, (SettingsKeys) instance3, (MapApplication) instance4);
      }

      case 36:
      {
        // The MapApplication is passed as its provider, not as its value, so MapSourceController
        // decides when to fetch it. Every other argument is resolved here, so requesting a
        // MapSourceController resolves a large part of the graph.
        Object instance = component.mapApplicationProvider;
        Object instance0 = component.deviceUtilsProvider.get();
        Object instance1 = component.fileUtilProvider.get();
        Object instance2 = component.customGpsProvider.get();
        Object instance3 = component.httpUtilsProvider.get();
        Object instance4 = component.mainMapProvider.get();
        Object instance5 = component.mapDownloadControllerProvider.get();
        Object instance6 = component.mapsProviderUtilsProvider.get();
        Object instance7 = component.binding32.get();
        Object instance8 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance9 = component.binding50.get();
        Object instance10 = component.routingTileDownloadControllerProvider.get();
        Object instance11 = component.settingsControllerProvider.get();
        Object instance12 = component.subscriptionControllerProvider.get();
        Object instance13 = component.tileUrlCacheProvider.get();
        Object instance14 = component.workManager();
        Object instance15 = component.binding42.get();
        Object instance16 = component.binding51.get();
        Object instance17 = component.binding49.get();
        Object instance18 = component.settingsKeysProvider.get();
        // Two CoroutineDispatcher arguments follow the IO scope: IO first (instance20), then main
        // (instance21). With 23 positional arguments, several sharing a type, the order must match
        // the constructor exactly, because the casts only check types.
        Object instance19 = component.ioCoroutineScopeProvider.get();
        Object instance20 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        Object instance21 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        Object instance22 = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return new MapSourceController((Provider) instance, (DeviceUtils) instance0, (FileUtil) instance1, (CustomGpsProvider) instance2, (HttpUtils) instance3, (MainMapProvider) instance4, (MapDownloadController) instance5, (MapsProviderUtils) instance6, (MapStyleController) instance7, (ObjectMapper) instance8, (SharedPreferences) instance9, (RoutingTileDownloadController) instance10, (SettingsController) instance11, (SubscriptionController) instance12, (TileUrlCache) instance13, (WorkManager) instance14, (AppDatabase) instance15, (MapPresetDefaults) instance16, (MapDownloadUtils) instance17, (SettingsKeys) instance18, (CoroutineScope) instance19, (CoroutineDispatcher) instance20, (CoroutineDispatcher) instance21, (Context) instance22);
      }

      case 37:
      {
        Object instance = component.binding10.get();
        // CustomGpsProvider is constructed with the LocationPermissionManager and then given a
        // TrackRecordingController by injection. The TrackRecordingController recipe, case 38,
        // also resolves binding10 for its own LocationPermissionManager.
        Object instance0 = CustomGpsProvider_Factory.newInstance((LocationPermissionManager) instance);
        CustomGpsProvider_MembersInjector.injectTrackRecordingController((CustomGpsProvider) instance0, (TrackRecordingController) component.trackRecordingControllerProvider.get());
        return instance0;
      }

      case 38:
      {
        // TrackRecordingController has no constructor dependencies. Analytics, settings keys and
        // the permission manager are set by injection before it is returned.
        Object instance = TrackRecordingController_Factory.newInstance();
        TrackRecordingController_MembersInjector.injectAnalyticsController((TrackRecordingController) instance, (AnalyticsController) component.analyticsControllerProvider.get());
        TrackRecordingController_MembersInjector.injectSettingsKeys((TrackRecordingController) instance, (SettingsKeys) component.settingsKeysProvider.get());
        TrackRecordingController_MembersInjector.injectLocationPermissionManager((TrackRecordingController) instance, (LocationPermissionManager) component.binding10.get());
        return instance;
      }

      case 39:
      return new MainMapProvider();

      case 40:
      {
        Object instance = component.mapsProviderUtilsProvider.get();
        Object instance0 = component.subscriptionControllerProvider.get();
        Object instance1 = component.workManager();
        // MapDownloadController gets a PreferenceKeys created here from the application Context,
        // so each run of this recipe makes a new one. NetworkMonitor and SettingsStore come from
        // their own provider fields. Java evaluates arguments left to right, so instance,
        // instance0 and instance1 are resolved before the rest, then the IO scope and finally the
        // main dispatcher.
        return new MapDownloadController((MapsProviderUtils) instance, (NetworkMonitor) component.networkMonitorProvider.get(),
            (SettingsStore) component.settingsStoreProvider.get(),
            new PreferenceKeys(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)),
            (SubscriptionController) instance0, (WorkManager) instance1, (CoroutineScope) component.ioCoroutineScopeProvider.get(),
            CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
      }

      case 41:
      {
        // MapsProviderUtils takes binding32 itself, not its value, as its MapStyleController, and
        // wraps the routing tile controller and MapDownloadUtils in DoubleCheck Lazy. The recipes
        // for MapStyleController (case 32), RoutingTileDownloadController (case 45) and
        // MapDownloadUtils (case 49) each resolve mapsProviderUtilsProvider eagerly, so those
        // three dependencies stay unresolved while this object is built.
        Object instance = MapsProviderUtils_Factory.newInstance();
        MapsProviderUtils_MembersInjector.injectApp((MapsProviderUtils) instance, (MapApplication) component.mapApplicationProvider.get());
        MapsProviderUtils_MembersInjector.injectAppDatabase((MapsProviderUtils) instance, (AppDatabase) component.binding42.get());
        MapsProviderUtils_MembersInjector.injectMapStyleMetadataCache((MapsProviderUtils) instance, (MapStyleMetadataCache) component.mapStyleMetadataCacheProvider.get());
        MapsProviderUtils_MembersInjector.injectMapStyleController((MapsProviderUtils) instance, component.binding32);
        MapsProviderUtils_MembersInjector.injectFileUtil((MapsProviderUtils) instance, (FileUtil) component.fileUtilProvider.get());
        MapsProviderUtils_MembersInjector.injectRoutingTileDownloadController((MapsProviderUtils) instance, DoubleCheck.lazy(component.routingTileDownloadControllerProvider));
        // A new TileUtil is created in place rather than read from the component. Cases 61, 69 and
        // 114 do the same, so each holder gets its own TileUtil.
        MapsProviderUtils_MembersInjector.injectTileUtil((MapsProviderUtils) instance, new TileUtil());
        MapsProviderUtils_MembersInjector.injectMapDownloadUtils((MapsProviderUtils) instance, DoubleCheck.lazy(component.binding49));
        return instance;
      }

      case 42:
      {
        Object instance = component.mapApplicationProvider.get();
        // The database is built from the resolved MapApplication through the application module.
        return ApplicationModule_ProvideAppDatabaseFactory.provideAppDatabase(component.applicationModule, (MapApplication) instance);
      }

      case 43:
      {
        // MapStyleMetadataCache is filled in three steps: a map style loader from the component
        // helper, then a MapStyleSourceFactory created and given its ObjectMapper inside this
        // recipe, then the TileUrlCache. The source factory is not a component binding, so only
        // this cache holds it.
        Object instance = MapStyleMetadataCache_Factory.newInstance();
        MapStyleMetadataCache_MembersInjector.injectMapStyleLoader((MapStyleMetadataCache) instance, component.mapStyleLoader());
        Object instance0 = MapStyleSourceFactory_Factory.newInstance();
        MapStyleSourceFactory_MembersInjector.injectObjectMapper((MapStyleSourceFactory) instance0, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule));
        MapStyleMetadataCache_MembersInjector.injectMapStyleSourceFactory((MapStyleMetadataCache) instance, (MapStyleSourceFactory) instance0);
        MapStyleMetadataCache_MembersInjector.injectTileUrlCache((MapStyleMetadataCache) instance, (TileUrlCache) component.tileUrlCacheProvider.get());
        return instance;
      }

      case 44:
      {
        Object instance = TileUrlCache_Factory.newInstance();
        TileUrlCache_MembersInjector.injectDeviceUtils((TileUrlCache) instance, (DeviceUtils) component.deviceUtilsProvider.get());
        return instance;
      }

      case 45:
      {
        // The routing engine arrives as the kotlin.Lazy yielded by valhallaJniProvider, so this
        // controller holds the Lazy and reads the engine through its value. Case 47 casts the same
        // provider's value to kotlin.Lazy for RoutingTileCache.
        Object instance = RoutingTileDownloadController_Factory.newInstance();
        RoutingTileDownloadController_MembersInjector.injectValhallaJni((RoutingTileDownloadController) instance, (kotlin.Lazy) component.valhallaJniProvider.get());
        RoutingTileDownloadController_MembersInjector.injectSubscriptionController((RoutingTileDownloadController) instance, (SubscriptionController) component.subscriptionControllerProvider.get());
        RoutingTileDownloadController_MembersInjector.injectMapsProviderUtils((RoutingTileDownloadController) instance, (MapsProviderUtils) component.mapsProviderUtilsProvider.get());
        RoutingTileDownloadController_MembersInjector.injectHttpUtils((RoutingTileDownloadController) instance, (HttpUtils) component.httpUtilsProvider.get());
        RoutingTileDownloadController_MembersInjector.injectTileCache((RoutingTileDownloadController) instance, (RoutingTileCache) component.binding47.get());
        RoutingTileDownloadController_MembersInjector.injectFileUtil((RoutingTileDownloadController) instance, (FileUtil) component.fileUtilProvider.get());
        // The Valhalla tile downloader comes from a component helper method, and the download
        // factory from binding48, cast to RoutingTileDownload.Factory. The IO scope is injected
        // last.
        RoutingTileDownloadController_MembersInjector.injectValhallaMapTileDownloader((RoutingTileDownloadController) instance, component.valhallaMapTileDownloader());
        RoutingTileDownloadController_MembersInjector.injectRoutingTileDownloadFactory((RoutingTileDownloadController) instance, (RoutingTileDownload.Factory) component.binding48.get());
        Object instance0 = component.ioCoroutineScopeProvider.get();
        RoutingTileDownloadController_MembersInjector.injectIoScope((RoutingTileDownloadController) instance, (CoroutineScope) instance0);
        return instance;
      }

      case 46:
      {
        // Builds the routing engine value from FileUtil, the Application and an ObjectMapper
        // through the application module.
        Object instance = ApplicationModule_ProvideValhallaJniFactory.provideValhallaJni(component.applicationModule, (FileUtil) component.fileUtilProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule), ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule));
        return instance;
      }

      case 47:
      {
        Object instance = component.valhallaJniProvider.get();
        Object instance0 = component.ioCoroutineScopeProvider.get();
        // RoutingTileCache gets the kotlin.Lazy from valhallaJniProvider together with the IO
        // scope.
        return new RoutingTileCache((kotlin.Lazy) instance, (CoroutineScope) instance0);
      }

      case 48:
      // Like the factory cases 0, 59, 63, 64, 66, 67 and 70, it is constructed with this provider
      // itself.
      return new RoutingTileDownloadFactory(this);

      case 49:
      {
        Object instance = component.mapStyleMetadataCacheProvider.get();
        Object instance0 = component.mapsProviderUtilsProvider.get();
        // MapDownloadUtils resolves the metadata cache and MapsProviderUtils eagerly.
        // MapsProviderUtils in case 41 holds binding49 only as a Lazy.
        return new MapDownloadUtils((MapStyleMetadataCache) instance, (MapsProviderUtils) instance0);
      }

      case 50:
      {
        Object instance = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        // The SharedPreferences come from the Application. Cases 36 and 100 read them through
        // binding50.
        return ApplicationModule_ProvideSharedPreferencesFactory.provideSharedPreferences(component.applicationModule, (Application) instance);
      }

      case 51:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return new MapPresetDefaults((Context) instance);
      }

      case 52:
      {
        // The gallery notification takes both scopes and the main dispatcher by injection.
        // injectIoCoroutineScope gets ioCoroutineScopeProvider and injectMainCoroutineScope gets
        // coroutineScopeProvider, matching their names.
        Object instance = SaveToPhotoGalleryNotification_Factory.newInstance();
        SaveToPhotoGalleryNotification_MembersInjector.injectApp((SaveToPhotoGalleryNotification) instance, (MapApplication) component.mapApplicationProvider.get());
        SaveToPhotoGalleryNotification_MembersInjector.injectFileUtil((SaveToPhotoGalleryNotification) instance, (FileUtil) component.fileUtilProvider.get());
        SaveToPhotoGalleryNotification_MembersInjector.injectLocationsProviderUtils((SaveToPhotoGalleryNotification) instance, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        SaveToPhotoGalleryNotification_MembersInjector.injectMediaStoreUtils((SaveToPhotoGalleryNotification) instance, (MediaStoreUtils) component.binding53.get());
        SaveToPhotoGalleryNotification_MembersInjector.injectIoCoroutineScope((SaveToPhotoGalleryNotification) instance, (CoroutineScope) component.ioCoroutineScopeProvider.get());
        SaveToPhotoGalleryNotification_MembersInjector.injectMainCoroutineScope((SaveToPhotoGalleryNotification) instance, (CoroutineScope) component.coroutineScopeProvider.get());
        SaveToPhotoGalleryNotification_MembersInjector.injectMainDispatcher((SaveToPhotoGalleryNotification) instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
        return instance;
      }

      case 53:
      {
        Object instance = MediaStoreUtils_Factory.newInstance();
        MediaStoreUtils_MembersInjector.injectApp((MediaStoreUtils) instance, (MapApplication) component.mapApplicationProvider.get());
        MediaStoreUtils_MembersInjector.injectFileUtil((MediaStoreUtils) instance, (FileUtil) component.fileUtilProvider.get());
        return instance;
      }

      case 54:
      {
        Object instance = TestLocalNotification_Factory.newInstance();
        TestLocalNotification_MembersInjector.injectLocationsProviderUtils((TestLocalNotification) instance, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        return instance;
      }

      case 55:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = component.trackRecordingControllerProvider.get();
        // GlobalMobilePropertyGroup resolves HttpUtils and TrackRecordingController.
        // AccountController in case 2 and the tutorial controllers in cases 109 and 121 read it
        // through globalMobilePropertyGroupProvider.
        return new GlobalMobilePropertyGroup((HttpUtils) instance, (TrackRecordingController) instance0);
      }

      case 56:
      {
        Object instance = component.binding18.get();
        // MapPacksFeature depends only on the ExperimentController from binding18.
        // ReauthSnoozeFeature, SponsoredRoutesFeature, FeedAsHomeFeature and DeviceHubFeature in
        // cases 111, 120, 127 and 129 are built the same way.
        return new MapPacksFeature((ExperimentController) instance);
      }

      case 57:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance0 = component.coroutineScopeProvider.get();
        // DownloadStatusController is given the main scope from coroutineScopeProvider, not the IO
        // scope.
        return new DownloadStatusController((Context) instance, (CoroutineScope) instance0);
      }

      case 58:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance1 = component.settingsControllerProvider.get();
        Object instance2 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        Object instance3 = component.ioCoroutineScopeProvider.get();
        // UserNetworkRepository gets the IO dispatcher followed by the IO scope. AccountController
        // in case 2 reads it through userNetworkRepositoryProvider.
        return new UserNetworkRepository((HttpUtils) instance, (ObjectMapper) instance0, (SettingsController) instance1, (CoroutineDispatcher) instance2, (CoroutineScope) instance3);
      }

      case 59:
      return new GaiaCloudSyncOperationFactoryImpl(this);

      case 60:
      {
        // PhotoDownloadManager has no constructor arguments. WorkManager comes from the
        // component's workManager() method and the application Context from the context module,
        // both set by injection.
        Object instance = PhotoDownloadManager_Factory.newInstance();
        PhotoDownloadManager_MembersInjector.injectWorkManager((PhotoDownloadManager) instance, component.workManager());
        PhotoDownloadManager_MembersInjector.injectSettingsController((PhotoDownloadManager) instance, (SettingsController) component.settingsControllerProvider.get());
        PhotoDownloadManager_MembersInjector.injectSettingsKeys((PhotoDownloadManager) instance, (SettingsKeys) component.settingsKeysProvider.get());
        PhotoDownloadManager_MembersInjector.injectApplicationContext((PhotoDownloadManager) instance, ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
        return instance;
      }

      case 61:
      {
        Object instance = component.mapApplicationProvider.get();
        Object instance0 = component.mapsProviderUtilsProvider.get();
        Object instance1 = component.settingsControllerProvider.get();
        // TerrainFeature receives a TileUtil created here and shared with no other holder.
        // MapDownloadCreationUtils in case 114 reads a TerrainFeature through binding61.
        return new TerrainFeature((MapApplication) instance, (MapsProviderUtils) instance0, (SettingsController) instance1, new TileUtil());
      }

      case 62:
      {
        // TrackDirectionDownloader is filled with conversion, GPS, HTTP and JSON support. Case 88
        // reads a TrackDirectionDownloader through binding62.
        Object instance = TrackDirectionDownloader_Factory.newInstance();
        TrackDirectionDownloader_MembersInjector.injectConversionUtils((TrackDirectionDownloader) instance, (ConversionUtils) component.conversionUtilsProvider.get());
        TrackDirectionDownloader_MembersInjector.injectGpsProvider((TrackDirectionDownloader) instance, (CustomGpsProvider) component.customGpsProvider.get());
        TrackDirectionDownloader_MembersInjector.injectHttpUtils((TrackDirectionDownloader) instance, (HttpUtils) component.httpUtilsProvider.get());
        TrackDirectionDownloader_MembersInjector.injectObjectMapper((TrackDirectionDownloader) instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule));
        return instance;
      }

      case 63:
      return new MapDeleteWorkFactory(this);

      case 64:
      return new MapDownloadWorkFactory(this);

      case 65:
      {
        Object instance = CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher();
        // Default-dispatcher scope, the third application scope beside the main and IO ones.
        // GaiaLinkResolver in case 102 reads a CoroutineScope from binding65.
        return AppCoroutineScopesModule_ProvideAppDefaultCoroutineScopeFactory.provideAppDefaultCoroutineScope((CoroutineDispatcher) instance);
      }

      case 66:
      return new MapSourceDownloadWorkFactory(this);

      case 67:
      return new MissingElevationWorkerFactory(this);

      case 68:
      {
        Object instance = component.ioCoroutineScopeProvider.get();
        // ElevationLookup takes the IO scope at construction and its other dependencies by
        // injection. The OfflineElevationLookup built below belongs to this lookup alone and is
        // injected last, after its own three dependencies are set, so ElevationLookup never holds
        // a partly filled offline lookup.
        Object instance0 = ElevationLookup_Factory.newInstance((CoroutineScope) instance);
        ElevationLookup_MembersInjector.injectHttpUtils((ElevationLookup) instance0, (HttpUtils) component.httpUtilsProvider.get());
        ElevationLookup_MembersInjector.injectLocationsProviderUtils((ElevationLookup) instance0, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        ElevationLookup_MembersInjector.injectSettingsController((ElevationLookup) instance0, (SettingsController) component.settingsControllerProvider.get());
        ElevationLookup_MembersInjector.injectMapsProviderUtils((ElevationLookup) instance0, (MapsProviderUtils) component.mapsProviderUtilsProvider.get());
        ElevationLookup_MembersInjector.injectMapSourceController((ElevationLookup) instance0, (MapSourceController) component.mapSourceControllerProvider.get());
        ElevationLookup_MembersInjector.injectSettingsKeys((ElevationLookup) instance0, (SettingsKeys) component.settingsKeysProvider.get());
        ElevationLookup_MembersInjector.injectApp((ElevationLookup) instance0, (MapApplication) component.mapApplicationProvider.get());
        Object instance1 = OfflineElevationLookup_Factory.newInstance();
        // mapSourceControllerProvider and mapsProviderUtilsProvider are read a second time here.
        // The online and offline lookups share one MapSourceController and one MapsProviderUtils
        // only if those providers return the same object on each call.
        OfflineElevationLookup_MembersInjector.injectMapSourceController((OfflineElevationLookup) instance1, (MapSourceController) component.mapSourceControllerProvider.get());
        OfflineElevationLookup_MembersInjector.injectMapsProviderUtils((OfflineElevationLookup) instance1, (MapsProviderUtils) component.mapsProviderUtilsProvider.get());
        OfflineElevationLookup_MembersInjector.injectOfflineTileCacheLoader((OfflineElevationLookup) instance1, (OfflineTileCacheLoader) component.binding69.get());
        ElevationLookup_MembersInjector.injectOfflineElevationLookup((ElevationLookup) instance0, (OfflineElevationLookup) instance1);
        return instance0;
      }

      case 69:
      {
        Object instance = OfflineTileCacheLoader_Factory.newInstance();
        OfflineTileCacheLoader_MembersInjector.injectApp((OfflineTileCacheLoader) instance, (MapApplication) component.mapApplicationProvider.get());
        OfflineTileCacheLoader_MembersInjector.injectMapsProviderUtils((OfflineTileCacheLoader) instance, (MapsProviderUtils) component.mapsProviderUtilsProvider.get());
        OfflineTileCacheLoader_MembersInjector.injectTileUtil((OfflineTileCacheLoader) instance, new TileUtil());
        return instance;
      }

      case 70:
      return new PhotoDownloadWorkFactory(this);

      case 71:
      {
        // CoordinateSearchProvider wraps a CoordinateDetector created here and given the module's
        // coordinate converter. The detector is not a component binding.
        Object instance = CoordinateDetector_Factory.newInstance();
        CoordinateDetector_MembersInjector.injectCoordinateConverter((CoordinateDetector) instance, ApplicationModule_ProvideCoordinateConverterFactory.provideCoordinateConverter(component.applicationModule));
        return new CoordinateSearchProvider((CoordinateDetector) instance);
      }

      case 72:
      {
        // CoordinateUtil gets its five formatter sources as the fields themselves, not their
        // values, so no formatter is built while CoordinateUtil is. The UTM built in case 78
        // resolves coordinateUtilProvider eagerly.
        Object instance = CoordinateUtil_Factory.newInstance();
        CoordinateUtil_MembersInjector.injectDecimalDegreesProvider((CoordinateUtil) instance, component.binding73);
        CoordinateUtil_MembersInjector.injectDegreesDecimalMinutesProvider((CoordinateUtil) instance, component.binding74);
        CoordinateUtil_MembersInjector.injectDegreesMinutesSecondsProvider((CoordinateUtil) instance, component.binding75);
        CoordinateUtil_MembersInjector.injectMgrsProvider((CoordinateUtil) instance, component.binding76);
        CoordinateUtil_MembersInjector.injectUtmProvider((CoordinateUtil) instance, component.binding78);
        CoordinateUtil_MembersInjector.injectSettingsController((CoordinateUtil) instance, (SettingsController) component.settingsControllerProvider.get());
        CoordinateUtil_MembersInjector.injectSettingsKeys((CoordinateUtil) instance, (SettingsKeys) component.settingsKeysProvider.get());
        return instance;
      }

      case 73:
      {
        // Cases 73 to 75 each build a formatter that needs only the MapApplication, injected after
        // creation.
        DecimalDegreesFormatter instance = DecimalDegrees_Factory.newInstance();
        DecimalDegrees_MembersInjector.injectApp(instance, (MapApplication) component.mapApplicationProvider.get());
        return instance;
      }

      case 74:
      {
        DegreesDecimalMinutes instance = DegreesDecimalMinutes_Factory.newInstance();
        DegreesDecimalMinutes_MembersInjector.injectApp(instance, (MapApplication) component.mapApplicationProvider.get());
        return instance;
      }

      case 75:
      {
        DmsCoordinateFormatter instance = DegreesMinutesSeconds_Factory.newInstance();
        DegreesMinutesSeconds_MembersInjector.injectApp(instance, (MapApplication) component.mapApplicationProvider.get());
        return instance;
      }

      case 76:
      {
        // MGRS needs the application and the converter from binding77. UTM in case 78 reads the
        // same field.
        Object instance = MGRS_Factory.newInstance();
        MGRS_MembersInjector.injectApp((MGRS) instance, (MapApplication) component.mapApplicationProvider.get());
        MGRS_MembersInjector.injectUtmMgrsCoordinateConverter((MGRS) instance, component.binding77.get());
        return instance;
      }

      case 77:
      {
        MgrsConverter instance = UTMMGRSCoordinateConverter_Factory.newInstance();
        // The converter wraps the module's coordinate converter, the same source
        // CoordinateDetector uses in case 71.
        UTMMGRSCoordinateConverter_MembersInjector.injectCoordinateConverter(instance, ApplicationModule_ProvideCoordinateConverterFactory.provideCoordinateConverter(component.applicationModule));
        return instance;
      }

      case 78:
      {
        Object instance = UTM_Factory.newInstance();
        UTM_MembersInjector.injectApp((UTM) instance, (MapApplication) component.mapApplicationProvider.get());
        UTM_MembersInjector.injectCoordinateUtil((UTM) instance, (CoordinateUtil) component.coordinateUtilProvider.get());
        UTM_MembersInjector.injectUtmMgrsCoordinateConverter((UTM) instance, component.binding77.get());
        return instance;
      }

      case 79:
      return new GeocodeSearchProvider();

      case 80:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        // AutocompleteSearchProvider needs only HTTP and JSON support. SearchRepository in case
        // 107 receives one through autocompleteSearchProvider.
        return new AutocompleteSearchProvider((HttpUtils) instance, (ObjectMapper) instance0);
      }

      case 81:
      {
        // SearchService is filled by injection first. addResultProvider runs only after its HTTP
        // client, executors and discover provider are set.
        Object instance = SearchService_Factory.newInstance();
        SearchService_MembersInjector.injectHttpUtils((SearchService) instance, (HttpUtils) component.httpUtilsProvider.get());
        SearchService_MembersInjector.injectThreadPoolExecutors((SearchService) instance, (ThreadPoolExecutors) component.threadPoolExecutorsProvider.get());
        SearchService_MembersInjector.injectDiscoverProvider((SearchService) instance, (DiscoverProvider) component.binding83.get());
        // The search service takes typed coordinates from its start, as the first commit's other
        // copy of it (app.search.CurrentLocationProvider) is built with its coordinate provider.
        ((SearchService) instance).addResultProvider((CoordinateSearchProvider) component.coordinateSearchProvider.get());
        return instance;
      }

      case 82:
      return new ThreadPoolExecutors();

      case 83:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        return new DiscoverProvider((HttpUtils) instance, (ObjectMapper) instance0);
      }

      case 84:
      {
        Object instance = WaypointSearchProvider_Factory.newInstance();
        WaypointSearchProvider_MembersInjector.injectLocationsProviderUtils((WaypointSearchProvider) instance, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        return instance;
      }

      case 85:
      {
        Object instance = component.accountControllerProvider.get();
        Object instance0 = component.fileUtilProvider.get();
        Object instance1 = component.mapSourceControllerProvider.get();
        Object instance2 = component.httpUtilsProvider.get();
        Object instance3 = component.ioCoroutineScopeProvider.get();
        // MapUsageReporter resolves AccountController and MapSourceController eagerly, so
        // requesting it also resolves both of those chains.
        return new MapUsageReporter((AccountController) instance, (FileUtil) instance0, (MapSourceController) instance1, (HttpUtils) instance2, (CoroutineScope) instance3);
      }

      case 86:
      {
        // The migrations in cases 86, 87, 88 and 90 are only constructed here. Nothing in these
        // recipes runs them.
        Object instance = Mapbox10DatabaseMigration_Factory.newInstance();
        Mapbox10DatabaseMigration_MembersInjector.injectFileUtil((Mapbox10DatabaseMigration) instance, (FileUtil) component.fileUtilProvider.get());
        Mapbox10DatabaseMigration_MembersInjector.injectSettingsController((Mapbox10DatabaseMigration) instance, (SettingsController) component.settingsControllerProvider.get());
        return instance;
      }

      case 87:
      {
        Object instance = component.accountControllerProvider.get();
        Object instance0 = component.appAuthControllerProvider.get();
        Object instance1 = component.settingsControllerProvider.get();
        Object instance2 = component.settingsKeysProvider.get();
        Object instance3 = component.coroutineScopeProvider.get();
        Object instance4 = component.ioCoroutineScopeProvider.get();
        // RivtIdSharedPreferencesMigration takes the main scope (instance3) before the IO scope
        // (instance4). Both are CoroutineScope, so only the constructor's parameter order keeps
        // them apart.
        return new RivtIdSharedPreferencesMigration((AccountController) instance, (AppAuthController) instance0, (SettingsController) instance1, (SettingsKeys) instance2, (CoroutineScope) instance3, (CoroutineScope) instance4);
      }

      case 88:
      {
        Object instance = TrackDirectionsMigration_Factory.newInstance();
        // binding62 is cast to TrackDirectionDownloader, the type case 62 builds.
        TrackDirectionsMigration_MembersInjector.injectTrackDirectionDownloader((TrackDirectionsMigration) instance, (TrackDirectionDownloader) component.binding62.get());
        TrackDirectionsMigration_MembersInjector.injectSettingsController((TrackDirectionsMigration) instance, (SettingsController) component.settingsControllerProvider.get());
        TrackDirectionsMigration_MembersInjector.injectLocationsProviderUtils((TrackDirectionsMigration) instance, (LocationsProviderUtils) component.locationsProviderUtilsProvider.get());
        return instance;
      }

      case 89:
      return new RoutingController();

      case 90:
      {
        Object instance = component.locationsProviderUtilsProvider.get();
        Object instance0 = component.settingsControllerProvider.get();
        return new OrphanedMapDownloadsMigration((LocationsProviderUtils) instance, (SettingsController) instance0);
      }

      case 91:
      {
        Object instance = component.threadPoolExecutorsProvider.get();
        // StrictModeManager reads ThreadPoolExecutors through threadPoolExecutorsProvider, the
        // same field SearchService uses in case 81.
        return new StrictModeManager((ThreadPoolExecutors) instance);
      }

      case 92:
      // Cases 92 to 96 come from the module or a factory without component inputs, except the
      // global style manager in case 95, which needs the Context.
      return ApplicationModule_ProvideDefaultGesturePluginFactory.provideDefaultGesturePlugin(component.applicationModule);

      case 93:
      return ApplicationModule_ProvideDefaultMapCameraFactory.provideDefaultMapCamera(component.applicationModule);

      case 94:
      return PlanningLineSegment_Factory.newInstance();

      case 95:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return ApplicationModule_ProvideGlobalStyleManagerFactory.provideGlobalStyleManager(component.applicationModule, (Context) instance);
      }

      case 96:
      return ApplicationModule_ProvideDefaultAnnotationPluginFactory.provideDefaultAnnotationPlugin(component.applicationModule);

      case 97:
      {
        // SegmentedLine is filled with ConversionUtils, the map camera and MapUtils. MapUtils
        // comes through binding98, cast to that type, and case 98 builds a MapUtils from the
        // MapApplication.
        Object instance = SegmentedLine_Factory.newInstance();
        SegmentedLine_MembersInjector.injectConversionUtils((SegmentedLine) instance, (ConversionUtils) component.conversionUtilsProvider.get());
        SegmentedLine_MembersInjector.injectMapCamera((SegmentedLine) instance, (MapCamera) component.mapCameraProvider.get());
        SegmentedLine_MembersInjector.injectMapUtils((SegmentedLine) instance, (MapUtils) component.binding98.get());
        return instance;
      }

      case 98:
      {
        Object instance = component.mapApplicationProvider.get();
        return new MapUtils((MapApplication) instance);
      }

      case 99:
      return new TrackWaypointSegmenter();

      default: throw new AssertionError(index);
    }
  }

  /**
   * Reached only from get() when index / 100 is 1, so only 100 to 199 arrive here, and 131 to 199
   * end at the default AssertionError.
   */
  private Object create1() {
    switch (index) {
      case 100:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance0 = component.analyticsControllerProvider.get();
        Object instance1 = component.conversionUtilsProvider.get();
        Object instance2 = component.customGpsProvider.get();
        Object instance3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        // Resources are derived from the Application through the module, as in case 6. The
        // SharedPreferences come from binding50, as in case 36.
        Object instance4 = ApplicationModule_ProvideResourcesFactory.provideResources(component.applicationModule, (Application) instance3);
        Object instance5 = component.binding50.get();
        return new TurnByTurnRoutingController((Context) instance, (AnalyticsController) instance0, (ConversionUtils) instance1, (CustomGpsProvider) instance2, (Resources) instance4, (SharedPreferences) instance5);
      }

      case 101:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        return ApplicationModule_ProvideImageLoaderFactory.provideImageLoader(component.applicationModule, (Context) instance);
      }

      case 102:
      {
        Object instance = component.analyticsControllerProvider.get();
        Object instance0 = component.mapApplicationProvider.get();
        Object instance1 = component.gaiaCloudControllerProvider.get();
        Object instance2 = component.binding103.get();
        Object instance3 = component.binding104.get();
        Object instance4 = component.locationsProviderUtilsProvider.get();
        Object instance5 = component.mapSourceControllerProvider.get();
        Object instance6 = component.binding32.get();
        Object instance7 = component.mapsProviderUtilsProvider.get();
        Object instance8 = component.binding105.get();
        Object instance9 = component.subscriptionControllerProvider.get();
        // A StressTestRunner is made here with binding106 passed unresolved, so building the
        // resolver does not by itself build anything from that field.
        Object instance10 = new StressTestRunner(component.binding106);
        // Three execution contexts follow in constructor order: the scope from binding65, the IO
        // scope, then the main dispatcher. The two scopes share a type, so only their position
        // keeps them apart.
        Object instance11 = component.binding65.get();
        Object instance12 = component.ioCoroutineScopeProvider.get();
        Object instance13 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        // The resolver is built through its factory with fifteen arguments and then given the
        // cookie jar from binding21 by injection. It is complete only after that call.
        Object instance14 = GaiaLinkResolver_Factory.newInstance((AnalyticsController) instance, (MapApplication) instance0, (GaiaCloudController) instance1, (HikeSearchUriHandler) instance2, (LocalNotificationProvider) instance3, (LocationsProviderUtils) instance4, (MapSourceController) instance5, (MapStyleController) instance6, (MapsProviderUtils) instance7, (PublicObjectRepository) instance8, (SubscriptionController) instance9, (StressTestRunner) instance10, (CoroutineScope) instance11, (CoroutineScope) instance12, (CoroutineDispatcher) instance13);
        GaiaLinkResolver_MembersInjector.injectSharedCookieJar((GaiaLinkResolver) instance14, (SharedCookieJar) component.binding21.get());
        return instance14;
      }

      case 103:
      {
        Object instance = HikeSearchUriHandler_Factory.newInstance();
        // HikeSearchUriHandler holds the application only as a DoubleCheck Lazy, so building it
        // does not resolve the MapApplication.
        HikeSearchUriHandler_MembersInjector.injectApp((HikeSearchUriHandler) instance, DoubleCheck.lazy(component.mapApplicationProvider));
        return instance;
      }

      case 104:
      {
        Object instance = component.analyticsControllerProvider.get();
        Object instance0 = component.locationsProviderUtilsProvider.get();
        Object instance1 = component.binding31.get();
        Object instance2 = component.mapsProviderUtilsProvider.get();
        // Reads binding30 and binding52 straight from the component, as case
        // 29 does, so both consumers get the values present at construction time. The main
        // coroutine scope is the last argument.
        return new LocalNotificationProvider((AnalyticsController) instance, (LocationsProviderUtils) instance0, (MapSourceUpdateController) instance1, (MapsProviderUtils) instance2, component.binding30, component.binding52, (FileUtil) component.fileUtilProvider.get(), (SettingsController) component.settingsControllerProvider.get(), (AccountController) component.accountControllerProvider.get(), (CoroutineScope) component.coroutineScopeProvider.get());
      }

      case 105:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        return new PublicObjectRepository((HttpUtils) instance, (ObjectMapper) instance0);
      }

      case 106:
      {
        Object instance = component.mapSourceControllerProvider.get();
        Object instance0 = component.mapsProviderUtilsProvider.get();
        Object instance1 = component.mainMapProvider.get();
        // PianoStressTest resolves MapSourceController, MapsProviderUtils and the main map
        // provider when this case runs.
        return new PianoStressTest((MapSourceController) instance, (MapsProviderUtils) instance0, (MainMapProvider) instance1);
      }

      case 107:
      {
        Object instance = SearchRepository_Factory.newInstance();
        // SearchRepository combines the autocomplete provider and the search service, both
        // resolved eagerly and set by injection.
        SearchRepository_MembersInjector.injectAutocompleteSearchProvider((SearchRepository) instance, (AutocompleteSearchProvider) component.autocompleteSearchProvider.get());
        SearchRepository_MembersInjector.injectSearchService((SearchRepository) instance, (SearchService) component.searchServiceProvider.get());
        return instance;
      }

      case 108:
      return new RemoteConfigValues();

      case 109:
      {
        Object instance = component.analyticsControllerProvider.get();
        Object instance0 = component.settingsKeysProvider.get();
        // Route tutorials take analytics and keys at construction. The shared
        // TutorialController_MembersInjector then sets the application, settings and property
        // group, the same three calls case 121 uses for track tutorials.
        RouteTutorialController instance1 = RouteTutorialController_Factory.newInstance((AnalyticsController) instance, (SettingsKeys) instance0);
        TutorialController_MembersInjector.injectApp(instance1, (MapApplication) component.mapApplicationProvider.get());
        TutorialController_MembersInjector.injectSettingsController(instance1, (SettingsController) component.settingsControllerProvider.get());
        TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance1, (GlobalMobilePropertyGroup) component.globalMobilePropertyGroupProvider.get());
        return instance1;
      }

      case 110:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance1 = component.settingsControllerProvider.get();
        return new WeatherController((HttpUtils) instance, (ObjectMapper) instance0, (SettingsController) instance1);
      }

      case 111:
      {
        Object instance = component.binding18.get();
        return new ReauthSnoozeFeature((ExperimentController) instance);
      }

      case 112:
      return new BehaviorLifecycleStore();

      case 113:
      {
        Object instance = component.mapApplicationProvider.get();
        Object instance0 = component.mapSourceControllerProvider.get();
        return new MapContextPropertyGroup((MapApplication) instance, (MapSourceController) instance0);
      }

      case 114:
      {
        Object instance = component.analyticsControllerProvider.get();
        Object instance0 = component.mapApplicationProvider.get();
        Object instance1 = component.fileUtilProvider.get();
        Object instance2 = component.mapDownloadControllerProvider.get();
        Object instance3 = component.mapSourceControllerProvider.get();
        Object instance4 = component.mapsProviderUtilsProvider.get();
        Object instance5 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance6 = component.routingTileDownloadControllerProvider.get();
        // MapDownloadCreationUtils reads the routing download factory from binding48 and
        // TerrainFeature from binding61. The TileUtil is new on each run, the Valhalla tile
        // downloader comes from the component helper, and the last argument is the main scope from
        // coroutineScopeProvider.
        Object instance7 = component.binding48.get();
        Object instance8 = component.settingsControllerProvider.get();
        Object instance9 = component.settingsKeysProvider.get();
        Object instance10 = component.binding61.get();
        Object instance11 = new TileUtil();
        return new MapDownloadCreationUtils((AnalyticsController) instance, (MapApplication) instance0, (FileUtil) instance1, (MapDownloadController) instance2, (MapSourceController) instance3, (MapsProviderUtils) instance4, (ObjectMapper) instance5, (RoutingTileDownloadController) instance6, (RoutingTileDownload.Factory) instance7, (SettingsController) instance8, (SettingsKeys) instance9, (TerrainFeature) instance10, (TileUtil) instance11, component.valhallaMapTileDownloader(), (CoroutineScope) component.coroutineScopeProvider.get());
      }

      case 115:
      {
        Object instance = component.settingsControllerProvider.get();
        return new TemporaryMapItemRepository((SettingsController) instance);
      }

      case 116:
      {
        // CompassProvider needs a SensorManager from binding117 and a WindowManager from
        // binding118, plus the GPS provider and settings. The next two cases derive a
        // SensorManager and a WindowManager from the Application.
        Object instance = CompassProvider_Factory.newInstance();
        CompassProvider_MembersInjector.injectApp((CompassProvider) instance, (MapApplication) component.mapApplicationProvider.get());
        CompassProvider_MembersInjector.injectGpsProvider((CompassProvider) instance, (CustomGpsProvider) component.customGpsProvider.get());
        CompassProvider_MembersInjector.injectSensorManager((CompassProvider) instance, (SensorManager) component.binding117.get());
        CompassProvider_MembersInjector.injectSettingsController((CompassProvider) instance, (SettingsController) component.settingsControllerProvider.get());
        CompassProvider_MembersInjector.injectWindowManager((CompassProvider) instance, (WindowManager) component.binding118.get());
        CompassProvider_MembersInjector.injectSettingsKeys((CompassProvider) instance, (SettingsKeys) component.settingsKeysProvider.get());
        return instance;
      }

      case 117:
      {
        Object instance = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        return ApplicationModule_ProvideSensorManagerFactory.provideSensorManager(component.applicationModule, (Application) instance);
      }

      case 118:
      {
        Object instance = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
        return ApplicationModule_ProvideWindowManagerFactory.provideWindowManager(component.applicationModule, (Application) instance);
      }

      case 119:
      {
        // ElementModelLoader resolves a wide set of inputs, including SearchRepository from
        // binding107, MapDownloadCreationUtils from binding114 and ElevationLookup from binding68.
        // The last four arguments are the IO scope, the main scope, the IO dispatcher and the main
        // dispatcher, in that order, and swapping either pair would still compile.
        Object instance0 = component.locationsProviderUtilsProvider.get();
        Object instance1 = component.analyticsControllerProvider.get();
        Object instance2 = component.binding107.get();
        Object instance3 = component.binding105.get();
        Object instance4 = component.subscriptionControllerProvider.get();
        Object instance5 = component.mapApplicationProvider.get();
        Object instance6 = component.httpUtilsProvider.get();
        Object instance7 = component.gaiaCloudControllerProvider.get();
        Object instance8 = component.photoDownloadManagerProvider.get();
        Object instance9 = component.binding114.get();
        Object instance10 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance11 = component.binding68.get();
        Object instance12 = component.ioCoroutineScopeProvider.get();
        Object instance13 = component.coroutineScopeProvider.get();
        Object instance14 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        Object instance15 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        return new ElementModelLoader((LocationsProviderUtils) instance0, (AnalyticsController) instance1, (SearchRepository) instance2, (PublicObjectRepository) instance3, (SubscriptionController) instance4, (MapApplication) instance5, (HttpUtils) instance6, (GaiaCloudController) instance7, (PhotoDownloadManager) instance8, (MapDownloadCreationUtils) instance9, (ObjectMapper) instance10, (ElevationLookup) instance11, (CoroutineScope) instance12, (CoroutineScope) instance13, (CoroutineDispatcher) instance14, (CoroutineDispatcher) instance15);
      }

      case 120:
      {
        Object instance = component.binding18.get();
        return new SponsoredRoutesFeature((ExperimentController) instance);
      }

      case 121:
      {
        Object instance = component.settingsKeysProvider.get();
        TrackTutorialController instance0 = TrackTutorialController_Factory.newInstance((SettingsKeys) instance);
        TutorialController_MembersInjector.injectApp(instance0, (MapApplication) component.mapApplicationProvider.get());
        TutorialController_MembersInjector.injectSettingsController(instance0, (SettingsController) component.settingsControllerProvider.get());
        TutorialController_MembersInjector.injectGlobalMobilePropertyGroup(instance0, (GlobalMobilePropertyGroup) component.globalMobilePropertyGroupProvider.get());
        return instance0;
      }

      case 122:
      {
        Object instance = component.mapApplicationProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance1 = component.settingsControllerProvider.get();
        Object instance2 = component.settingsKeysProvider.get();
        Object instance3 = component.ioCoroutineScopeProvider.get();
        Object instance4 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        Object instance5 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        // ActivitiesController takes the IO scope followed by the IO and main dispatchers.
        return new ActivitiesController((MapApplication) instance, (ObjectMapper) instance0, (SettingsController) instance1, (SettingsKeys) instance2, (CoroutineScope) instance3, (CoroutineDispatcher) instance4, (CoroutineDispatcher) instance5);
      }

      case 123:
      {
        Object instance = component.settingsControllerProvider.get();
        Object instance0 = component.httpUtilsProvider.get();
        return new OfflineRoutingFeature((SettingsController) instance, (HttpUtils) instance0);
      }

      case 124:
      {
        Object instance = component.mapApplicationProvider.get();
        Object instance0 = component.fileUtilProvider.get();
        Object instance1 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        return new EndeavorListFactory((MapApplication) instance, (FileUtil) instance0, (ObjectMapper) instance1);
      }

      case 125:
      {
        Object instance = component.httpUtilsProvider.get();
        Object instance0 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance1 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        // DestinationNetworkRepository takes the IO dispatcher but no scope, unlike
        // LorriRexNetworkRepository in case 128, which takes both.
        return new DestinationNetworkRepository((HttpUtils) instance, (ObjectMapper) instance0, (CoroutineDispatcher) instance1);
      }

      case 126:
      return new RamerDouglasPuecker();

      case 127:
      {
        Object instance = component.binding18.get();
        return new FeedAsHomeFeature((ExperimentController) instance);
      }

      case 128:
      {
        Object instance = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Object instance0 = component.httpUtilsProvider.get();
        Object instance1 = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule);
        Object instance2 = component.ioCoroutineScopeProvider.get();
        Object instance3 = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
        return new LorriRexNetworkRepository((Context) instance, (HttpUtils) instance0, (ObjectMapper) instance1, (CoroutineScope) instance2, (CoroutineDispatcher) instance3);
      }

      case 129:
      {
        Object instance = component.binding18.get();
        return new DeviceHubFeature((ExperimentController) instance);
      }

      case 130:
      {
        Object instance = component.locationsProviderUtilsProvider.get();
        Object instance0 = component.ioCoroutineScopeProvider.get();
        Object instance1 = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
        // ElementSavedStateUpdater pairs the IO scope with the main dispatcher. This is the last
        // recipe, and index 131 and above reach the default branch below.
        return new ElementSavedStateUpdater((LocationsProviderUtils) instance, (CoroutineScope) instance0, (CoroutineDispatcher) instance1);
      }

      // Covers indices 131 to 199, the only other values get() sends to this method.
      default: throw new AssertionError(index);
    }
  }
}
