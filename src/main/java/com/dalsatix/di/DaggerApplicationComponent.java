/*
 * Builds and wires the app's object graph with Dagger. The constructor runs initialize, which
 * creates one Provider per dependency, wraps most of them in DoubleCheck so each object is built
 * once per component, and uses DelegateFactory handles to close four dependency cycles. The inject
 * methods then push application-level objects into MapApplication, the onboarding view models and
 * one fragment. MainActivitySubcomponentImpl, created on each mainActivitySubcomponent call, adds
 * activity-level providers for annotation managers, data providers and planning lines, and reads
 * the outer singletons as it does so; its nested SearchFragmentSubcomponentImpl adds search view
 * models on top of both. Providers must be assigned in dependency order, because each factory
 * keeps the provider references it is given when it is created.
 */
package com.dalsatix.di;

import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.amplitude.api.AmplitudeClient;
import com.appboy.Appboy;
import com.google.common.collect.ImmutableMap;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager;
import com.mapzen.valhalla.ValhallaRouter;
import com.dalsatix.MapApplication;
import com.dalsatix.MapApplication_MembersInjector;
import com.dalsatix.ServiceKey;
import com.dalsatix.activities.FreeAccountRouting;
import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.activities.GaiaLinkResolver_Factory;
import com.dalsatix.activities.GpsStatusFragment;
import com.dalsatix.activities.GpsStatusFragment_MembersInjector;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.MainActivity_MembersInjector;
import com.dalsatix.activities.MapMenuFragment;
import com.dalsatix.activities.MapMenuFragment_MembersInjector;
import com.dalsatix.activities.QuerySearchAsyncTask;
import com.dalsatix.activities.QuerySearchAsyncTask_Factory;
import com.dalsatix.activities.TripComputer;
import com.dalsatix.activities.TripComputer_MembersInjector;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.activities.details.RouteDetails_MembersInjector;
import com.dalsatix.activities.di.MainActivityModule;
import com.dalsatix.activities.di.MainActivityModule_ProvideCustomCircleManagerFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideCustomFillManagerFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideCustomLineManagerFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideCustomSymbolManagerFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideLayoutInflaterFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideMainActivityFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideMapboxMapFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideMarkerViewManagerFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideSearchListViewAdapterFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideValhallaRouterFactory;
import com.dalsatix.activities.di.MainActivitySubcomponent;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.activities.legends.MapInfoFragment_MembersInjector;
import com.dalsatix.activities.legends.MapInfoListAdapter;
import com.dalsatix.activities.legends.MapInfoListAdapter_MembersInjector;
import com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel;
import com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel_MembersInjector;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel;
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel_MembersInjector;
import com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment;
import com.dalsatix.activities.onboarding.simplePages.SimpleOnboardingFragment_MembersInjector;
import com.dalsatix.activities.search.CategorySearchFragment;
import com.dalsatix.activities.search.SearchCategoriesFragment;
import com.dalsatix.activities.search.SearchCategoriesFragment_MembersInjector;
import com.dalsatix.activities.search.SearchFiltersFragment;
import com.dalsatix.activities.search.SearchFiltersFragment_MembersInjector;
import com.dalsatix.activities.search.SearchFragment;
import com.dalsatix.activities.search.SearchFragment_MembersInjector;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.AnalyticsController_Factory;
import com.dalsatix.analytics.ExternalAnalytics;
import com.dalsatix.billing.BillingClient;
import com.dalsatix.camera.CameraController;
import com.dalsatix.camera.CameraController_Factory;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.coordinates.CoordinateUtil_Factory;
import com.dalsatix.coordinates.DecimalDegrees_Factory;
import com.dalsatix.coordinates.DegreesDecimalMinutes_Factory;
import com.dalsatix.coordinates.DegreesMinutesSeconds_Factory;
import com.dalsatix.coordinates.MGRS;
import com.dalsatix.coordinates.MGRS_Factory;
import com.dalsatix.coordinates.UTM;
import com.dalsatix.coordinates.UTMMGRSCoordinateConverter_Factory;
import com.dalsatix.coordinates.UTM_Factory;
import com.dalsatix.dialogs.FeedbackDialog;
import com.dalsatix.dialogs.FeedbackDialog_MembersInjector;
import com.dalsatix.dialogs.WhatsNewDialog;
import com.dalsatix.dialogs.WhatsNewDialog_MembersInjector;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.directions.TrackDirectionDownloader_Factory;
import com.dalsatix.downloads.DownloadCenterFragment;
import com.dalsatix.downloads.DownloadCenterFragment_MembersInjector;
import com.dalsatix.elementpages.DeleteElementModelAsyncTask;
import com.dalsatix.elementpages.DeleteElementModelAsyncTask_Factory;
import com.dalsatix.elementpages.FetchElementModelAsyncTask;
import com.dalsatix.elementpages.FetchElementModelAsyncTask_Factory;
import com.dalsatix.elementpages.SaveElementModelAsyncTask;
import com.dalsatix.elementpages.SaveElementModelAsyncTask_Factory;
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter_Factory;
import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition;
import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition_MembersInjector;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.elementpages.ui.ElementPageFragment_MembersInjector;
import com.dalsatix.elementpages.ui.ElementStatsFragment;
import com.dalsatix.elementpages.ui.ElementStatsFragment_MembersInjector;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler_Factory;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel_Factory;
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel;
import com.dalsatix.elementpages.viewmodels.ElementStatsViewModel_Factory;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.dalsatix.elementpages.viewmodels.ElementViewModel_Factory;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CompassProvider_Factory;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.gps.CustomGpsProvider_Factory;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.LocationsProviderUtils_Factory;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.locations.TrackRecordingController_Factory;
import com.dalsatix.mapUtil.ElevationLookup;
import com.dalsatix.mapUtil.ElevationLookup_Factory;
import com.dalsatix.mapUtil.ElevationLookup_MembersInjector;
import com.dalsatix.mapUtil.OfflineTileCacheLoader;
import com.dalsatix.mapUtil.OfflineTileCacheLoader_Factory;
import com.dalsatix.mapbox.ActiveTrack;
import com.dalsatix.mapbox.ActiveTrack_Factory;
import com.dalsatix.mapbox.GaiaResourceTransformCallback;
import com.dalsatix.mapbox.GaiaResourceTransformCallback_Factory;
import com.dalsatix.mapbox.dataproviders.AreaDataProvider;
import com.dalsatix.mapbox.dataproviders.AreaDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.SearchResultDataProvider;
import com.dalsatix.mapbox.dataproviders.SearchResultDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.WaypointCluster_Factory;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider_Factory;
import com.dalsatix.mapbox.interaction.CustomCircleManager;
import com.dalsatix.mapbox.interaction.CustomFillManager;
import com.dalsatix.mapbox.interaction.CustomLineManager;
import com.dalsatix.mapbox.interaction.CustomSymbolManager;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapbox.interaction.MapInteractionController_Factory;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager_Factory;
import com.dalsatix.mapbox.interaction.SegmentedLine;
import com.dalsatix.mapbox.interaction.SegmentedLineManager;
import com.dalsatix.mapbox.interaction.SegmentedLineManager_Factory;
import com.dalsatix.mapbox.interaction.SegmentedLineManager_MembersInjector;
import com.dalsatix.mapbox.interaction.SegmentedLine_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.mapbox.mapstyles.MapStyleController_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask;
import com.dalsatix.mapbox.mapstyles.MapStyleMergerAsyncTask_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleSourceFactory_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleUpdaterAsyncTask;
import com.dalsatix.mapbox.mapstyles.MapStyleUpdaterAsyncTask_Factory;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapSourceController_Factory;
import com.dalsatix.maps.MapSourceUpdateController;
import com.dalsatix.maps.MapSourceUpdateController_Factory;
import com.dalsatix.maps.MapUsageReporter;
import com.dalsatix.maps.MapUsageReporter_Factory;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.MapsProviderUtils_Factory;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.maps.TileUrlCache_Factory;
import com.dalsatix.mapviews.MapFragment;
import com.dalsatix.mapviews.MapFragment_MembersInjector;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory_Factory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory_MembersInjector;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine_Factory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior;
import com.dalsatix.mapviews.behaviors.DownloadMapBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.ElevationLookupAsyncTask;
import com.dalsatix.mapviews.behaviors.ElevationLookupAsyncTask_Factory;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MainMapBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.PlanningLineAnnotationFactory_MembersInjector;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment_Factory;
import com.dalsatix.mapviews.behaviors.PlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask;
import com.dalsatix.mapviews.behaviors.RouteCalculatorAsyncTask_Factory;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineAnnotationFactory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineAnnotationFactory_Factory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineAnnotationFactory_MembersInjector;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment_Factory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine_Factory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior;
import com.dalsatix.mapviews.behaviors.TrackCroppingBehavior_MembersInjector;
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior;
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior_MembersInjector;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;
import com.dalsatix.mapviews.overlays.TrackCroppingLine_Factory;
import com.dalsatix.mapviews.overlays.TrackCroppingLine_MembersInjector;
import com.dalsatix.migrations.TrackDirectionsMigration;
import com.dalsatix.migrations.TrackDirectionsMigration_Factory;
import com.dalsatix.migrations.TrackDirectionsMigration_MembersInjector;
import com.dalsatix.notifications.GaiaCloudFolderShareNotification;
import com.dalsatix.notifications.GaiaCloudFolderShareNotification_Factory;
import com.dalsatix.notifications.GaiaCloudNotificationProvider;
import com.dalsatix.notifications.GaiaCloudNotificationProvider_Factory;
import com.dalsatix.notifications.LocalNotificationProvider;
import com.dalsatix.notifications.LocalNotificationProvider_Factory;
import com.dalsatix.notifications.MapSourceUpdateNotification;
import com.dalsatix.notifications.MapSourceUpdateNotification_Factory;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification;
import com.dalsatix.notifications.SaveToPhotoGalleryNotification_Factory;
import com.dalsatix.routing.TurnByTurnRoutingBehavior;
import com.dalsatix.routing.TurnByTurnRoutingBehavior_MembersInjector;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.routing.TurnByTurnRoutingController_Factory;
import com.dalsatix.routing.TurnByTurnRoutingController_MembersInjector;
import com.dalsatix.routing.TurnByTurnRoutingFeature;
import com.dalsatix.routing.TurnByTurnRoutingViewModel;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_Factory;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_MembersInjector;
import com.dalsatix.search.CategorySearchResultsAdapter;
import com.dalsatix.search.CategorySearchResultsAdapter_Factory;
import com.dalsatix.search.CoordinateSearchProvider;
import com.dalsatix.search.CoordinateSearchProvider_Factory;
import com.dalsatix.search.GeocodeSearchProvider;
import com.dalsatix.search.GeocodeSearchProvider_Factory;
import com.dalsatix.search.HikeSearchProvider;
import com.dalsatix.search.HikeSearchProvider_Factory;
import com.dalsatix.search.HikeSearchResultsAdapter;
import com.dalsatix.search.HikeSearchResultsAdapter_Factory;
import com.dalsatix.search.OSMSearchProvider;
import com.dalsatix.search.OSMSearchProvider_Factory;
import com.dalsatix.search.RecentSearchesAdapter;
import com.dalsatix.search.RecentSearchesAdapter_Factory;
import com.dalsatix.search.ResultSearchProvider;
import com.dalsatix.search.ResultSearchProvider_Factory;
import com.dalsatix.search.SearchListViewAdapter;
import com.dalsatix.search.SearchListViewAdapter_MembersInjector;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.SearchService_Factory;
import com.dalsatix.search.WaypointSearchProvider;
import com.dalsatix.search.WaypointSearchProvider_Factory;
import com.dalsatix.search.di.SearchFragmentModule;
import com.dalsatix.search.di.SearchFragmentSubcomponent;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.search.repositories.SearchRepository_Factory;
import com.dalsatix.search.viewmodels.SearchViewModel;
import com.dalsatix.search.viewmodels.SearchViewModel_Factory;
import com.dalsatix.server.MapTileProxyServer;
import com.dalsatix.server.MapTileProxyServer_Factory;
import com.dalsatix.server.ProxyServerAsyncRunner;
import com.dalsatix.server.ProxyServerAsyncRunner_Factory;
import com.dalsatix.services.MapDeleteService;
import com.dalsatix.services.MapDeleteService_MembersInjector;
import com.dalsatix.services.di.MapDeleteServiceModule;
import com.dalsatix.services.di.MapDeleteServiceSubcomponent;
import com.dalsatix.settings.PreferenceListFragment;
import com.dalsatix.settings.PreferenceListFragment_MembersInjector;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsController_Factory;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.AccountController_Factory;
import com.dalsatix.subscription.AccountFragment;
import com.dalsatix.subscription.AccountFragment_MembersInjector;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.subscription.SubscriptionController_Factory;
import com.dalsatix.subscription.SubscriptionPermission;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.threading.ThreadPoolExecutors_Factory;
import com.dalsatix.util.FileImporter;
import com.dalsatix.util.FileImporter_Factory;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.FileUtil_Factory;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.HttpUtils_Factory;
import com.dalsatix.util.MediaStoreUtils;
import com.dalsatix.util.MediaStoreUtils_Factory;
import com.dalsatix.util.SecurePreferences;
import com.dalsatix.util.SecurePreferences_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent. Its public Provider fields hold the graph's shared state: its
 * own inject methods read them, and so do the inner subcomponent classes, through
 * DaggerApplicationComponent.this. A field wrapped with DoubleCheck.provider returns the same
 * object from every get() for the life of this component. A bare factory runs its creation path
 * again on each get(), so its results are not shared.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized SharedPreferences from the module. SettingsController_Factory receives this provider,
   * and injectTurnByTurnRoutingController also reads it directly. Both therefore see the same
   * preferences object.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<SettingsController> settingsControllerProvider;

  /**
   * Memoized application object from the module. Almost every factory in this component and its
   * subcomponents takes this provider, so they all share one MapApplication reference.
   */
  public Provider<MapApplication> mapApplicationProvider;

  public Provider<AmplitudeClient> amplitudeClientProvider;

  public Provider<ExternalAnalytics> externalAnalyticsProvider;

  public Provider<Appboy> brazeClientProvider;

  public Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Holds a DelegateFactory from the start of initialize until setDelegate fills it. HttpUtils and
   * SubscriptionController keep this handle before the real AccountController factory exists,
   * which is how their cycle with AccountController is closed.
   */
  public Provider<AccountController> accountControllerProvider;

  /**
   * Not wrapped in DoubleCheck. Each get() calls the module's ConnectivityManager method again
   * instead of returning a stored result.
   */
  public Provider<ConnectivityManager> connectivityManagerProvider;

  public Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public Provider<HttpUtils> httpUtilsProvider;

  public Provider<BillingClient> billingClientProvider;

  public Provider<SubscriptionPermission> subscriptionPermissionProvider;

  public Provider<FreeAccountRouting> freeAccountRoutingProvider;

  public Provider<SubscriptionController> subscriptionControllerProvider;

  public Provider<SecurePreferences> securePreferencesProvider;

  public Provider<ServiceKey> serviceKeyProvider;

  public Provider<GaiaCloudNotificationProvider> gaiaCloudNotificationProvider;

  /**
   * Unscoped. Every get() goes through ProxyServerAsyncRunner_Factory again, each time with the
   * shared ThreadPoolExecutors.
   */
  public Provider<ProxyServerAsyncRunner> proxyServerAsyncRunnerProvider;

  /**
   * Another DelegateFactory handle. MapStyleMergerAsyncTask_Factory keeps it before the real
   * MapStyleController provider exists.
   */
  public Provider<MapStyleController> mapStyleControllerProvider;

  public Provider<DisplayMetrics> displayMetricsProvider;

  public Provider<FileUtil> fileUtilProvider;

  /**
   * Unscoped. MapStyleLoader is built again on each get(), and this provider is handed to the
   * merger task, the metadata cache, the updater task and MapStyleController.
   */
  public Provider<MapStyleLoader> mapStyleLoaderProvider;

  public Provider<MapStyleMergerAsyncTask> mapStyleMergerAsyncTaskProvider;

  public Provider<TileUrlCache> tileUrlCacheProvider;

  public Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public Provider<MapStyleUpdaterAsyncTask> mapStyleUpdaterAsyncTaskProvider;

  public Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public Provider<MapSourceController> mapSourceControllerProvider;

  public Provider<MapTileProxyServer> mapTileProxyServerProvider;

  public Provider<GaiaResourceTransformCallback> gaiaResourceTransformCallbackProvider;

  public Provider<SensorManager> sensorManagerProvider;

  public Provider<WindowManager> windowManagerProvider;

  public Provider<CompassProvider> compassProvider;

  public Provider<CoordinateSearchProvider> coordinateSearchProvider;

  /**
   * Declared without a type argument, like the next three fields, so get() on them returns Object.
   * In this file they are only passed on to CoordinateUtil_Factory, MGRS_Factory and UTM_Factory.
   */
  public Provider decimalDegreesProvider;

  public Provider degreesDecimalMinutesProvider;

  public Provider degreesMinutesSecondsProvider;

  public Provider utmMgrsConverterProvider;

  public Provider<MGRS> mgrsProvider;

  /**
   * Points at a DelegateFactory that UTM_Factory keeps before CoordinateUtil's own provider is
   * set. That closes the CoordinateUtil–UTM cycle.
   */
  public Provider<CoordinateUtil> coordinateUtilProvider;

  public Provider<UTM> utmProvider;

  public Provider<CustomGpsProvider> customGpsProvider;

  public Provider<GeocodeSearchProvider> geocodeSearchProvider;

  public Provider<HikeSearchProvider> hikeSearchProvider;

  public Provider<HikeSearchUriHandler> hikeSearchUriHandlerProvider;

  /**
   * Points at the DelegateFactory that closes the cycle between LocationsProviderUtils and the
   * update controller and the two notifications, which are created from it.
   */
  public Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public Provider<MapSourceUpdateController> mapSourceUpdateControllerProvider;

  public Provider<MapSourceUpdateNotification> mapSourceUpdateNotificationProvider;

  public Provider<MediaStoreUtils> mediaStoreUtilsProvider;

  public Provider<SaveToPhotoGalleryNotification> saveToPhotoGalleryNotificationProvider;

  public Provider<OSMSearchProvider> osmSearchProvider;

  public Provider<ResultSearchProvider> resultSearchProvider;

  public Provider<SearchService> searchServiceProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<TrackRecordingController> trackRecordingControllerProvider;

  public Provider<WaypointSearchProvider> waypointSearchProvider;

  public Provider<MapUsageReporter> mapUsageReporterProvider;

  /**
   * Unscoped. MapApplication receives this provider itself rather than one notification, so each
   * get() it makes goes through the factory again.
   */
  public Provider<GaiaCloudFolderShareNotification> gaiaCloudFolderShareNotificationProvider;

  public Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public Provider<TurnByTurnRoutingFeature> turnByTurnRoutingFeatureProvider;

  public Provider<LocalNotificationProvider> localNotificationProvider;

  public Provider<GaiaLinkResolver> gaiaLinkResolverProvider;

  public Provider<OfflineTileCacheLoader> offlineTileCacheLoaderProvider;

  /**
   * All wiring happens here. After construction every field is non-null and every DelegateFactory
   * has its delegate. No application object is built yet, though: DoubleCheck.provider and
   * Factory.create only store references, and building starts with the first get().
   */
  public DaggerApplicationComponent(ApplicationModule applicationModule) {
    initialize(applicationModule);
  }

  /**
   * Entry point for creating the component. The builder refuses to build without a non-null
   * ApplicationModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each Factory.create call stores the provider references it receives
   * at that moment, so a field that was still null would be kept as null. Cycles are handled by
   * creating a DelegateFactory first, passing it to the dependents, and then calling setDelegate
   * once the real provider can be built. Nothing here calls get(), so an empty handle is never
   * read during initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModule) {
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModule));
    // Assigned right after sharedPreferencesProvider because SettingsController_Factory needs that
    // reference. The controller itself is memoized, and dozens of later factories and injectors
    // receive this same SettingsController.
    this.settingsControllerProvider =
        DoubleCheck.provider(SettingsController_Factory.create(sharedPreferencesProvider));
    this.mapApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMapApplicationFactory.create(applicationModule));
    this.amplitudeClientProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAmplitudeClientFactory.create(applicationModule));
    this.externalAnalyticsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideExternalAnalyticsFactory.create(applicationModule));
    this.brazeClientProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBrazeClientFactory.create(applicationModule));
    // AnalyticsController combines settings, the application and three client providers
    // (Amplitude, external analytics and the Appboy client). Every piece is memoized, so the
    // controller and every screen that injects it share the same client objects.
    this.analyticsControllerProvider =
        DoubleCheck.provider(
            AnalyticsController_Factory.create(
                settingsControllerProvider,
                mapApplicationProvider,
                amplitudeClientProvider,
                externalAnalyticsProvider,
                brazeClientProvider));
    // Starts the AccountController cycle. HttpUtils and SubscriptionController below need
    // AccountController, and AccountController needs both of them. The DelegateFactory lets those
    // factories keep this handle now. Any get() on it before the setDelegate call further down
    // throws IllegalStateException.
    this.accountControllerProvider = new DelegateFactory<>();
    // Deliberately left unscoped. HttpUtils_Factory receives a provider that asks the module each
    // time rather than one cached ConnectivityManager.
    this.connectivityManagerProvider =
        ApplicationModule_ProvideConnectivityManagerFactory.create(applicationModule);
    // One ThreadPoolExecutors instance for the whole component. It is handed to networking, style,
    // search, proxy and many activity-level factories, so all of them use the same executors
    // object.
    this.threadPoolExecutorsProvider =
        DoubleCheck.provider(ThreadPoolExecutors_Factory.create());
    // HttpUtils receives the AccountController handle while it is still empty. That only works
    // because no get() happens until initialize has finished and the delegate has been set. The
    // memoized HttpUtils is then shared by SubscriptionController, AccountController and most
    // network-facing classes.
    this.httpUtilsProvider =
        DoubleCheck.provider(
            HttpUtils_Factory.create(
                accountControllerProvider,
                connectivityManagerProvider,
                threadPoolExecutorsProvider));
    this.billingClientProvider =
        DoubleCheck.provider(ApplicationModule_ProvideBillingClientFactory.create(applicationModule));
    this.subscriptionPermissionProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSubscriptionPermissionsFactory.create(applicationModule));
    this.freeAccountRoutingProvider =
        DoubleCheck.provider(ApplicationModule_ProvideFreeAccountRoutingFactory.create(applicationModule));
    // SubscriptionController takes eight providers. Among them are the AccountController handle
    // and the memoized HttpUtils that depends on the same handle; these two references form the
    // cycle that the later setDelegate closes.
    this.subscriptionControllerProvider =
        DoubleCheck.provider(
            SubscriptionController_Factory.create(
                httpUtilsProvider,
                billingClientProvider,
                settingsControllerProvider,
                accountControllerProvider,
                mapApplicationProvider,
                analyticsControllerProvider,
                subscriptionPermissionProvider,
                freeAccountRoutingProvider));
    // SecurePreferences depends only on settings and the application. It has to be assigned before
    // the AccountController delegate is set, because that factory takes this provider.
    this.securePreferencesProvider =
        DoubleCheck.provider(
            SecurePreferences_Factory.create(settingsControllerProvider, mapApplicationProvider));
    // Memoized ServiceKey from the module. It is read by AccountController, MapStyleLoader and
    // MapApplication.
    this.serviceKeyProvider = DoubleCheck.provider(ApplicationModule_ProvideKeysFactory.create(applicationModule));
    // Closes the AccountController cycle. The memoized real factory is stored inside the handle
    // created earlier, so HttpUtils, SubscriptionController and every later consumer get the same
    // AccountController. setDelegate may run only once per DelegateFactory; a second call throws
    // IllegalStateException.
    DelegateFactory.setDelegate(
        accountControllerProvider,
        DoubleCheck.provider(
            AccountController_Factory.create(
                mapApplicationProvider,
                subscriptionControllerProvider,
                httpUtilsProvider,
                securePreferencesProvider,
                analyticsControllerProvider,
                settingsControllerProvider,
                serviceKeyProvider)));
    // Cloud notifications combine the application, the shared AccountController handle and
    // HttpUtils. The result is memoized, so MapApplication and MainActivity receive one instance.
    this.gaiaCloudNotificationProvider =
        DoubleCheck.provider(
            GaiaCloudNotificationProvider_Factory.create(
                mapApplicationProvider, accountControllerProvider, httpUtilsProvider));
    this.proxyServerAsyncRunnerProvider =
        ProxyServerAsyncRunner_Factory.create(threadPoolExecutorsProvider);
    // Second cycle. MapStyleMergerAsyncTask_Factory needs MapStyleController, and
    // MapStyleController needs the merger provider. The controller's handle is therefore created
    // first and filled once the loader, caches, updater and maps utility exist.
    this.mapStyleControllerProvider = new DelegateFactory<>();
    // Unscoped DisplayMetrics from the module. MapStyleLoader_Factory is the only factory here
    // that takes it.
    this.displayMetricsProvider =
        ApplicationModule_ProvideDisplayMetricsFactory.create(applicationModule);
    // FileUtil is memoized and depends only on settings. It is reused by style loading, the proxy
    // server, notifications, media storage and several screens.
    this.fileUtilProvider = DoubleCheck.provider(FileUtil_Factory.create(settingsControllerProvider));
    // MapStyleLoader is left unscoped. Any consumer that calls get() on this provider gets a
    // loader built again from the application, display metrics, FileUtil, HttpUtils, settings and
    // ServiceKey.
    this.mapStyleLoaderProvider =
        MapStyleLoader_Factory.create(
            mapApplicationProvider,
            displayMetricsProvider,
            fileUtilProvider,
            httpUtilsProvider,
            settingsControllerProvider,
            serviceKeyProvider);
    // Merger tasks are unscoped, so each get() creates a new task. The factory keeps the
    // MapStyleController handle, which is still empty at this point and is filled below.
    this.mapStyleMergerAsyncTaskProvider =
        MapStyleMergerAsyncTask_Factory.create(
            mapStyleControllerProvider,
            mapStyleLoaderProvider,
            threadPoolExecutorsProvider,
            settingsControllerProvider,
            mapApplicationProvider);
    // TileUrlCache has no dependencies and is memoized. The metadata cache, MapSourceController,
    // MapTileProxyServer and MapApplication all receive this one cache.
    this.tileUrlCacheProvider = DoubleCheck.provider(TileUrlCache_Factory.create());
    // MapStyleMetadataCache gets its own MapStyleSourceFactory_Factory, created inline. That
    // factory is stored in no field, so nothing else shares it.
    this.mapStyleMetadataCacheProvider =
        DoubleCheck.provider(
            MapStyleMetadataCache_Factory.create(
                mapStyleLoaderProvider, MapStyleSourceFactory_Factory.create(), tileUrlCacheProvider));
    // Updater tasks are unscoped like merger tasks. Each get() builds a task around the shared
    // loader provider, metadata cache and thread pools.
    this.mapStyleUpdaterAsyncTaskProvider =
        MapStyleUpdaterAsyncTask_Factory.create(
            mapStyleLoaderProvider,
            mapStyleMetadataCacheProvider,
            threadPoolExecutorsProvider);
    // MapsProviderUtils is memoized. It is read by the style and source controllers, the proxy
    // server, notifications, the link resolver and the delete service subcomponent, so all of them
    // see one instance.
    this.mapsProviderUtilsProvider =
        DoubleCheck.provider(
            MapsProviderUtils_Factory.create(
                mapApplicationProvider, mapStyleMetadataCacheProvider, fileUtilProvider));
    // Closes the style cycle. MapStyleController receives eight providers, including the merger
    // and updater task providers that were built with its own handle. From here on, a get() on
    // mapStyleControllerProvider returns the single memoized controller.
    DelegateFactory.setDelegate(
        mapStyleControllerProvider,
        DoubleCheck.provider(
            MapStyleController_Factory.create(
                mapApplicationProvider,
                mapStyleMergerAsyncTaskProvider,
                mapStyleMetadataCacheProvider,
                mapStyleLoaderProvider,
                mapStyleUpdaterAsyncTaskProvider,
                mapsProviderUtilsProvider,
                settingsControllerProvider,
                fileUtilProvider)));
    // MapSourceController uses the style controller handle, which is now complete, together with
    // subscription state, the tile cache, HttpUtils, thread pools and FileUtil. Many screens and
    // the proxy server share this one instance.
    this.mapSourceControllerProvider =
        DoubleCheck.provider(
            MapSourceController_Factory.create(
                mapApplicationProvider,
                mapStyleControllerProvider,
                mapsProviderUtilsProvider,
                settingsControllerProvider,
                subscriptionControllerProvider,
                tileUrlCacheProvider,
                httpUtilsProvider,
                threadPoolExecutorsProvider,
                fileUtilProvider));
    // MapTileProxyServer ties together the unscoped runner provider, MapSourceController, the
    // metadata cache, the maps utility, the tile cache, HttpUtils and FileUtil.
    // GaiaResourceTransformCallback, just below, wraps this one memoized server.
    this.mapTileProxyServerProvider =
        DoubleCheck.provider(
            MapTileProxyServer_Factory.create(
                proxyServerAsyncRunnerProvider,
                mapSourceControllerProvider,
                mapStyleMetadataCacheProvider,
                mapsProviderUtilsProvider,
                tileUrlCacheProvider,
                httpUtilsProvider,
                fileUtilProvider));
    this.gaiaResourceTransformCallbackProvider =
        DoubleCheck.provider(GaiaResourceTransformCallback_Factory.create(mapTileProxyServerProvider));
    this.sensorManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSensorManagerFactory.create(applicationModule));
    this.windowManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvideWindowManagerFactory.create(applicationModule));
    // CompassProvider is memoized. It is built from the application and the memoized SensorManager
    // and WindowManager. MapApplication reaches it through a Lazy, while MyLocationDataProvider
    // and MainMapBehavior reach it directly.
    this.compassProvider =
        DoubleCheck.provider(
            CompassProvider_Factory.create(
                mapApplicationProvider, sensorManagerProvider, windowManagerProvider));
    this.coordinateSearchProvider =
        DoubleCheck.provider(CoordinateSearchProvider_Factory.create());
    // The three coordinate format providers each need only the application. CoordinateUtil_Factory
    // is the only consumer of them here.
    this.decimalDegreesProvider =
        DoubleCheck.provider(DecimalDegrees_Factory.create(mapApplicationProvider));
    this.degreesDecimalMinutesProvider =
        DoubleCheck.provider(DegreesDecimalMinutes_Factory.create(mapApplicationProvider));
    this.degreesMinutesSecondsProvider =
        DoubleCheck.provider(DegreesMinutesSeconds_Factory.create(mapApplicationProvider));
    // One converter with no dependencies. Both MGRS and UTM receive it, so they work with the same
    // converter instance.
    this.utmMgrsConverterProvider =
        DoubleCheck.provider(UTMMGRSCoordinateConverter_Factory.create());
    this.mgrsProvider =
        DoubleCheck.provider(MGRS_Factory.create(mapApplicationProvider, utmMgrsConverterProvider));
    // Third cycle: UTM needs CoordinateUtil, and CoordinateUtil needs UTM. The local variable and
    // the field hold the same DelegateFactory. The local keeps the DelegateFactory type for the
    // setDelegate call below, while the field is typed as a plain Provider.
    DelegateFactory<CoordinateUtil> coordinateUtilProvider = new DelegateFactory<>();
    this.coordinateUtilProvider = coordinateUtilProvider;
    // UTM receives the still-empty CoordinateUtil handle. That works because nothing calls get()
    // until setDelegate below has run.
    this.utmProvider =
        DoubleCheck.provider(
            UTM_Factory.create(
                mapApplicationProvider, coordinateUtilProvider, utmMgrsConverterProvider));
    // Closes the coordinate cycle. CoordinateUtil receives the three format providers, MGRS, UTM
    // and settings. Because the field and UTM's factory both point at this handle, every consumer
    // shares the one memoized CoordinateUtil.
    DelegateFactory.setDelegate(
        coordinateUtilProvider,
        DoubleCheck.provider(
            CoordinateUtil_Factory.create(
                decimalDegreesProvider,
                degreesDecimalMinutesProvider,
                degreesMinutesSecondsProvider,
                mgrsProvider,
                utmProvider,
                settingsControllerProvider)));
    // The GPS provider has no dependencies and is memoized. MapApplication receives it through a
    // Lazy, while the activity-level camera, location and routing classes receive the same
    // instance directly.
    this.customGpsProvider = DoubleCheck.provider(CustomGpsProvider_Factory.create());
    this.geocodeSearchProvider = DoubleCheck.provider(GeocodeSearchProvider_Factory.create());
    // Hike search reuses the shared HttpUtils. The memoized result goes both to SearchRepository
    // and to the element fetch task.
    this.hikeSearchProvider = DoubleCheck.provider(HikeSearchProvider_Factory.create(httpUtilsProvider));
    this.hikeSearchUriHandlerProvider =
        DoubleCheck.provider(HikeSearchUriHandler_Factory.create(mapApplicationProvider));
    // Fourth cycle. MapSourceUpdateController and the two notification providers below need
    // LocationsProviderUtils, and LocationsProviderUtils needs both notification providers. The
    // handle is created first and filled after all three exist.
    DelegateFactory<LocationsProviderUtils> locationsProviderUtilsProvider =
        new DelegateFactory<>();
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    // MapSourceUpdateController keeps the empty LocationsProviderUtils handle, together with the
    // completed style controller and the maps utility.
    this.mapSourceUpdateControllerProvider =
        DoubleCheck.provider(
            MapSourceUpdateController_Factory.create(
                mapApplicationProvider,
                locationsProviderUtilsProvider,
                mapStyleControllerProvider,
                mapsProviderUtilsProvider));
    // Unscoped notification, so each get() builds a new one. LocationsProviderUtils_Factory later
    // receives this provider, and the notification in turn depends on LocationsProviderUtils; that
    // circle is why the handle exists.
    this.mapSourceUpdateNotificationProvider =
        MapSourceUpdateNotification_Factory.create(
            mapApplicationProvider,
            locationsProviderUtilsProvider,
            mapSourceUpdateControllerProvider,
            mapsProviderUtilsProvider,
            fileUtilProvider);
    this.mediaStoreUtilsProvider =
        DoubleCheck.provider(MediaStoreUtils_Factory.create(mapApplicationProvider, fileUtilProvider));
    // Also unscoped, and also part of the LocationsProviderUtils cycle. It receives the shared
    // MediaStoreUtils, which the activity's CameraController uses as well.
    this.saveToPhotoGalleryNotificationProvider =
        SaveToPhotoGalleryNotification_Factory.create(
            mapApplicationProvider,
            fileUtilProvider,
            locationsProviderUtilsProvider,
            mediaStoreUtilsProvider);
    // Closes the fourth cycle. LocationsProviderUtils becomes memoized, and both unscoped
    // notification providers feed into it. Over twenty factories and injectors in this file then
    // read this one instance.
    DelegateFactory.setDelegate(
        locationsProviderUtilsProvider,
        DoubleCheck.provider(
            LocationsProviderUtils_Factory.create(
                mapApplicationProvider,
                mapSourceUpdateNotificationProvider,
                saveToPhotoGalleryNotificationProvider)));
    this.osmSearchProvider = DoubleCheck.provider(OSMSearchProvider_Factory.create(httpUtilsProvider));
    this.resultSearchProvider = DoubleCheck.provider(ResultSearchProvider_Factory.create());
    // SearchService is memoized. Together with the hike and OSM search providers it feeds
    // SearchRepository, which MapApplication, MainActivity, the element tasks and the search
    // subcomponent all share.
    this.searchServiceProvider =
        DoubleCheck.provider(SearchService_Factory.create(httpUtilsProvider, threadPoolExecutorsProvider));
    this.searchRepositoryProvider =
        DoubleCheck.provider(
            SearchRepository_Factory.create(
                hikeSearchProvider, osmSearchProvider, searchServiceProvider));
    // TrackRecordingController has no dependencies and is memoized. Route, track and active-track
    // data providers, GPS status, the trip computer and the routing and waypoint behaviors all
    // read the same one.
    this.trackRecordingControllerProvider =
        DoubleCheck.provider(TrackRecordingController_Factory.create());
    this.waypointSearchProvider = DoubleCheck.provider(WaypointSearchProvider_Factory.create());
    // MapUsageReporter is built from FileUtil, the source controller and HttpUtils. MapApplication
    // and MapMenuFragment get the same memoized reporter.
    this.mapUsageReporterProvider =
        DoubleCheck.provider(
            MapUsageReporter_Factory.create(fileUtilProvider, mapSourceControllerProvider, httpUtilsProvider));
    // Unscoped, unlike its neighbours, so every get() builds a new folder-share notification from
    // the application and HttpUtils.
    this.gaiaCloudFolderShareNotificationProvider =
        GaiaCloudFolderShareNotification_Factory.create(mapApplicationProvider, httpUtilsProvider);
    this.trackDirectionDownloaderProvider =
        DoubleCheck.provider(TrackDirectionDownloader_Factory.create(httpUtilsProvider, mapApplicationProvider));
    // Memoized TurnByTurnRoutingFeature from the module. It is read by MapApplication, the track
    // directions migration, the preference screen, route planning and route details.
    this.turnByTurnRoutingFeatureProvider =
        DoubleCheck.provider(ApplicationModule_ProvideTurnByTurnRoutingFeatureFactory.create(applicationModule));
    // LocalNotificationProvider takes eight providers. These include the same two unscoped
    // notification providers that LocationsProviderUtils received, plus the update controller,
    // settings and FileUtil.
    this.localNotificationProvider =
        DoubleCheck.provider(
            LocalNotificationProvider_Factory.create(
                mapApplicationProvider,
                locationsProviderUtilsProvider,
                mapSourceUpdateControllerProvider,
                mapsProviderUtilsProvider,
                mapSourceUpdateNotificationProvider,
                saveToPhotoGalleryNotificationProvider,
                settingsControllerProvider,
                fileUtilProvider));
    // Assigned after localNotificationProvider because GaiaLinkResolver_Factory takes it. The
    // resolver also needs the hike URI handler, locations, source controller and maps utility.
    this.gaiaLinkResolverProvider =
        DoubleCheck.provider(
            GaiaLinkResolver_Factory.create(
                mapApplicationProvider,
                hikeSearchUriHandlerProvider,
                localNotificationProvider,
                locationsProviderUtilsProvider,
                mapSourceControllerProvider,
                mapsProviderUtilsProvider));
    // Last provider in the outer graph. Both elevation lookup paths in the activity subcomponent
    // read this memoized loader.
    this.offlineTileCacheLoaderProvider =
        DoubleCheck.provider(
            OfflineTileCacheLoader_Factory.create(mapApplicationProvider, mapsProviderUtilsProvider));
  }

  /**
   * Must be called with the running MapApplication before anything reads its injected members.
   */
  @Override
  public void inject(MapApplication mapApplication) {
    injectMapApplication(mapApplication);
  }

  /**
   * Each call creates a separate MainActivitySubcomponentImpl with its own memoized providers.
   * Activity-level objects such as MapInteractionController are therefore shared within one
   * subcomponent but not across two. A null module throws NullPointerException before anything is
   * built.
   */
  @Override
  public MainActivitySubcomponent mainActivitySubcomponent(MainActivityModule mainActivityModule) {
    Preconditions.checkNotNull(mainActivityModule);
    return new MainActivitySubcomponentImpl(mainActivityModule);
  }

  /**
   * Returns a new delete-service subcomponent per call. A null module is rejected with
   * NullPointerException.
   */
  @Override
  public MapDeleteServiceSubcomponent mapDeleteServiceSubcomponent(MapDeleteServiceModule mapDeleteServiceModule) {
    Preconditions.checkNotNull(mapDeleteServiceModule);
    return new MapDeleteServiceSubcomponentImpl(mapDeleteServiceModule);
  }

  /**
   * The onboarding view models and SimpleOnboardingFragment are injected at application level.
   * They receive only application singletons such as AnalyticsController and AccountController,
   * never anything from the activity subcomponent.
   */
  @Override
  public void inject(AccountOnboardingViewModel viewModel) {
    injectAccountOnboardingViewModel(viewModel);
  }

  @Override
  public void inject(EndeavorsOnboardingViewModel viewModel) {
    injectEndeavorsOnboardingViewModel(viewModel);
  }

  @Override
  public void inject(SimpleOnboardingFragment simpleOnboardingFragment) {
    injectSimpleOnboardingFragment(simpleOnboardingFragment);
  }

  /**
   * Sets 36 members in the order listed. Each get() on a memoized provider builds its singleton
   * the first time it is called, so this method instantiates most application-level objects at
   * once. Members passed as Lazy or as Provider are the exceptions: they are resolved later, when
   * MapApplication uses them.
   */
  private MapApplication injectMapApplication(MapApplication instance) {
    MapApplication_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get() );
    MapApplication_MembersInjector.injectGaiaCloudNotificationProvider(instance, gaiaCloudNotificationProvider.get() );
    MapApplication_MembersInjector.injectGaiaResourceTransformCallback(instance, gaiaResourceTransformCallbackProvider.get() );
    // Compass and GPS providers are passed as Lazy wrappers. They are built only when
    // MapApplication first asks for them, and afterwards the Lazy returns the same object that the
    // memoized provider holds.
    MapApplication_MembersInjector.injectCompassProviderLazy(instance, DoubleCheck.lazy(compassProvider) );
    MapApplication_MembersInjector.injectCoordinateSearchProvider(instance, coordinateSearchProvider.get() );
    MapApplication_MembersInjector.injectCoordinateUtil(instance, coordinateUtilProvider.get() );
    MapApplication_MembersInjector.injectGpsProviderLazy(instance, DoubleCheck.lazy(customGpsProvider) );
    MapApplication_MembersInjector.injectGeocodeSearchProvider(instance, geocodeSearchProvider.get() );
    MapApplication_MembersInjector.injectHikeSearchProvider(instance, hikeSearchProvider.get() );
    MapApplication_MembersInjector.injectHikeSearchUriHandler(instance, hikeSearchUriHandlerProvider.get() );
    MapApplication_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get() );
    MapApplication_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get() );
    MapApplication_MembersInjector.injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get() );
    MapApplication_MembersInjector.injectMapTileProxyServer(instance, mapTileProxyServerProvider.get() );
    MapApplication_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get() );
    MapApplication_MembersInjector.injectOsmSearchProvider(instance, osmSearchProvider.get() );
    MapApplication_MembersInjector.injectResultSearchProvider(instance, resultSearchProvider.get() );
    MapApplication_MembersInjector.injectSearchRepository(instance, searchRepositoryProvider.get() );
    MapApplication_MembersInjector.injectSearchService(instance, searchServiceProvider.get() );
    MapApplication_MembersInjector.injectTileUrlCache(instance, tileUrlCacheProvider.get() );
    MapApplication_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get() );
    MapApplication_MembersInjector.injectWaypointSearchProvider(instance, waypointSearchProvider.get() );
    MapApplication_MembersInjector.injectSecurePreferences(instance, securePreferencesProvider.get() );
    MapApplication_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get() );
    MapApplication_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get() );
    MapApplication_MembersInjector.injectAccountController(instance, accountControllerProvider.get() );
    MapApplication_MembersInjector.injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get() );
    MapApplication_MembersInjector.injectFileUtil(instance, fileUtilProvider.get() );
    MapApplication_MembersInjector.injectMapUsageReporter(instance, mapUsageReporterProvider.get() );
    // SubscriptionController is also passed as a Lazy. It still ends up as the one shared
    // instance, because the wrapped provider is memoized.
    MapApplication_MembersInjector.injectSubscriptionController(instance, DoubleCheck.lazy(subscriptionControllerProvider) );
    // Receives the unscoped provider itself rather than one notification. Each get() made from
    // MapApplication builds a new folder-share notification.
    MapApplication_MembersInjector.injectFolderShareNotificationProvider(instance, gaiaCloudFolderShareNotificationProvider);
    MapApplication_MembersInjector.injectServiceKey(instance, serviceKeyProvider.get() );
    MapApplication_MembersInjector.injectFreeAccountRouting(instance, freeAccountRoutingProvider.get() );
    // The migration is created fresh by trackDirectionsMigration() rather than taken from a stored
    // provider, so the instance MapApplication holds is not shared with anything else.
    MapApplication_MembersInjector.injectTrackDirectionsMigration(instance, trackDirectionsMigration());
    MapApplication_MembersInjector.injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get() );
    MapApplication_MembersInjector.injectTurnByTurnRoutingFeature(instance, turnByTurnRoutingFeatureProvider.get() );
    return instance;
  }

  /**
   * Creates a TrackDirectionsMigration through its no-argument factory method and then sets its
   * members. Each call returns a different migration object.
   */
  private TrackDirectionsMigration trackDirectionsMigration() {
    return injectTrackDirectionsMigration(TrackDirectionsMigration_Factory.newInstance());
  }

  /**
   * Fills the migration's four members from memoized providers, so its downloader, settings,
   * locations and routing feature are the same ones MapApplication uses.
   */
  private TrackDirectionsMigration injectTrackDirectionsMigration(
      TrackDirectionsMigration instance) {
    TrackDirectionsMigration_MembersInjector.injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get() );
    TrackDirectionsMigration_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get() );
    TrackDirectionsMigration_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get() );
    TrackDirectionsMigration_MembersInjector.injectTurnByTurnRoutingFeature(instance, turnByTurnRoutingFeatureProvider.get() );
    return instance;
  }

  /**
   * Sets AccountController first and AnalyticsController second. Both are memoized, so the view
   * model shares them with MapApplication and MainActivity.
   */
  private AccountOnboardingViewModel injectAccountOnboardingViewModel(
      AccountOnboardingViewModel instance) {
    AccountOnboardingViewModel_MembersInjector.injectAccountController(instance, accountControllerProvider.get() );
    AccountOnboardingViewModel_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get() );
    return instance;
  }

  /**
   * Apart from analytics and settings, this view model receives the application object itself,
   * through injectApplication.
   */
  private EndeavorsOnboardingViewModel injectEndeavorsOnboardingViewModel(
      EndeavorsOnboardingViewModel instance) {
    EndeavorsOnboardingViewModel_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get() );
    EndeavorsOnboardingViewModel_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get() );
    EndeavorsOnboardingViewModel_MembersInjector.injectApplication(instance, mapApplicationProvider.get() );
    return instance;
  }

  /**
   * Only AnalyticsController is set. The fragment gets the application-wide instance.
   */
  private SimpleOnboardingFragment injectSimpleOnboardingFragment(
      SimpleOnboardingFragment instance) {
    SimpleOnboardingFragment_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get() );
    return instance;
  }

  /**
   * Holds the one required module until build(). Reusing a builder after build() creates a second
   * component that has its own singletons but the same module.
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    public Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module fails here with NullPointerException, so the field only ever holds a real
      // module. A second call replaces the first module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException when applicationModule(...) was never called. Each successful
      // call constructs a fresh component, which runs initialize again.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }

  /**
   * Activity-level graph. Being an inner class, it reads application singletons through
   * DaggerApplicationComponent.this and keeps its own providers. Those wrapped in DoubleCheck live
   * as long as this subcomponent object; the others call their factories again on every get().
   */
  public final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * Kept so that polygonSegmentedLineManager, segmentedLineManager and injectTrackCroppingLine
     * can call the module's static provide methods directly, without going through the Provider
     * fields.
     */
    public final MainActivityModule mainActivityModule;

    /**
     * Memoized MainActivity from the module. Every activity-level factory and injector receives
     * the same activity object.
     */
    public Provider<MainActivity> mainActivityProvider;

    public Provider<MapboxMap> provideMapboxMapProvider;

    public Provider<AreaPlanningLineAnnotationFactory> areaPlanningLineAnnotationFactoryProvider;

    /**
     * The fill, line, symbol and circle manager providers are not memoized. Each get() runs the
     * corresponding module method again.
     */
    public Provider<CustomFillManager> provideCustomFillManagerProvider;

    public Provider<CustomLineManager> provideCustomLineManagerProvider;

    public Provider<CustomSymbolManager> provideCustomSymbolManagerProvider;

    /**
     * Unscoped, and handed as a Provider to both segmented line managers. Those managers can
     * therefore obtain SegmentedLine objects on demand, each built with the shared MainActivity.
     */
    public Provider<SegmentedLine> segmentedLineProvider;

    public Provider<PolygonSegmentedLineManager> polygonSegmentedLineManagerProvider;

    public Provider<AreaPlanningLine> areaPlanningLineProvider;

    public Provider<CustomCircleManager> provideCustomCircleManagerProvider;

    public Provider<LayoutInflater> provideLayoutInflaterProvider;

    public Provider<MarkerViewManager> provideMarkerViewManagerProvider;

    public Provider<MapInteractionController> mapInteractionControllerProvider;

    public Provider<MapDownloadDataProvider> mapDownloadDataProvider;

    public Provider<DeleteElementModelAsyncTask> deleteElementModelAsyncTaskProvider;

    public Provider<FetchElementModelAsyncTask> fetchElementModelAsyncTaskProvider;

    public Provider<SaveElementModelAsyncTask> saveElementModelAsyncTaskProvider;

    public Provider<ElementPageViewModel> elementPageViewModelProvider;

    public Provider<ElementStatsViewModel> elementStatsViewModelProvider;

    public Provider<ElementViewModel> elementViewModelProvider;

    public Provider<CameraController> cameraControllerProvider;

    public Provider<QuerySearchAsyncTask> querySearchAsyncTaskProvider;

    public Provider<SearchListViewAdapter> provideSearchListViewAdapterProvider;

    public Provider<FileImporter> fileImporterProvider;

    public Provider<AreaDataProvider> areaDataProvider;

    public Provider<KnownRouteDataProvider> knownRouteDataProvider;

    public Provider<MapStyleInteractionHandler> mapStyleInteractionHandlerProvider;

    public Provider<MyLocationDataProvider> myLocationDataProvider;

    public Provider<RouteDataProvider> routeDataProvider;

    public Provider<ElevationLookup> elevationLookupProvider;

    public Provider<SearchResultDataProvider> searchResultDataProvider;

    public Provider<ActiveTrack> activeTrackProvider;

    public Provider<TrackDataProvider> trackDataProvider;

    public Provider<WaypointDataProvider> waypointDataProvider;

    public Provider<ElevationLookupAsyncTask> elevationLookupAsyncTaskProvider;

    public Provider<ValhallaRouter> provideValhallaRouterProvider;

    public Provider<RouteCalculatorAsyncTask> routeCalculatorAsyncTaskProvider;

    public Provider<RoutePlanningLineAnnotationFactory> routePlanningLineAnnotationFactoryProvider;

    public Provider<SegmentedLineManager> segmentedLineManagerProvider;

    public Provider<RoutePlanningLine> routePlanningLineProvider;

    public Provider<TrackCroppingLine> trackCroppingLineProvider;

    /**
     * Stores the module before initialize runs. initialize itself reads only its parameter, while
     * the helper methods later read the field.
     */
    public MainActivitySubcomponentImpl(MainActivityModule mainActivityModuleParam) {
      this.mainActivityModule = mainActivityModuleParam;
      initialize(mainActivityModuleParam);

    }

    /**
     * Assigns activity providers in dependency order. The outer providers it reads are already
     * complete, because this inner object can only be created through a component whose
     * constructor has finished initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModuleParam) {
      this.mainActivityProvider =
          DoubleCheck.provider(MainActivityModule_ProvideMainActivityFactory.create(mainActivityModuleParam));
      this.provideMapboxMapProvider = DoubleCheck.provider(MainActivityModule_ProvideMapboxMapFactory.create(mainActivityModuleParam));
      // Unscoped area annotation factory. It is built from the application and a new
      // PlanningLineSegment_Factory, which is not stored anywhere.
      this.areaPlanningLineAnnotationFactoryProvider =
          AreaPlanningLineAnnotationFactory_Factory.create(
              DaggerApplicationComponent.this.mapApplicationProvider, PlanningLineSegment_Factory.create());
      this.provideCustomFillManagerProvider =
          MainActivityModule_ProvideCustomFillManagerFactory.create(mainActivityModuleParam);
      this.provideCustomLineManagerProvider =
          MainActivityModule_ProvideCustomLineManagerFactory.create(mainActivityModuleParam);
      this.provideCustomSymbolManagerProvider =
          MainActivityModule_ProvideCustomSymbolManagerFactory.create(mainActivityModuleParam);
      this.segmentedLineProvider = SegmentedLine_Factory.create(mainActivityProvider);
      // The symbol-manager provider is passed in both the third and fourth positions, so both of
      // those arguments come from the same module method.
      this.polygonSegmentedLineManagerProvider =
          PolygonSegmentedLineManager_Factory.create(
              provideCustomFillManagerProvider,
              provideCustomLineManagerProvider,
              provideCustomSymbolManagerProvider,
              provideCustomSymbolManagerProvider,
              segmentedLineProvider);
      // AreaPlanningLine is unscoped. Each get(), including those made through the provider handed
      // to AreaPlanningBehavior, goes through the map, annotation factory and polygon manager
      // providers again.
      this.areaPlanningLineProvider =
          AreaPlanningLine_Factory.create(
              provideMapboxMapProvider,
              areaPlanningLineAnnotationFactoryProvider,
              polygonSegmentedLineManagerProvider);
      this.provideCustomCircleManagerProvider =
          MainActivityModule_ProvideCustomCircleManagerFactory.create(mainActivityModuleParam);
      // LayoutInflater and MarkerViewManager are memoized per activity. Both feed into
      // MapInteractionController below.
      this.provideLayoutInflaterProvider =
          DoubleCheck.provider(MainActivityModule_ProvideLayoutInflaterFactory.create(mainActivityModuleParam));
      this.provideMarkerViewManagerProvider =
          DoubleCheck.provider(MainActivityModule_ProvideMarkerViewManagerFactory.create(mainActivityModuleParam));
      // One MapInteractionController per subcomponent. It is shared by seven data providers
      // (download, area, known route, route, search result, track and waypoint) and by
      // MainMapBehavior.
      this.mapInteractionControllerProvider =
          DoubleCheck.provider(
              MapInteractionController_Factory.create(
                  provideLayoutInflaterProvider, mainActivityProvider, provideMarkerViewManagerProvider));
      // The download data provider mixes application singletons (the application and the maps
      // utility) with activity-level ones (MainActivity and the interaction controller).
      this.mapDownloadDataProvider =
          DoubleCheck.provider(
              MapDownloadDataProvider_Factory.create(
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  mainActivityProvider,
                  mapInteractionControllerProvider,
                  DaggerApplicationComponent.this.mapsProviderUtilsProvider));
      // The three element-model tasks are unscoped, so each get() creates a new task. Fetch tasks
      // are also fed into the save task, the three element view models, KnownRouteDataProvider and
      // MapStyleInteractionHandler.
      this.deleteElementModelAsyncTaskProvider =
          DeleteElementModelAsyncTask_Factory.create(
              DaggerApplicationComponent.this.analyticsControllerProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider);
      this.fetchElementModelAsyncTaskProvider =
          FetchElementModelAsyncTask_Factory.create(
              DaggerApplicationComponent.this.hikeSearchProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider,
              DaggerApplicationComponent.this.searchRepositoryProvider);
      // Save tasks receive the fetch-task provider rather than a fetch task, along with analytics,
      // locations, thread pools and subscription state.
      this.saveElementModelAsyncTaskProvider =
          SaveElementModelAsyncTask_Factory.create(
              DaggerApplicationComponent.this.analyticsControllerProvider,
              DaggerApplicationComponent.this.mapApplicationProvider,
              fetchElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider,
              DaggerApplicationComponent.this.subscriptionControllerProvider);
      // The three element view model factories take the same eleven providers in the same order,
      // and each gets its own new ElementRowDefinitionsAdapter_Factory. These view models reach
      // fragments only through the map built in viewModelFactory().
      this.elementPageViewModelProvider =
          ElementPageViewModel_Factory.create(
              DaggerApplicationComponent.this.analyticsControllerProvider,
              DaggerApplicationComponent.this.mapApplicationProvider,
              deleteElementModelAsyncTaskProvider,
              ElementRowDefinitionsAdapter_Factory.create(),
              fetchElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider,
              DaggerApplicationComponent.this.mapSourceControllerProvider,
              saveElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.searchRepositoryProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider,
              DaggerApplicationComponent.this.subscriptionControllerProvider);
      this.elementStatsViewModelProvider =
          ElementStatsViewModel_Factory.create(
              DaggerApplicationComponent.this.analyticsControllerProvider,
              DaggerApplicationComponent.this.mapApplicationProvider,
              deleteElementModelAsyncTaskProvider,
              ElementRowDefinitionsAdapter_Factory.create(),
              fetchElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider,
              DaggerApplicationComponent.this.mapSourceControllerProvider,
              saveElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.searchRepositoryProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider,
              DaggerApplicationComponent.this.subscriptionControllerProvider);
      this.elementViewModelProvider =
          ElementViewModel_Factory.create(
              DaggerApplicationComponent.this.analyticsControllerProvider,
              DaggerApplicationComponent.this.mapApplicationProvider,
              deleteElementModelAsyncTaskProvider,
              ElementRowDefinitionsAdapter_Factory.create(),
              fetchElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider,
              DaggerApplicationComponent.this.mapSourceControllerProvider,
              saveElementModelAsyncTaskProvider,
              DaggerApplicationComponent.this.searchRepositoryProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider,
              DaggerApplicationComponent.this.subscriptionControllerProvider);
      // CameraController is memoized per activity. It combines MainActivity with application
      // singletons including GPS, FileUtil and MediaStoreUtils, and MainActivity and
      // MainMapBehavior receive the same instance.
      this.cameraControllerProvider =
          DoubleCheck.provider(
              CameraController_Factory.create(
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  DaggerApplicationComponent.this.customGpsProvider,
                  DaggerApplicationComponent.this.fileUtilProvider,
                  mainActivityProvider,
                  DaggerApplicationComponent.this.mediaStoreUtilsProvider,
                  DaggerApplicationComponent.this.settingsControllerProvider,
                  DaggerApplicationComponent.this.threadPoolExecutorsProvider));
      // Unscoped. MainActivity receives this provider itself, so each get() it makes yields a new
      // query task backed by the shared SearchRepository and thread pools.
      this.querySearchAsyncTaskProvider =
          QuerySearchAsyncTask_Factory.create(
              DaggerApplicationComponent.this.searchRepositoryProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider);
      // Memoized search list adapter from the module. MainActivity receives this one adapter.
      this.provideSearchListViewAdapterProvider =
          DoubleCheck.provider(MainActivityModule_ProvideSearchListViewAdapterFactory.create(mainActivityModuleParam));
      // FileImporter is unscoped. MainActivity wraps the provider in DoubleCheck.lazy, so at most
      // one importer is built per injection, and only when first used.
      this.fileImporterProvider =
          FileImporter_Factory.create(
              DaggerApplicationComponent.this.mapApplicationProvider,
              DaggerApplicationComponent.this.subscriptionControllerProvider);
      // mainActivityProvider appears in two parameter positions, as it does for the route, track
      // and waypoint data providers. Both positions resolve to the one memoized MainActivity.
      this.areaDataProvider =
          DoubleCheck.provider(
              AreaDataProvider_Factory.create(
                  mainActivityProvider,
                  DaggerApplicationComponent.this.locationsProviderUtilsProvider,
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  mainActivityProvider,
                  mapInteractionControllerProvider));
      // KnownRouteDataProvider receives the unscoped fetch-task provider, so it can obtain new
      // fetch tasks through it, next to the hike URI handler and the interaction controller.
      this.knownRouteDataProvider =
          DoubleCheck.provider(
              KnownRouteDataProvider_Factory.create(
                  mainActivityProvider,
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  fetchElementModelAsyncTaskProvider,
                  DaggerApplicationComponent.this.hikeSearchUriHandlerProvider,
                  mapInteractionControllerProvider,
                  DaggerApplicationComponent.this.threadPoolExecutorsProvider));
      this.mapStyleInteractionHandlerProvider =
          DoubleCheck.provider(
              MapStyleInteractionHandler_Factory.create(
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  fetchElementModelAsyncTaskProvider,
                  DaggerApplicationComponent.this.hikeSearchUriHandlerProvider,
                  DaggerApplicationComponent.this.threadPoolExecutorsProvider));
      // MyLocationDataProvider combines the compass, GPS and settings singletons. It is memoized
      // per activity and shared by MainMapBehavior and TurnByTurnRoutingBehavior.
      this.myLocationDataProvider =
          DoubleCheck.provider(
              MyLocationDataProvider_Factory.create(
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  DaggerApplicationComponent.this.compassProvider,
                  DaggerApplicationComponent.this.customGpsProvider,
                  DaggerApplicationComponent.this.settingsControllerProvider));
      this.routeDataProvider =
          DoubleCheck.provider(
              RouteDataProvider_Factory.create(
                  mainActivityProvider,
                  DaggerApplicationComponent.this.locationsProviderUtilsProvider,
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  mainActivityProvider,
                  mapInteractionControllerProvider,
                  DaggerApplicationComponent.this.trackRecordingControllerProvider));
      // Unscoped path that builds ElevationLookup through its constructor factory.
      // SearchResultDataProvider and ElevationLookupAsyncTask get lookups from this provider,
      // while newElevationLookup() builds others by field injection from the same seven
      // dependencies.
      this.elevationLookupProvider =
          ElevationLookup_Factory.create(
              DaggerApplicationComponent.this.httpUtilsProvider,
              DaggerApplicationComponent.this.settingsControllerProvider,
              DaggerApplicationComponent.this.mapsProviderUtilsProvider,
              DaggerApplicationComponent.this.mapSourceControllerProvider,
              DaggerApplicationComponent.this.offlineTileCacheLoaderProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider,
              DaggerApplicationComponent.this.mapApplicationProvider);
      this.searchResultDataProvider =
          DoubleCheck.provider(
              SearchResultDataProvider_Factory.create(
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  elevationLookupProvider,
                  mainActivityProvider,
                  mapInteractionControllerProvider));
      // ActiveTrack is memoized and fed into TrackDataProvider, so it has to be assigned before
      // that provider. It uses the unscoped line-manager provider.
      this.activeTrackProvider =
          DoubleCheck.provider(
              ActiveTrack_Factory.create(
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  provideCustomLineManagerProvider,
                  DaggerApplicationComponent.this.locationsProviderUtilsProvider,
                  mainActivityProvider,
                  DaggerApplicationComponent.this.trackRecordingControllerProvider));
      // TrackDataProvider is memoized and includes the active track. TrackCroppingLine reads this
      // same instance through both its constructor path and its field path.
      this.trackDataProvider =
          DoubleCheck.provider(
              TrackDataProvider_Factory.create(
                  mainActivityProvider,
                  DaggerApplicationComponent.this.locationsProviderUtilsProvider,
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  mainActivityProvider,
                  mapInteractionControllerProvider,
                  DaggerApplicationComponent.this.trackRecordingControllerProvider,
                  activeTrackProvider));
      // The waypoint data provider receives a new WaypointCluster_Factory created inline, plus
      // settings and the interaction controller.
      this.waypointDataProvider =
          DoubleCheck.provider(
              WaypointDataProvider_Factory.create(
                  mainActivityProvider,
                  DaggerApplicationComponent.this.mapApplicationProvider,
                  DaggerApplicationComponent.this.locationsProviderUtilsProvider,
                  mainActivityProvider,
                  mapInteractionControllerProvider,
                  DaggerApplicationComponent.this.settingsControllerProvider,
                  WaypointCluster_Factory.create()));
      // Unscoped. Each get() wraps lookups from elevationLookupProvider; RoutePlanningLine gets
      // this provider for both its constructor and field paths.
      this.elevationLookupAsyncTaskProvider =
          ElevationLookupAsyncTask_Factory.create(elevationLookupProvider);
      // The router provider is unscoped and goes only into RouteCalculatorAsyncTask_Factory. Each
      // calculator task built through it calls the module's router method again.
      this.provideValhallaRouterProvider =
          MainActivityModule_ProvideValhallaRouterFactory.create(mainActivityModuleParam);
      this.routeCalculatorAsyncTaskProvider =
          RouteCalculatorAsyncTask_Factory.create(provideValhallaRouterProvider);
      // Route annotation factory built with a new RoutePlanningLineSegment_Factory, just as the
      // area version uses PlanningLineSegment_Factory.
      this.routePlanningLineAnnotationFactoryProvider =
          RoutePlanningLineAnnotationFactory_Factory.create(
              DaggerApplicationComponent.this.mapApplicationProvider,
              RoutePlanningLineSegment_Factory.create());
      // Takes the same argument list as the polygon manager, including the symbol-manager provider
      // twice, and is also unscoped.
      this.segmentedLineManagerProvider =
          SegmentedLineManager_Factory.create(
              provideCustomFillManagerProvider,
              provideCustomLineManagerProvider,
              provideCustomSymbolManagerProvider,
              provideCustomSymbolManagerProvider,
              segmentedLineProvider);
      // RoutePlanningLine is unscoped and takes seven providers. RoutePlanningBehavior receives
      // this provider and can obtain lines from it on demand.
      this.routePlanningLineProvider =
          RoutePlanningLine_Factory.create(
              provideMapboxMapProvider,
              elevationLookupAsyncTaskProvider,
              DaggerApplicationComponent.this.httpUtilsProvider,
              routeCalculatorAsyncTaskProvider,
              routePlanningLineAnnotationFactoryProvider,
              segmentedLineManagerProvider,
              DaggerApplicationComponent.this.threadPoolExecutorsProvider);
      // Constructor path for TrackCroppingLine, handed to TrackCroppingBehavior.
      // inject(TrackCroppingLine) fills the same kinds of members on an instance that already
      // exists.
      this.trackCroppingLineProvider =
          TrackCroppingLine_Factory.create(
              DaggerApplicationComponent.this.mapApplicationProvider,
              provideCustomLineManagerProvider,
              DaggerApplicationComponent.this.locationsProviderUtilsProvider,
              trackDataProvider);
    }

    /**
     * Each call creates a new search subcomponent nested in this activity subcomponent. A null
     * module throws NullPointerException.
     */
    @Override
    public SearchFragmentSubcomponent searchFragmentSubcomponent(SearchFragmentModule searchFragmentModule) {
      Preconditions.checkNotNull(searchFragmentModule);
      return new SearchFragmentSubcomponentImpl(searchFragmentModule);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
      injectAccountFragment(accountFragment);
    }

    @Override
    public void inject(AreaPlanningBehavior areaPlanningBehavior) {
      injectAreaPlanningBehavior(areaPlanningBehavior);
    }

    @Override
    public void inject(AreaPlanningLine areaPlanningLine) {
      injectAreaPlanningLine(areaPlanningLine);
    }

    @Override
    public void inject(PlanningLineSegment planningLineSegment) {
      // This class doesn't need injection
    }

    @Override
    public void inject(DownloadCenterFragment downloadCenterFragment) {
      injectDownloadCenterFragment(downloadCenterFragment);
    }

    @Override
    public void inject(DownloadMapBehavior behavior) {
      injectDownloadMapBehavior(behavior);
    }

    @Override
    public void inject(ElementPageFragment elementPageFragment) {
      injectElementPageFragment(elementPageFragment);
    }

    @Override
    public void inject(ElementStatsFragment elementStatsFragment) {
      injectElementStatsFragment(elementStatsFragment);
    }

    @Override
    public void inject(FeedbackDialog fragment) {
      injectFeedbackDialog(fragment);
    }

    @Override
    public void inject(GpsStatusFragment gpsStatusFragment) {
      injectGpsStatusFragment(gpsStatusFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(MainMapBehavior mainMapBehavior) {
      injectMainMapBehavior(mainMapBehavior);
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    @Override
    public void inject(MapInfoFragment mapInfoFragment) {
      injectMapInfoFragment(mapInfoFragment);
    }

    @Override
    public void inject(MapInfoListAdapter mapInfoListAdapter) {
      injectMapInfoListAdapter(mapInfoListAdapter);
    }

    @Override
    public void inject(MapMenuFragment mapMenuFragment) {
      injectMapMenuFragment(mapMenuFragment);
    }

    @Override
    public void inject(PreferenceListFragment preferenceListFragment) {
      injectPreferenceListFragment(preferenceListFragment);
    }

    @Override
    public void inject(RelatedHikeElementRowDefinition relatedHikeElementRowDefinition) {
      injectRelatedHikeElementRowDefinition(relatedHikeElementRowDefinition);
    }

    @Override
    public void inject(RoutePlanningBehavior routePlanningBehavior) {
      injectRoutePlanningBehavior(routePlanningBehavior);
    }

    @Override
    public void inject(RoutePlanningLine routePlanningLine) {
      injectRoutePlanningLine(routePlanningLine);
    }

    @Override
    public void inject(RoutePlanningLineSegment routePlanningLineSegment) {
      // This class doesn't need injection
    }

    @Override
    public void inject(RouteDetails routeDetails) {
      injectRouteDetails(routeDetails);
    }

    @Override
    public void inject(TurnByTurnRoutingBehavior turnByTurnRoutingBehavior) {
      injectTurnByTurnRoutingBehavior(turnByTurnRoutingBehavior);
    }

    @Override
    public void inject(TrackCroppingBehavior trackCroppingBehavior) {
      injectTrackCroppingBehavior(trackCroppingBehavior);
    }

    @Override
    public void inject(TrackCroppingLine trackCroppingLine) {
      injectTrackCroppingLine(trackCroppingLine);
    }

    @Override
    public void inject(TripComputer tripComputer) {
      injectTripComputer(tripComputer);
    }

    @Override
    public void inject(WaypointMarkingBehavior waypointMarkingBehavior) {
      injectWaypointMarkingBehavior(waypointMarkingBehavior);
    }

    @Override
    public void inject(WhatsNewDialog whatsNewDialog) {
      injectWhatsNewDialog(whatsNewDialog);
    }

    /**
     * Each call creates and field-injects a new ElevationLookup. RoutePlanningBehavior and
     * WaypointMarkingBehavior each call it during injection, so they never share a lookup.
     */
    public final ElevationLookup newElevationLookup() {
      return injectElevationLookup(ElevationLookup_Factory.newInstance());
    }

    /**
     * Builds a new ImmutableMap and ViewModelFactory on every call. The map pairs each of three
     * view model classes with its unscoped provider, for example ElementStatsViewModel.class with
     * elementStatsViewModelProvider. The raw cast drops the generic types so the map can be passed
     * as is, and Guava rejects duplicate keys with IllegalArgumentException.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory((ImmutableMap) ImmutableMap.of(ElementPageViewModel.class, elementPageViewModelProvider, ElementStatsViewModel.class, elementStatsViewModelProvider, ElementViewModel.class, elementViewModelProvider));
    }

    /**
     * The fragment receives the shared application and analytics, plus this subcomponent's
     * MainActivity.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      AccountFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      AccountFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      return instance;
    }

    /**
     * The behavior gets the unscoped AreaPlanningLine provider rather than one line, so each get()
     * it makes yields another area planning line.
     */
    private AreaPlanningBehavior injectAreaPlanningBehavior(AreaPlanningBehavior instance) {
      AreaPlanningBehavior_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      AreaPlanningBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      AreaPlanningBehavior_MembersInjector.injectAreaPlanningLineProvider(instance, areaPlanningLineProvider );
      AreaPlanningBehavior_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      AreaPlanningBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      return instance;
    }

    /**
     * The PlanningLine injector sets the map first, then the area injector sets the remaining
     * members. The annotation factory and the polygon manager are created fresh for each injected
     * line by the helper methods below, not taken from the Provider fields.
     */
    private AreaPlanningLine injectAreaPlanningLine(AreaPlanningLine instance) {
      PlanningLine_MembersInjector.injectMapboxMap(instance, provideMapboxMapProvider.get() );
      AreaPlanningLine_MembersInjector.injectAreaPlanningLineAnnotationFactory(instance, areaPlanningLineAnnotationFactory());
      AreaPlanningLine_MembersInjector.injectPolygonSegmentedLineManager(instance, polygonSegmentedLineManager());
      return instance;
    }

    /**
     * Creates the area annotation factory with its no-argument method and then fills its members.
     * Each call returns a new instance.
     */
    private AreaPlanningLineAnnotationFactory areaPlanningLineAnnotationFactory() {
      return injectAreaPlanningLineAnnotationFactory(AreaPlanningLineAnnotationFactory_Factory.newInstance());
    }

    /**
     * Calls the module's static provide methods directly: fill, line, then symbol twice. It
     * constructs the polygon manager from them and then sets its segmented line provider. Each
     * call returns a new manager.
     */
    private PolygonSegmentedLineManager polygonSegmentedLineManager() {
      return injectPolygonSegmentedLineManager(PolygonSegmentedLineManager_Factory.newInstance(MainActivityModule_ProvideCustomFillManagerFactory.provideCustomFillManager(mainActivityModule), MainActivityModule_ProvideCustomLineManagerFactory.provideCustomLineManager(mainActivityModule), MainActivityModule_ProvideCustomSymbolManagerFactory.provideCustomSymbolManager(mainActivityModule), MainActivityModule_ProvideCustomSymbolManagerFactory.provideCustomSymbolManager(mainActivityModule)));
    }

    private DownloadCenterFragment injectDownloadCenterFragment(
        DownloadCenterFragment instance) {
      DownloadCenterFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      DownloadCenterFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      return instance;
    }

    /**
     * The fill and circle manager providers are handed over as providers, not instances, so the
     * behavior gets another module result on each get(). The download data provider, by contrast,
     * is the memoized instance.
     */
    private DownloadMapBehavior injectDownloadMapBehavior(DownloadMapBehavior instance) {
      DownloadMapBehavior_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      DownloadMapBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      DownloadMapBehavior_MembersInjector.injectCustomFillManagerProvider(instance, provideCustomFillManagerProvider );
      DownloadMapBehavior_MembersInjector.injectCustomCircleManagerProvider(instance, provideCustomCircleManagerProvider );
      DownloadMapBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      DownloadMapBehavior_MembersInjector.injectMapDownloadDataProvider(instance, mapDownloadDataProvider.get() );
      DownloadMapBehavior_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      DownloadMapBehavior_MembersInjector.injectFileUtil(instance, DaggerApplicationComponent.this.fileUtilProvider.get() );
      return instance;
    }

    private ElementPageFragment injectElementPageFragment(ElementPageFragment instance) {
      ElementPageFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      ElementPageFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      ElementPageFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      // The view model factory comes from viewModelFactory(), so each fragment gets its own map,
      // but the providers in it are the subcomponent's fields.
      ElementPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ElementStatsFragment injectElementStatsFragment(ElementStatsFragment instance) {
      ElementStatsFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      ElementStatsFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      ElementStatsFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      ElementStatsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
      FeedbackDialog_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      FeedbackDialog_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      FeedbackDialog_MembersInjector.injectMapApplication(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      return instance;
    }

    private GpsStatusFragment injectGpsStatusFragment(GpsStatusFragment instance) {
      GpsStatusFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      GpsStatusFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      GpsStatusFragment_MembersInjector.injectCoordinateUtil(instance, DaggerApplicationComponent.this.coordinateUtilProvider.get() );
      GpsStatusFragment_MembersInjector.injectCustomGpsProvider(instance, DaggerApplicationComponent.this.customGpsProvider.get() );
      GpsStatusFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      GpsStatusFragment_MembersInjector.injectTrackRecordingController(instance, DaggerApplicationComponent.this.trackRecordingControllerProvider.get() );
      return instance;
    }

    /**
     * Sets 15 members. GaiaLinkResolver and LocalNotificationProvider come from memoized outer
     * providers and are built on this first get() if no one has built them earlier. Query tasks
     * are passed as a provider and FileImporter as a Lazy.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectAccountController(instance, DaggerApplicationComponent.this.accountControllerProvider.get() );
      MainActivity_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      MainActivity_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      MainActivity_MembersInjector.injectCameraController(instance, cameraControllerProvider.get() );
      MainActivity_MembersInjector.injectGaiaCloudNotificationProvider(instance, DaggerApplicationComponent.this.gaiaCloudNotificationProvider.get() );
      MainActivity_MembersInjector.injectGaiaLinkResolver(instance, DaggerApplicationComponent.this.gaiaLinkResolverProvider.get() );
      MainActivity_MembersInjector.injectHttpUtils(instance, DaggerApplicationComponent.this.httpUtilsProvider.get() );
      MainActivity_MembersInjector.injectLocalNotificationProvider(instance, DaggerApplicationComponent.this.localNotificationProvider.get() );
      MainActivity_MembersInjector.injectQuerySearchAsyncTaskProvider(instance, querySearchAsyncTaskProvider );
      MainActivity_MembersInjector.injectSearchAdapter(instance, provideSearchListViewAdapterProvider.get() );
      MainActivity_MembersInjector.injectSearchRepository(instance, DaggerApplicationComponent.this.searchRepositoryProvider.get() );
      MainActivity_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      // DoubleCheck.lazy builds at most one FileImporter per call of this injector, and only when
      // the activity first uses it.
      MainActivity_MembersInjector.injectFileImporter(instance, DoubleCheck.lazy(fileImporterProvider) );
      MainActivity_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      MainActivity_MembersInjector.injectFreeAccountRouting(instance, DaggerApplicationComponent.this.freeAccountRoutingProvider.get() );
      return instance;
    }

    /**
     * Sets 21 members, mixing application singletons with this subcomponent's memoized data
     * providers, camera and interaction controller, so all of them refer to the same per-activity
     * objects.
     */
    private MainMapBehavior injectMainMapBehavior(MainMapBehavior instance) {
      MainMapBehavior_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      MainMapBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      MainMapBehavior_MembersInjector.injectAreaDataProvider(instance, areaDataProvider.get() );
      MainMapBehavior_MembersInjector.injectCameraController(instance, cameraControllerProvider.get() );
      MainMapBehavior_MembersInjector.injectCompassProvider(instance, DaggerApplicationComponent.this.compassProvider.get() );
      MainMapBehavior_MembersInjector.injectGpsProvider(instance, DaggerApplicationComponent.this.customGpsProvider.get() );
      MainMapBehavior_MembersInjector.injectKnownRouteDataProvider(instance, knownRouteDataProvider.get() );
      MainMapBehavior_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      MainMapBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      MainMapBehavior_MembersInjector.injectMapInteractionController(instance, mapInteractionControllerProvider.get() );
      MainMapBehavior_MembersInjector.injectMapSourceController(instance, DaggerApplicationComponent.this.mapSourceControllerProvider.get() );
      MainMapBehavior_MembersInjector.injectMapStyleInteractionHandler(instance, mapStyleInteractionHandlerProvider.get() );
      MainMapBehavior_MembersInjector.injectMyLocationDataProvider(instance, myLocationDataProvider.get() );
      MainMapBehavior_MembersInjector.injectRouteDataProvider(instance, routeDataProvider.get() );
      MainMapBehavior_MembersInjector.injectResultSearchProvider(instance, DaggerApplicationComponent.this.resultSearchProvider.get() );
      MainMapBehavior_MembersInjector.injectSearchResultDataProvider(instance, searchResultDataProvider.get() );
      MainMapBehavior_MembersInjector.injectTrackDataProvider(instance, trackDataProvider.get() );
      MainMapBehavior_MembersInjector.injectTrackRecordingController(instance, DaggerApplicationComponent.this.trackRecordingControllerProvider.get() );
      MainMapBehavior_MembersInjector.injectWaypointDataProvider(instance, waypointDataProvider.get() );
      MainMapBehavior_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      MainMapBehavior_MembersInjector.injectSubscriptionController(instance, DaggerApplicationComponent.this.subscriptionControllerProvider.get() );
      return instance;
    }

    private MapFragment injectMapFragment(MapFragment instance) {
      MapFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      MapFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      MapFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      return instance;
    }

    private MapInfoFragment injectMapInfoFragment(MapInfoFragment instance) {
      MapInfoFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      return instance;
    }

    private MapInfoListAdapter injectMapInfoListAdapter(MapInfoListAdapter instance) {
      MapInfoListAdapter_MembersInjector.injectMapSourceController(instance, DaggerApplicationComponent.this.mapSourceControllerProvider.get() );
      return instance;
    }

    private MapMenuFragment injectMapMenuFragment(MapMenuFragment instance) {
      MapMenuFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      MapMenuFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      MapMenuFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      MapMenuFragment_MembersInjector.injectMapSourceController(instance, DaggerApplicationComponent.this.mapSourceControllerProvider.get() );
      MapMenuFragment_MembersInjector.injectMapsProviderUtils(instance, DaggerApplicationComponent.this.mapsProviderUtilsProvider.get() );
      MapMenuFragment_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      MapMenuFragment_MembersInjector.injectMapUsageReporter(instance, DaggerApplicationComponent.this.mapUsageReporterProvider.get() );
      MapMenuFragment_MembersInjector.injectSubscriptionController(instance, DaggerApplicationComponent.this.subscriptionControllerProvider.get() );
      return instance;
    }

    /**
     * The preference screen pulls twelve members, all memoized application singletons except
     * MainActivity.
     */
    private PreferenceListFragment injectPreferenceListFragment(
        PreferenceListFragment instance) {
      PreferenceListFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      PreferenceListFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      PreferenceListFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      PreferenceListFragment_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      PreferenceListFragment_MembersInjector.injectFileUtil(instance, DaggerApplicationComponent.this.fileUtilProvider.get() );
      PreferenceListFragment_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      PreferenceListFragment_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      PreferenceListFragment_MembersInjector.injectAccountController(instance, DaggerApplicationComponent.this.accountControllerProvider.get() );
      PreferenceListFragment_MembersInjector.injectMapsProviderUtils(instance, DaggerApplicationComponent.this.mapsProviderUtilsProvider.get() );
      PreferenceListFragment_MembersInjector.injectMapSourceController(instance, DaggerApplicationComponent.this.mapSourceControllerProvider.get() );
      PreferenceListFragment_MembersInjector.injectSubscriptionController(instance, DaggerApplicationComponent.this.subscriptionControllerProvider.get() );
      PreferenceListFragment_MembersInjector.injectTurnByTurnRoutingFeature(instance, DaggerApplicationComponent.this.turnByTurnRoutingFeatureProvider.get() );
      return instance;
    }

    /**
     * The delete and save task providers are passed themselves rather than tasks. Each get() on
     * them from the row definition yields a new task.
     */
    private RelatedHikeElementRowDefinition injectRelatedHikeElementRowDefinition(
        RelatedHikeElementRowDefinition instance) {
      RelatedHikeElementRowDefinition_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      RelatedHikeElementRowDefinition_MembersInjector.injectDeleteElementModelAsyncTaskProvider(instance, deleteElementModelAsyncTaskProvider );
      RelatedHikeElementRowDefinition_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      RelatedHikeElementRowDefinition_MembersInjector.injectSaveElementModelAsyncTaskProvider(instance, saveElementModelAsyncTaskProvider );
      RelatedHikeElementRowDefinition_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      RelatedHikeElementRowDefinition_MembersInjector.injectSubscriptionController(instance, DaggerApplicationComponent.this.subscriptionControllerProvider.get() );
      return instance;
    }

    /**
     * Receives a lookup from newElevationLookup(), not shared with any other behavior, and the
     * unscoped RoutePlanningLine provider.
     */
    private RoutePlanningBehavior injectRoutePlanningBehavior(RoutePlanningBehavior instance) {
      RoutePlanningBehavior_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      RoutePlanningBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      RoutePlanningBehavior_MembersInjector.injectElevationLookup(instance, newElevationLookup());
      RoutePlanningBehavior_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      RoutePlanningBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      RoutePlanningBehavior_MembersInjector.injectRoutePlanningLineProvider(instance, routePlanningLineProvider );
      RoutePlanningBehavior_MembersInjector.injectHttpUtils(instance, DaggerApplicationComponent.this.httpUtilsProvider.get() );
      RoutePlanningBehavior_MembersInjector.injectTrackDirectionDownloader(instance, DaggerApplicationComponent.this.trackDirectionDownloaderProvider.get() );
      RoutePlanningBehavior_MembersInjector.injectTurnByTurnRoutingFeature(instance, DaggerApplicationComponent.this.turnByTurnRoutingFeatureProvider.get() );
      return instance;
    }

    /**
     * Mirrors the constructor path of routePlanningLineProvider, except that the annotation
     * factory and segmented line manager are built fresh by helper methods. The PlanningLine
     * injector sets the map first.
     */
    private RoutePlanningLine injectRoutePlanningLine(RoutePlanningLine instance) {
      PlanningLine_MembersInjector.injectMapboxMap(instance, provideMapboxMapProvider.get() );
      RoutePlanningLine_MembersInjector.injectElevationLookupProvider(instance, elevationLookupAsyncTaskProvider );
      RoutePlanningLine_MembersInjector.injectHttpUtils(instance, DaggerApplicationComponent.this.httpUtilsProvider.get() );
      RoutePlanningLine_MembersInjector.injectRouteCalculatorProvider(instance, routeCalculatorAsyncTaskProvider );
      RoutePlanningLine_MembersInjector.injectRoutePlanningLineAnnotationFactory(instance, routePlanningLineAnnotationFactory());
      RoutePlanningLine_MembersInjector.injectSegmentedLineManager(instance, segmentedLineManager());
      RoutePlanningLine_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      return instance;
    }

    /**
     * Creates the route annotation factory with its no-argument method and then fills its members.
     * Each call returns a new instance.
     */
    private RoutePlanningLineAnnotationFactory routePlanningLineAnnotationFactory() {
      return injectRoutePlanningLineAnnotationFactory(RoutePlanningLineAnnotationFactory_Factory.newInstance());
    }

    /**
     * Same direct module calls as polygonSegmentedLineManager, with the symbol manager again in
     * the last two positions. Each call returns a new manager whose segmented line provider is
     * then set.
     */
    private SegmentedLineManager segmentedLineManager() {
      return injectSegmentedLineManager(SegmentedLineManager_Factory.newInstance(MainActivityModule_ProvideCustomFillManagerFactory.provideCustomFillManager(mainActivityModule), MainActivityModule_ProvideCustomLineManagerFactory.provideCustomLineManager(mainActivityModule), MainActivityModule_ProvideCustomSymbolManagerFactory.provideCustomSymbolManager(mainActivityModule), MainActivityModule_ProvideCustomSymbolManagerFactory.provideCustomSymbolManager(mainActivityModule)));
    }

    private RouteDetails injectRouteDetails(RouteDetails instance) {
      RouteDetails_MembersInjector.injectTrackDirectionDownloader(instance, DaggerApplicationComponent.this.trackDirectionDownloaderProvider.get() );
      RouteDetails_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      RouteDetails_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      RouteDetails_MembersInjector.injectTurnByTurnRoutingFeature(instance, DaggerApplicationComponent.this.turnByTurnRoutingFeatureProvider.get() );
      return instance;
    }

    /**
     * Builds a new routing view model, with a new controller, for each injection, while the
     * location data provider and the outer singletons are shared.
     */
    private TurnByTurnRoutingBehavior injectTurnByTurnRoutingBehavior(
        TurnByTurnRoutingBehavior instance) {
      TurnByTurnRoutingBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      TurnByTurnRoutingBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      TurnByTurnRoutingBehavior_MembersInjector.injectRoutingViewModel(instance, turnByTurnRoutingViewModel());
      TurnByTurnRoutingBehavior_MembersInjector.injectMyLocationDataProvider(instance, myLocationDataProvider.get() );
      TurnByTurnRoutingBehavior_MembersInjector.injectMapSourceController(instance, DaggerApplicationComponent.this.mapSourceControllerProvider.get() );
      TurnByTurnRoutingBehavior_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      TurnByTurnRoutingBehavior_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      TurnByTurnRoutingBehavior_MembersInjector.injectTrackRecordingController(instance, DaggerApplicationComponent.this.trackRecordingControllerProvider.get() );
      return instance;
    }

    /**
     * Builds the controller first because the view model's factory method takes it as its
     * argument; then the view model's own members are filled.
     */
    private TurnByTurnRoutingViewModel turnByTurnRoutingViewModel() {
      return injectTurnByTurnRoutingViewModel(TurnByTurnRoutingViewModel_Factory.newInstance(turnByTurnRoutingController()));
    }

    /**
     * Creates a controller with its no-argument method, then sets GPS and raw SharedPreferences on
     * it.
     */
    private TurnByTurnRoutingController turnByTurnRoutingController() {
      return injectTurnByTurnRoutingController(TurnByTurnRoutingController_Factory.newInstance());
    }

    private TrackCroppingBehavior injectTrackCroppingBehavior(TrackCroppingBehavior instance) {
      TrackCroppingBehavior_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      TrackCroppingBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      TrackCroppingBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      TrackCroppingBehavior_MembersInjector.injectTrackCroppingLineProvider(instance, trackCroppingLineProvider );
      return instance;
    }

    /**
     * The line manager comes from a direct call to the module's static method rather than from
     * provideCustomLineManagerProvider. The track data provider is the memoized per-activity
     * instance.
     */
    private TrackCroppingLine injectTrackCroppingLine(TrackCroppingLine instance) {
      TrackCroppingLine_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      TrackCroppingLine_MembersInjector.injectLineManager(instance, MainActivityModule_ProvideCustomLineManagerFactory.provideCustomLineManager(mainActivityModule));
      TrackCroppingLine_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      TrackCroppingLine_MembersInjector.injectTrackDataProvider(instance, trackDataProvider.get() );
      return instance;
    }

    private TripComputer injectTripComputer(TripComputer instance) {
      TripComputer_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      TripComputer_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      TripComputer_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      TripComputer_MembersInjector.injectTrackRecordingController(instance, DaggerApplicationComponent.this.trackRecordingControllerProvider.get() );
      return instance;
    }

    /**
     * Takes the unscoped symbol-manager provider itself and a lookup from newElevationLookup(),
     * alongside CoordinateUtil and track recording.
     */
    private WaypointMarkingBehavior injectWaypointMarkingBehavior(WaypointMarkingBehavior instance) {
      WaypointMarkingBehavior_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      WaypointMarkingBehavior_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      WaypointMarkingBehavior_MembersInjector.injectCoordinateUtil(instance, DaggerApplicationComponent.this.coordinateUtilProvider.get() );
      WaypointMarkingBehavior_MembersInjector.injectCustomSymbolManagerProvider(instance, provideCustomSymbolManagerProvider );
      WaypointMarkingBehavior_MembersInjector.injectElevationLookup(instance, newElevationLookup());
      WaypointMarkingBehavior_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      WaypointMarkingBehavior_MembersInjector.injectTrackRecordingController(instance, DaggerApplicationComponent.this.trackRecordingControllerProvider.get() );
      return instance;
    }

    private WhatsNewDialog injectWhatsNewDialog(WhatsNewDialog instance) {
      WhatsNewDialog_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
      WhatsNewDialog_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
      WhatsNewDialog_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      return instance;
    }

    /**
     * The shared PlanningLineAnnotationFactory injector sets the application first. Then the area
     * injector receives a new PlanningLineSegment_Factory, used as the provider of segments.
     */
    private AreaPlanningLineAnnotationFactory injectAreaPlanningLineAnnotationFactory(
        AreaPlanningLineAnnotationFactory instance) {
      PlanningLineAnnotationFactory_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      AreaPlanningLineAnnotationFactory_MembersInjector.injectPlanningLineSegmentProvider(instance, PlanningLineSegment_Factory.create());
      return instance;
    }

    /**
     * Sets only the segmented line provider, through SegmentedLineManager's injector. The polygon
     * manager's other parts were supplied through its constructor.
     */
    private PolygonSegmentedLineManager injectPolygonSegmentedLineManager(
        PolygonSegmentedLineManager instance) {
      SegmentedLineManager_MembersInjector.injectSegmentedLineProvider(instance, segmentedLineProvider);
      return instance;
    }

    /**
     * Field-injection counterpart of ElevationLookup_Factory.create, with the same seven memoized
     * outer dependencies.
     */
    private ElevationLookup injectElevationLookup(ElevationLookup instance) {
      ElevationLookup_MembersInjector.injectHttpUtils(instance, DaggerApplicationComponent.this.httpUtilsProvider.get() );
      ElevationLookup_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      ElevationLookup_MembersInjector.injectMapsProviderUtils(instance, DaggerApplicationComponent.this.mapsProviderUtilsProvider.get() );
      ElevationLookup_MembersInjector.injectMapSourceController(instance, DaggerApplicationComponent.this.mapSourceControllerProvider.get() );
      ElevationLookup_MembersInjector.injectOfflineTileCacheLoader(instance, DaggerApplicationComponent.this.offlineTileCacheLoaderProvider.get() );
      ElevationLookup_MembersInjector.injectThreadPoolExecutors(instance, DaggerApplicationComponent.this.threadPoolExecutorsProvider.get() );
      ElevationLookup_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      return instance;
    }

    private RoutePlanningLineAnnotationFactory injectRoutePlanningLineAnnotationFactory(
        RoutePlanningLineAnnotationFactory instance) {
      PlanningLineAnnotationFactory_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      RoutePlanningLineAnnotationFactory_MembersInjector.injectRoutePlanningLineSegmentProvider(instance, RoutePlanningLineSegment_Factory.create());
      return instance;
    }

    private SegmentedLineManager injectSegmentedLineManager(SegmentedLineManager instance) {
      SegmentedLineManager_MembersInjector.injectSegmentedLineProvider(instance, segmentedLineProvider);
      return instance;
    }

    /**
     * Receives the raw SharedPreferences singleton directly rather than SettingsController,
     * together with the shared GPS provider.
     */
    private TurnByTurnRoutingController injectTurnByTurnRoutingController(
        TurnByTurnRoutingController instance) {
      TurnByTurnRoutingController_MembersInjector.injectCustomGpsProvider(instance, DaggerApplicationComponent.this.customGpsProvider.get() );
      TurnByTurnRoutingController_MembersInjector.injectSharedPreferences(instance, DaggerApplicationComponent.this.sharedPreferencesProvider.get() );
      return instance;
    }

    /**
     * Fills the routing view model with the shared locations, settings and application after it
     * has been built around its new controller.
     */
    private TurnByTurnRoutingViewModel injectTurnByTurnRoutingViewModel(
        TurnByTurnRoutingViewModel instance) {
      TurnByTurnRoutingViewModel_MembersInjector.injectLocationsProviderUtils(instance, DaggerApplicationComponent.this.locationsProviderUtilsProvider.get() );
      TurnByTurnRoutingViewModel_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
      TurnByTurnRoutingViewModel_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
      return instance;
    }

    /**
     * Nested in the activity subcomponent, so it reaches three levels: its own search providers,
     * the activity's task and view model providers, and the application singletons.
     */
    public final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
      public Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider;

      public Provider<HikeSearchResultsAdapter> hikeSearchResultsAdapterProvider;

      public Provider<RecentSearchesAdapter> recentSearchesAdapterProvider;

      public Provider<SearchViewModel> searchViewModelProvider;

      /**
       * The module parameter is handed only to initialize; every provider built there comes from
       * the enclosing components.
       */
      public SearchFragmentSubcomponentImpl(SearchFragmentModule searchFragmentModuleParam) {
        initialize(searchFragmentModuleParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SearchFragmentModule searchFragmentModuleParam) {
        // Category search adapter is unscoped and needs only AnalyticsController, so each get()
        // builds another adapter.
        this.categorySearchResultsAdapterProvider =
            CategorySearchResultsAdapter_Factory.create(
                DaggerApplicationComponent.this.analyticsControllerProvider);
        // The hike results adapter takes the activity's delete and save task providers, so search
        // results share task creation with the element screens.
        this.hikeSearchResultsAdapterProvider =
            HikeSearchResultsAdapter_Factory.create(
                DaggerApplicationComponent.this.analyticsControllerProvider,
                deleteElementModelAsyncTaskProvider,
                DaggerApplicationComponent.this.locationsProviderUtilsProvider,
                saveElementModelAsyncTaskProvider,
                DaggerApplicationComponent.this.threadPoolExecutorsProvider,
                DaggerApplicationComponent.this.subscriptionControllerProvider);
        this.recentSearchesAdapterProvider =
            RecentSearchesAdapter_Factory.create(DaggerApplicationComponent.this.analyticsControllerProvider);
        // SearchViewModel is unscoped. It takes the three adapter providers plus the shared
        // repository, settings and thread pools.
        this.searchViewModelProvider =
            SearchViewModel_Factory.create(
                categorySearchResultsAdapterProvider,
                hikeSearchResultsAdapterProvider,
                recentSearchesAdapterProvider,
                DaggerApplicationComponent.this.searchRepositoryProvider,
                DaggerApplicationComponent.this.settingsControllerProvider,
                DaggerApplicationComponent.this.threadPoolExecutorsProvider);
      }

      /**
       * Like viewModelFactory() but with a fourth entry for SearchViewModel. The first three
       * providers are read from the enclosing activity subcomponent, and a new map and factory are
       * created on every call.
       */
      public final ViewModelFactory searchViewModelFactory() {
        return new ViewModelFactory((ImmutableMap) ImmutableMap.of(ElementPageViewModel.class, elementPageViewModelProvider, ElementStatsViewModel.class, elementStatsViewModelProvider, ElementViewModel.class, elementViewModelProvider, SearchViewModel.class, searchViewModelProvider));
      }

      @Override
      public void inject(CategorySearchFragment categorySearchFragment) {
        injectCategorySearchFragment(categorySearchFragment);
      }

      @Override
      public void inject(SearchCategoriesFragment searchCategoriesFragment) {
        injectSearchCategoriesFragment(searchCategoriesFragment);
      }

      @Override
      public void inject(SearchFiltersFragment searchFiltersFragment) {
        injectSearchFiltersFragment(searchFiltersFragment);
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }

      @Override
      public void inject(SearchListViewAdapter searchListViewAdapter) {
        injectSearchListViewAdapter(searchListViewAdapter);
      }

      /**
       * CategorySearchFragment gets no members set; the instance is returned as passed.
       */
      private CategorySearchFragment injectCategorySearchFragment(
          CategorySearchFragment instance) {
        return instance;
      }

      private SearchCategoriesFragment injectSearchCategoriesFragment(
          SearchCategoriesFragment instance) {
        SearchCategoriesFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
        // Each fragment gets a freshly built search view model factory, which can also create the
        // element view models.
        SearchCategoriesFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
        return instance;
      }

      private SearchFiltersFragment injectSearchFiltersFragment(SearchFiltersFragment instance) {
        SearchFiltersFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
        SearchFiltersFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
        SearchFiltersFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
        SearchFiltersFragment_MembersInjector.injectSettingsController(instance, DaggerApplicationComponent.this.settingsControllerProvider.get() );
        SearchFiltersFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
        return instance;
      }

      private SearchFragment injectSearchFragment(SearchFragment instance) {
        SearchFragment_MembersInjector.injectAnalyticsController(instance, DaggerApplicationComponent.this.analyticsControllerProvider.get() );
        SearchFragment_MembersInjector.injectApp(instance, DaggerApplicationComponent.this.mapApplicationProvider.get() );
        SearchFragment_MembersInjector.injectMainActivity(instance, mainActivityProvider.get() );
        SearchFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
        return instance;
      }

      /**
       * Only the application-wide SearchRepository is set on the adapter.
       */
      private SearchListViewAdapter injectSearchListViewAdapter(SearchListViewAdapter instance) {
        SearchListViewAdapter_MembersInjector.injectSearchRepository(instance, DaggerApplicationComponent.this.searchRepositoryProvider.get() );
        return instance;
      }
    }
  }

  /**
   * Delete-service subcomponent. Being an inner class of the outer component, it reads the shared
   * maps utility directly.
   */
  public final class MapDeleteServiceSubcomponentImpl implements MapDeleteServiceSubcomponent {
    public MapDeleteServiceSubcomponentImpl(
        MapDeleteServiceModule mapDeleteServiceModuleParam) {
    }

    @Override
    public void inject(MapDeleteService mapDeleteService) {
      injectMapDeleteService(mapDeleteService);
    }

    /**
     * Sets the same memoized MapsProviderUtils that the rest of the application uses, so the
     * service works on that shared instance.
     */
    private MapDeleteService injectMapDeleteService(MapDeleteService instance) {
      MapDeleteService_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get() );
      return instance;
    }
  }
}
