/*
 * Holds the application-scope bindings of the app's Hilt singleton component and uses them to fill
 * in objects that the component does not construct itself. The constructor creates one Provider
 * per binding id, mostly through DependencyProvider.create(this, id) or new
 * MapSourceComponent(this, id). Some of these are wrapped in DoubleCheck or SingleCheck so that
 * they hand out one cached instance. The inject methods and the small factory methods call get()
 * on those providers, or call the static module methods for the ObjectMapper, Context and
 * dispatchers, and pass the results to each target's injectors or fields. The activity-retained
 * and service component builders receive this same object, so child components start from these
 * providers. Raw Provider types mean every value is cast where it is used.
 */
package com.dalsatix;

import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import app.data.LocationsDao;
import app.search.CloudSearchProvider;
import app.support2.SettingsStore;
import app.util3.NetworkMonitor;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mapbox.common.module.okhttp.GaiaOkHttpService;
import com.mapbox.common.module.okhttp.GaiaOkHttpService_MembersInjector;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.data.MapPresetSyncable;
import com.dalsatix.data.MapPresetSyncable_MembersInjector;
import com.dalsatix.di.ApplicationModule;
import com.dalsatix.di.ApplicationModule_ProvideDisplayMetricsFactory;
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory;
import com.dalsatix.di.ApplicationModule_ProvideWorkManagerFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.gaiaCloud.GaiaCloudApi;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Folder_MembersInjector;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.Photo_MembersInjector;
import com.dalsatix.locations.Report;
import com.dalsatix.locations.Report_MembersInjector;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.locations.SavedItem_MembersInjector;
import com.dalsatix.locations.SharedFolder;
import com.dalsatix.locations.SharedFolder_MembersInjector;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.locations.TrackWaypointSegmenter;
import com.dalsatix.locations.Track_MembersInjector;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.locations.Waypoint_MembersInjector;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.interaction.PolygonSegmentedLineManager;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader_MembersInjector;
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapDownload_MembersInjector;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapSource_MembersInjector;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel;
import com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel_MembersInjector;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory_Factory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine_Factory;
import com.dalsatix.mapviews.behaviors.AreaPlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.PlanningLineAnnotationFactory_MembersInjector;
import com.dalsatix.mapviews.behaviors.PlanningLine_MembersInjector;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader_Factory;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader_MembersInjector;
import com.dalsatix.notifications.GaiaCloudFolderShareNotification;
import com.dalsatix.notifications.GaiaCloudFolderShareNotification_MembersInjector;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.routing.TurnByTurnRoutingViewModel;
import com.dalsatix.routing.TurnByTurnRoutingViewModel_MembersInjector;
import com.dalsatix.search.AreaSearchProvider;
import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.MapSearchProvider;
import com.dalsatix.search.RouteSearchProvider;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.maps.MapSourceCacheManager;
import com.dalsatix.tutorials.uirefresh.UIRefreshTutorialController_Factory;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.TileUtil;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

import unnamed.DependencyProvider;
import unnamed.MapSourceComponent;

/**
 * Every field is public and final. Builder implementations and provider classes that are handed
 * this object can read any binding directly, and nothing is reassigned after the constructor
 * returns.
 */
public final class ApplicationComponentImpl extends MapApplicationImpl_HiltComponents.SingletonC {
  /**
   * Refers to this same object. The two builder methods pass it on, so child components reach
   * these exact providers rather than a copy of them.
   */
  public final ApplicationComponentImpl selfComponent = this;

  /**
   * Kept so that methods can call ApplicationModule's static provide methods (ObjectMapper,
   * display metrics, WorkManager) at each use instead of storing a provider. Whether repeated
   * calls return a shared object is decided by the module, not here.
   */
  public final ApplicationModule applicationModule;

  /**
   * Supplies the application Context and Application through ApplicationContextModule's static
   * provide methods. Most injections below call provideContext on it again rather than caching the
   * result.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Field names and ids do not line up in general. binding4 is id 4, but
   * analyticsControllerProvider is id 3, accountControllerProvider id 2 and
   * gaiaCloudControllerProvider id 1. A type mismatch between an id and the cast at a use site
   * shows up only as a ClassCastException when that line runs.
   */
  public final Provider binding4;

  public final Provider deviceUtilsProvider;

  public final Provider binding6;

  /**
   * Id 7. Unlike most application bindings, it is resolved eagerly in injectMapApplicationImpl
   * instead of being wrapped in a Lazy there. It is also read by settingsStoreProvider for its
   * SharedPreferences.
   */
  public final Provider settingsControllerProvider;

  public final Provider settingsKeysProvider;

  public final Provider mapApplicationProvider;

  public final Provider binding10;

  public final Provider dataProvidersObjectCacheProvider;

  public final Provider mapStyleUtilsProvider;

  public final Provider binding9;

  public final Provider analyticsControllerProvider;

  public final Provider binding15;

  /**
   * Id 16. Injected as the main coroutine scope into Folder only. The IO scope of id 17 goes to
   * many more targets.
   */
  public final Provider coroutineScopeProvider;

  /**
   * Id 17. The application IO scope. Several targets get it by direct field assignment after their
   * injector calls (MapDownload, MapSource, app.data.Photo) instead of through an injector method.
   */
  public final Provider ioCoroutineScopeProvider;

  public final Provider appAuthControllerProvider;

  public final Provider binding19;

  public final Provider binding18;

  public final Provider binding21;

  public final Provider binding22;

  /**
   * Id 20. Shared by GaiaCloudApi, MapStyleLoader, ValhallaMapTileDownloader, GaiaOkHttpService,
   * GaiaCloudFolderShareNotification and the CloudSearchProvider built for app.data.SavedItem. A
   * change to what id 20 returns affects all of them.
   */
  public final Provider httpUtilsProvider;

  public final Provider binding23;

  /**
   * Id 24. Resolved eagerly into MapApplicationImpl and into every MapStyleLoader built by
   * mapStyleLoader().
   */
  public final Provider serviceKeyProvider;

  public final Provider binding26;

  public final Provider binding27;

  public final Provider subscriptionControllerProvider;

  public final Provider gaiaCloudNotificationProvider;

  public final Provider conversionUtilsProvider;

  public final Provider fileUtilProvider;

  public final Provider trackRecordingControllerProvider;

  public final Provider customGpsProvider;

  public final Provider mainMapProvider;

  public final Provider binding42;

  public final Provider tileUrlCacheProvider;

  public final Provider mapStyleMetadataCacheProvider;

  /**
   * Id 46. Its get() result is cast to kotlin.Lazy, so valhallaMapTileDownloader receives a
   * deferred handle rather than the object behind it.
   */
  public final Provider valhallaJniProvider;

  public final Provider binding47;

  /**
   * Id 48 is one of the SingleCheck bindings. It caches its first result without locking, unlike
   * the DoubleCheck bindings from id 100 onward.
   */
  public final Provider binding48;

  public final Provider routingTileDownloadControllerProvider;

  public final Provider binding49;

  public final Provider mapsProviderUtilsProvider;

  public final Provider mapDownloadControllerProvider;

  public final Provider binding50;

  public final Provider binding51;

  public final Provider mapSourceControllerProvider;

  /**
   * Id 35 is a bare MapSourceComponent with no caching wrapper.
   */
  public final MapSourceComponent binding35;

  public final Provider binding32;

  public final Provider binding31;

  /**
   * Ids 30, 52 and 54 are held as bare MapSourceComponent objects and passed unresolved to
   * LocationsDao. The DAO therefore calls get() on them itself.
   */
  public final MapSourceComponent binding30;

  public final Provider binding53;

  public final MapSourceComponent binding52;

  public final MapSourceComponent binding54;

  public final Provider locationsProviderUtilsProvider;

  public final Provider globalMobilePropertyGroupProvider;

  public final Provider binding56;

  public final Provider downloadStatusControllerProvider;

  public final Provider userNetworkRepositoryProvider;

  public final Provider accountControllerProvider;

  public final Provider photoDownloadManagerProvider;

  public final Provider binding61;

  public final Provider binding62;

  public final Provider binding59;

  public final Provider gaiaCloudControllerProvider;

  /**
   * Id 0. It is one of the six worker assisted-factory providers that injectMapApplicationImpl
   * places in the worker factory map, keyed by worker class name.
   */
  public final Provider gaiaCloudSyncWorker_AssistedFactoryProvider;

  public final Provider mapDeleteWork_AssistedFactoryProvider;

  public final Provider binding65;

  public final Provider mapDownloadWork_AssistedFactoryProvider;

  public final Provider mapSourceDownload_AssistedFactoryProvider;

  public final Provider binding69;

  public final Provider binding68;

  public final Provider missingElevationLookupWorker_AssistedFactoryProvider;

  public final Provider photoDownloadWork_AssistedFactoryProvider;

  public final Provider coordinateSearchProvider;

  public final Provider binding73;

  public final Provider binding74;

  public final Provider binding75;

  public final Provider binding77;

  public final Provider binding76;

  public final Provider binding78;

  public final Provider coordinateUtilProvider;

  public final Provider geocodeSearchProvider;

  public final Provider autocompleteSearchProvider;

  public final Provider threadPoolExecutorsProvider;

  public final Provider binding83;

  public final Provider searchServiceProvider;

  public final Provider waypointSearchProvider;

  public final Provider mapUsageReporterProvider;

  /**
   * Like the other bare MapSourceComponent migration fields (ids 86, 87, 88, 90 and 91), it is
   * wrapped in DoubleCheck.lazy inside injectMapApplicationImpl. The application then sees one
   * value per Lazy even if a bare get() builds a new one each time.
   */
  public final MapSourceComponent mapbox10DatabaseMigrationProvider;

  public final MapSourceComponent rivtIdSharedPreferencesMigrationProvider;

  public final MapSourceComponent trackDirectionsMigrationProvider;

  public final Provider routingControllerProvider;

  public final MapSourceComponent orphanedMapDownloadsMigrationProvider;

  public final MapSourceComponent strictModeManagerProvider;

  public final Provider customGesturePluginProvider;

  public final Provider mapCameraProvider;

  /**
   * Id 94. Passed unresolved into each AreaPlanningLineAnnotationFactory that areaPlanningLine()
   * builds.
   */
  public final MapSourceComponent segmentedLineProvider;

  public final Provider globalStyleManagerProvider;

  public final Provider customAnnotationPluginProvider;

  public final Provider binding98;

  /**
   * Id 97. Passed unresolved into each PolygonSegmentedLineManager that areaPlanningLine() builds.
   */
  public final MapSourceComponent polygonLineProvider;

  public final Provider trackWaypointSegmenterProvider;

  /**
   * Id 100, wrapped in DoubleCheck. Every TurnByTurnRoutingViewModel injected through this
   * component therefore shares one TurnByTurnRoutingController.
   */
  public final Provider turnByTurnRoutingControllerProvider;

  /**
   * Ids 101 to 130 are each wrapped in DoubleCheck in the constructor, except 106. Each therefore
   * returns one instance for the life of this component.
   */
  public final Provider binding101;

  public final Provider binding103;

  public final Provider binding104;

  public final Provider binding105;

  public final MapSourceComponent binding106;

  public final Provider binding102;

  public final Provider binding107;

  public final Provider binding108;

  public final Provider binding109;

  public final Provider binding110;

  public final Provider binding111;

  public final Provider binding112;

  public final Provider binding113;

  public final Provider binding114;

  public final Provider binding115;

  public final Provider binding117;

  public final Provider binding118;

  public final Provider binding116;

  public final Provider binding119;

  public final Provider binding120;

  public final Provider binding121;

  public final Provider binding122;

  public final Provider binding123;

  public final Provider binding124;

  public final Provider binding125;

  public final Provider binding126;

  public final Provider binding127;

  public final Provider binding128;

  public final Provider binding129;

  public final Provider binding130;

  /**
   * The older app.data entities (Track, SavedItem) still read their settings through
   * app.support2.SettingsStore and their rows through app.data.LocationsDao. Both are built over
   * this component's own bindings and kept once per component.
   */
  public final Provider settingsStoreProvider;

  /**
   * DoubleCheck-wrapped, so there is one LocationsDao per component. The app.data SavedItem and
   * SharedFolder injections store it in their locationProviderUtils field where the newer entities
   * receive LocationsProviderUtils (id 29).
   */
  public final Provider locationsDaoProvider;

  /**
   * Built from three providers passed without calling get(). Creating this field does not build
   * the application, settings controller or property group objects.
   */
  public final Provider uiRefreshTutorialControllerProvider;

  /**
   * The one NetworkMonitor (map downloads read it), over the ConnectivityManager of id 22. Its
   * callbacks arrive on a thread of their own.
   */
  public final Provider networkMonitorProvider;

  /**
   * Wraps a feature factory around an experimentation manager that has no field of its own. That
   * manager instance can be reached only through this provider.
   */
  public final Provider loginWithFacebookFeatureProvider;

  // Each number is the binding id that MapSourceComponent resolves for this component.
  public ApplicationComponentImpl(ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam) {
    // Both modules are stored first because later lambdas and factory calls read them. Java
    // requires a blank final field to be definitely assigned before any read, including reads
    // inside a lambda body in the constructor. An assignment moved below its first reader stops
    // compiling.
    this.applicationModule = applicationModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    // DependencyProvider.create receives this while the constructor is still running. Every field
    // assigned further down still holds null at this moment.
    this.binding4 = DependencyProvider.create(this, 4);
    this.deviceUtilsProvider = DependencyProvider.create(this, 5);
    this.binding6 = DependencyProvider.create(this, 6);
    this.settingsControllerProvider = DependencyProvider.create(this, 7);
    this.settingsKeysProvider = DependencyProvider.create(this, 8);
    // Ids are not assigned in numeric order: 11 precedes 10, id 3 follows ids 4 to 13, id 2 comes
    // after id 58, and id 1 appears near the end. Find a binding by its id argument, not by its
    // position in this list.
    this.mapApplicationProvider = DependencyProvider.create(this, 11);
    this.binding10 = DependencyProvider.create(this, 10);
    this.dataProvidersObjectCacheProvider = DependencyProvider.create(this, 13);
    this.mapStyleUtilsProvider = DependencyProvider.create(this, 12);
    this.binding9 = DependencyProvider.create(this, 9);
    this.analyticsControllerProvider = DependencyProvider.create(this, 3);
    this.binding15 = DependencyProvider.create(this, 15);
    this.coroutineScopeProvider = DependencyProvider.create(this, 16);
    this.ioCoroutineScopeProvider = DependencyProvider.create(this, 17);
    this.appAuthControllerProvider = DependencyProvider.create(this, 14);
    this.binding19 = DependencyProvider.create(this, 19);
    this.binding18 = DependencyProvider.create(this, 18);
    this.binding21 = DependencyProvider.create(this, 21);
    this.binding22 = DependencyProvider.create(this, 22);
    this.httpUtilsProvider = DependencyProvider.create(this, 20);
    this.binding23 = DependencyProvider.create(this, 23);
    this.serviceKeyProvider = DependencyProvider.create(this, 24);
    this.binding26 = DependencyProvider.create(this, 26);
    this.binding27 = DependencyProvider.create(this, 27);
    this.subscriptionControllerProvider = DependencyProvider.create(this, 25);
    this.gaiaCloudNotificationProvider = DependencyProvider.create(this, 28);
    this.conversionUtilsProvider = DependencyProvider.create(this, 33);
    this.fileUtilProvider = DependencyProvider.create(this, 34);
    this.trackRecordingControllerProvider = DependencyProvider.create(this, 38);
    this.customGpsProvider = DependencyProvider.create(this, 37);
    this.mainMapProvider = DependencyProvider.create(this, 39);
    this.binding42 = DependencyProvider.create(this, 42);
    this.tileUrlCacheProvider = DependencyProvider.create(this, 44);
    this.mapStyleMetadataCacheProvider = DependencyProvider.create(this, 43);
    this.valhallaJniProvider = DependencyProvider.create(this, 46);
    this.binding47 = DependencyProvider.create(this, 47);
    // SingleCheck keeps the first value it gets. Because it takes no lock, two threads making the
    // first call together may each build one, and later calls return whichever was stored.
    this.binding48 = SingleCheck.provider(new MapSourceComponent(this, 48));
    this.routingTileDownloadControllerProvider = DependencyProvider.create(this, 45);
    this.binding49 = DependencyProvider.create(this, 49);
    this.mapsProviderUtilsProvider = DependencyProvider.create(this, 41);
    this.mapDownloadControllerProvider = DependencyProvider.create(this, 40);
    this.binding50 = DependencyProvider.create(this, 50);
    this.binding51 = DependencyProvider.create(this, 51);
    this.mapSourceControllerProvider = DependencyProvider.create(this, 36);
    // No caching wrapper is added here. Whether get() reuses an instance for 35 depends on what
    // MapSourceComponent returns, and the same goes for the other bare MapSourceComponent fields.
    this.binding35 = new MapSourceComponent(this, 35);
    this.binding32 = DependencyProvider.create(this, 32);
    this.binding31 = DependencyProvider.create(this, 31);
    this.binding30 = new MapSourceComponent(this, 30);
    this.binding53 = DependencyProvider.create(this, 53);
    this.binding52 = new MapSourceComponent(this, 52);
    this.binding54 = new MapSourceComponent(this, 54);
    this.locationsProviderUtilsProvider = DependencyProvider.create(this, 29);
    this.globalMobilePropertyGroupProvider = DependencyProvider.create(this, 55);
    this.binding56 = DependencyProvider.create(this, 56);
    this.downloadStatusControllerProvider = DependencyProvider.create(this, 57);
    this.userNetworkRepositoryProvider = DependencyProvider.create(this, 58);
    this.accountControllerProvider = DependencyProvider.create(this, 2);
    this.photoDownloadManagerProvider = DependencyProvider.create(this, 60);
    this.binding61 = DependencyProvider.create(this, 61);
    this.binding62 = DependencyProvider.create(this, 62);
    // Id 59 gets the same SingleCheck treatment as id 48.
    this.binding59 = SingleCheck.provider(new MapSourceComponent(this, 59));
    this.gaiaCloudControllerProvider = DependencyProvider.create(this, 1);
    // The six worker assisted factories (ids 0, 63, 64, 66, 67 and 70) all use SingleCheck. The
    // worker factory map holds these wrapped providers, so each worker type normally reuses one
    // assisted factory.
    this.gaiaCloudSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new MapSourceComponent(this, 0));
    this.mapDeleteWork_AssistedFactoryProvider = SingleCheck.provider(new MapSourceComponent(this, 63));
    this.binding65 = DependencyProvider.create(this, 65);
    this.mapDownloadWork_AssistedFactoryProvider = SingleCheck.provider(new MapSourceComponent(this, 64));
    this.mapSourceDownload_AssistedFactoryProvider = SingleCheck.provider(new MapSourceComponent(this, 66));
    this.binding69 = DependencyProvider.create(this, 69);
    this.binding68 = DependencyProvider.create(this, 68);
    this.missingElevationLookupWorker_AssistedFactoryProvider = SingleCheck.provider(new MapSourceComponent(this, 67));
    this.photoDownloadWork_AssistedFactoryProvider = SingleCheck.provider(new MapSourceComponent(this, 70));
    this.coordinateSearchProvider = DependencyProvider.create(this, 71);
    this.binding73 = DependencyProvider.create(this, 73);
    this.binding74 = DependencyProvider.create(this, 74);
    this.binding75 = DependencyProvider.create(this, 75);
    this.binding77 = DependencyProvider.create(this, 77);
    this.binding76 = DependencyProvider.create(this, 76);
    this.binding78 = DependencyProvider.create(this, 78);
    this.coordinateUtilProvider = DependencyProvider.create(this, 72);
    this.geocodeSearchProvider = DependencyProvider.create(this, 79);
    this.autocompleteSearchProvider = DependencyProvider.create(this, 80);
    this.threadPoolExecutorsProvider = DependencyProvider.create(this, 82);
    this.binding83 = DependencyProvider.create(this, 83);
    this.searchServiceProvider = DependencyProvider.create(this, 81);
    this.waypointSearchProvider = DependencyProvider.create(this, 84);
    this.mapUsageReporterProvider = DependencyProvider.create(this, 85);
    this.mapbox10DatabaseMigrationProvider = new MapSourceComponent(this, 86);
    this.rivtIdSharedPreferencesMigrationProvider = new MapSourceComponent(this, 87);
    this.trackDirectionsMigrationProvider = new MapSourceComponent(this, 88);
    this.routingControllerProvider = DependencyProvider.create(this, 89);
    this.orphanedMapDownloadsMigrationProvider = new MapSourceComponent(this, 90);
    this.strictModeManagerProvider = new MapSourceComponent(this, 91);
    this.customGesturePluginProvider = DependencyProvider.create(this, 92);
    this.mapCameraProvider = DependencyProvider.create(this, 93);
    this.segmentedLineProvider = new MapSourceComponent(this, 94);
    this.globalStyleManagerProvider = DependencyProvider.create(this, 95);
    this.customAnnotationPluginProvider = DependencyProvider.create(this, 96);
    this.binding98 = DependencyProvider.create(this, 98);
    this.polygonLineProvider = new MapSourceComponent(this, 97);
    this.trackWaypointSegmenterProvider = DependencyProvider.create(this, 99);
    // From id 100 on, DoubleCheck locks around the first get(), so every thread sees the same
    // instance per component.
    this.turnByTurnRoutingControllerProvider = DoubleCheck.provider(new MapSourceComponent(this, 100));
    this.binding101 = DoubleCheck.provider(new MapSourceComponent(this, 101));
    this.binding103 = DoubleCheck.provider(new MapSourceComponent(this, 103));
    this.binding104 = DoubleCheck.provider(new MapSourceComponent(this, 104));
    this.binding105 = DoubleCheck.provider(new MapSourceComponent(this, 105));
    // Id 106 is the one id in the 100 to 130 range without a DoubleCheck wrapper.
    this.binding106 = new MapSourceComponent(this, 106);
    this.binding102 = DoubleCheck.provider(new MapSourceComponent(this, 102));
    this.binding107 = DoubleCheck.provider(new MapSourceComponent(this, 107));
    this.binding108 = DoubleCheck.provider(new MapSourceComponent(this, 108));
    this.binding109 = DoubleCheck.provider(new MapSourceComponent(this, 109));
    this.binding110 = DoubleCheck.provider(new MapSourceComponent(this, 110));
    this.binding111 = DoubleCheck.provider(new MapSourceComponent(this, 111));
    this.binding112 = DoubleCheck.provider(new MapSourceComponent(this, 112));
    this.binding113 = DoubleCheck.provider(new MapSourceComponent(this, 113));
    this.binding114 = DoubleCheck.provider(new MapSourceComponent(this, 114));
    this.binding115 = DoubleCheck.provider(new MapSourceComponent(this, 115));
    this.binding117 = DoubleCheck.provider(new MapSourceComponent(this, 117));
    this.binding118 = DoubleCheck.provider(new MapSourceComponent(this, 118));
    this.binding116 = DoubleCheck.provider(new MapSourceComponent(this, 116));
    this.binding119 = DoubleCheck.provider(new MapSourceComponent(this, 119));
    this.binding120 = DoubleCheck.provider(new MapSourceComponent(this, 120));
    this.binding121 = DoubleCheck.provider(new MapSourceComponent(this, 121));
    this.binding122 = DoubleCheck.provider(new MapSourceComponent(this, 122));
    this.binding123 = DoubleCheck.provider(new MapSourceComponent(this, 123));
    this.binding124 = DoubleCheck.provider(new MapSourceComponent(this, 124));
    this.binding125 = DoubleCheck.provider(new MapSourceComponent(this, 125));
    this.binding126 = DoubleCheck.provider(new MapSourceComponent(this, 126));
    this.binding127 = DoubleCheck.provider(new MapSourceComponent(this, 127));
    this.binding128 = DoubleCheck.provider(new MapSourceComponent(this, 128));
    this.binding129 = DoubleCheck.provider(new MapSourceComponent(this, 129));
    this.binding130 = DoubleCheck.provider(new MapSourceComponent(this, 130));
    // Same preferences as the SettingsController binding (id 7).
    this.settingsStoreProvider = DoubleCheck.provider((Provider<SettingsStore>) () -> new SettingsStore(
        (DeviceUtils) deviceUtilsProvider.get(),
        ((SettingsController) settingsControllerProvider.get()).getSharedPreferences(),
        (SettingsKeys) settingsKeysProvider.get()));
    // Same notification bindings (ids 30, 52, 54) as LocationsProviderUtils (id 29).
    this.locationsDaoProvider = DoubleCheck.provider((Provider<LocationsDao>) () -> new LocationsDao(
        binding30, binding52, binding54,
        (CoroutineScope) ioCoroutineScopeProvider.get(),
        CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(),
        CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher(),
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    // The Context goes in as a provide-context factory, and accountControllerProvider and
    // ioCoroutineScopeProvider go in unresolved. Nothing behind this feature is built until its
    // own get() runs, and DoubleCheck then keeps the result.
    this.loginWithFacebookFeatureProvider = DoubleCheck.provider(com.dalsatix.settings.LoginWithFacebookFeature_Factory.create(
        DoubleCheck.provider(com.dalsatix.experimentation.LaunchDarklyManager_Factory.create(
            ApplicationContextModule_ProvideContextFactory.create(applicationContextModule), accountControllerProvider,
            ioCoroutineScopeProvider))));
    // Factory.create stores the three providers. The tutorial controller is built on the first
    // get(), and DoubleCheck caches it from then on.
    this.uiRefreshTutorialControllerProvider = DoubleCheck.provider(UIRefreshTutorialController_Factory.create(
        mapApplicationProvider, settingsControllerProvider, globalMobilePropertyGroupProvider));
    // DoubleCheck means there is one NetworkMonitor and one HandlerThread per component: a second
    // get() does not start another thread. The lambda reads binding22, settingsStoreProvider and
    // settingsKeysProvider when it runs. Because it names them, those fields must stay assigned
    // above this line.
    this.networkMonitorProvider = DoubleCheck.provider((Provider<NetworkMonitor>) () -> {
      // The name appears in thread listings and stack dumps, which tells this monitor's callback
      // thread apart from others.
      HandlerThread networkThread = new HandlerThread("networkMonitor");
      // start() must come before getLooper(). Android's HandlerThread returns null from
      // getLooper() on a thread that has not started, and after start() it waits until the looper
      // exists.
      networkThread.start();
      // settingsStoreProvider is the DoubleCheck provider above, so the SettingsStore held by the
      // monitor is the same object every other settingsStoreProvider.get() returns.
      return new NetworkMonitor((ConnectivityManager) binding22.get(), (SettingsStore) settingsStoreProvider.get(),
          (SettingsKeys) settingsKeysProvider.get(), new Handler(networkThread.getLooper()));
    });
  }

  /**
   * Builds a new GaiaCloudApi on every call, with nothing cached. Because it is static and takes
   * the component as a parameter, any code holding an ApplicationComponentImpl can call it.
   */
  public static GaiaCloudApi createGaiaCloudApi(ApplicationComponentImpl component) {
    return new GaiaCloudApi(ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.applicationModule),
        (HttpUtils) component.httpUtilsProvider.get());
  }

  /**
   * Returns a new AreaPlanningLine on every call. inject(AreaPlanningBehaviorViewModel) uses it,
   * so each view model gets its own line while the objects inside come from the shared providers.
   */
  public final AreaPlanningLine areaPlanningLine() {
    AreaPlanningLine instance = AreaPlanningLine_Factory.newInstance();
    // The PlanningLine members are injected first. The annotation factory and segmented-line
    // manager belonging to AreaPlanningLine are attached after them.
    PlanningLine_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    PlanningLine_MembersInjector.injectCustomGesturePlugin(instance, (CustomGesturePlugin) customGesturePluginProvider.get());
    PlanningLine_MembersInjector.injectMapCamera(instance, (MapCamera) mapCameraProvider.get());
    PlanningLine_MembersInjector.injectSettingsController(instance, (SettingsController) settingsControllerProvider.get());
    PlanningLine_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) settingsKeysProvider.get());
    // segmentedLineProvider goes in as a provider, not a resolved line, so the annotation factory
    // decides when and how often to call get().
    AreaPlanningLineAnnotationFactory annotationFactory = AreaPlanningLineAnnotationFactory_Factory.newInstance(segmentedLineProvider);
    // The factory receives its GlobalStyleManager before it is handed to the line, so the line is
    // never given a factory without one.
    PlanningLineAnnotationFactory_MembersInjector.injectGlobalStyleManager(annotationFactory, (GlobalStyleManager) globalStyleManagerProvider.get());
    AreaPlanningLine_MembersInjector.injectAreaPlanningLineAnnotationFactory(instance, annotationFactory);
    // Each line gets its own PolygonSegmentedLineManager, holding the shared
    // CustomAnnotationPlugin and the unresolved polygonLineProvider.
    AreaPlanningLine_MembersInjector.injectPolygonSegmentedLineManager(instance,
        new PolygonSegmentedLineManager((CustomAnnotationPlugin) customAnnotationPluginProvider.get(), polygonLineProvider));
    AreaPlanningLine_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) settingsKeysProvider.get());
    return instance;
  }

  /**
   * Returns a new MapStyleLoader on every call. The ObjectMapper is passed to the constructor, and
   * the other six members are set afterwards through member injection.
   */
  public final MapStyleLoader mapStyleLoader() {
    ApplicationModule module = this.applicationModule;
    MapStyleLoader instance = MapStyleLoader_Factory.newInstance(ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(module));
    MapStyleLoader_MembersInjector.injectApp(instance, (MapApplication) mapApplicationProvider.get());
    // Display metrics are computed by ApplicationModule from the Application that
    // ApplicationContextModule provides. They are not taken from a stored provider.
    MapStyleLoader_MembersInjector.injectDisplayMetrics(instance,
        ApplicationModule_ProvideDisplayMetricsFactory.provideDisplayMetrics(module,
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)));
    MapStyleLoader_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    MapStyleLoader_MembersInjector.injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
    MapStyleLoader_MembersInjector.injectSettingsController(instance, (SettingsController) settingsControllerProvider.get());
    MapStyleLoader_MembersInjector.injectServiceKey(instance, (ServiceKey) serviceKeyProvider.get());
    MapStyleLoader_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) settingsKeysProvider.get());
    return instance;
  }

  /**
   * Returns a new downloader on every call. Only its three members are injected.
   */
  public final ValhallaMapTileDownloader valhallaMapTileDownloader() {
    ValhallaMapTileDownloader instance = ValhallaMapTileDownloader_Factory.newInstance();
    // Only the Lazy handle is stored. The object behind it is built when the downloader first asks
    // for it.
    ValhallaMapTileDownloader_MembersInjector.injectValhallaJniProvider(instance, (Lazy) valhallaJniProvider.get());
    ValhallaMapTileDownloader_MembersInjector.injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
    ValhallaMapTileDownloader_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    return instance;
  }

  /**
   * Obtained through the MapApplication binding (id 11) on each call. Whether the same WorkManager
   * comes back each time depends on ApplicationModule.
   */
  public final WorkManager workManager() {
    MapApplication application = (MapApplication) mapApplicationProvider.get();
    return ApplicationModule_ProvideWorkManagerFactory.provideWorkManager(applicationModule, application);
  }

  /**
   * Hilt reads this set for one of its fragment context flags. An empty set contributes no value,
   * so Hilt uses its default for that flag.
   */
  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  /**
   * Only accountControllerProvider is passed unresolved, so the service builds or fetches
   * AccountController when it calls get(). The other seven objects are resolved during this call.
   */
  @Override
  public final void inject(GaiaOkHttpService instance) {
    GaiaOkHttpService_MembersInjector.injectAccountControllerProvider(instance, accountControllerProvider);
    GaiaOkHttpService_MembersInjector.injectDeviceUtils(instance, (DeviceUtils) deviceUtilsProvider.get());
    GaiaOkHttpService_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    GaiaOkHttpService_MembersInjector.injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
    GaiaOkHttpService_MembersInjector.injectMapSourceController(instance, (MapSourceController) mapSourceControllerProvider.get());
    GaiaOkHttpService_MembersInjector.injectMapStyleMetadataCache(instance, (MapStyleMetadataCache) mapStyleMetadataCacheProvider.get());
    GaiaOkHttpService_MembersInjector.injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    GaiaOkHttpService_MembersInjector.injectTileUrlCache(instance, (TileUrlCache) tileUrlCacheProvider.get());
  }

  @Override
  public final void inject(MapPresetSyncable instance) {
    // Resolves MapsProviderUtils, GaiaCloudController and MainMapProvider now. The ObjectMapper
    // and Context come from the module methods on each call.
    MapPresetSyncable_MembersInjector.injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    MapPresetSyncable_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    MapPresetSyncable_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    MapPresetSyncable_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    MapPresetSyncable_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  @Override
  public final void inject(Folder instance) {
    // Folder is the only entity here that receives both the IO scope (id 17) and the main scope
    // (id 16). It also gets the main dispatcher.
    Folder_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    Folder_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    Folder_MembersInjector.injectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    Folder_MembersInjector.injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    Folder_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    Folder_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) analyticsControllerProvider.get());
    Folder_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    Folder_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) ioCoroutineScopeProvider.get());
    Folder_MembersInjector.injectMainCoroutineScope(instance, (CoroutineScope) coroutineScopeProvider.get());
    Folder_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public final void inject(Photo instance) {
    // The same dependencies as Report, plus FileUtil, as the two methods show.
    Photo_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    Photo_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    Photo_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    Photo_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    Photo_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    Photo_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The older app.data.Photo declares the same members as Photo plus the application IO scope and
   * the two dispatchers; every field is assigned directly.
   */
  @Override
  public final void inject(app.data.Photo instance) {
    // The first four values come from the same providers as inject(Photo). The IO scope and both
    // dispatchers are the extras the older class needs.
    instance.locationProviderUtils = (LocationsProviderUtils) locationsProviderUtilsProvider.get();
    instance.mainMapProvider = (MainMapProvider) mainMapProvider.get();
    instance.gaiaCloudController = (GaiaCloudController) gaiaCloudControllerProvider.get();
    instance.fileUtil = (FileUtil) fileUtilProvider.get();
    instance.objectMapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule);
    instance.appIoCoroutineScope = (CoroutineScope) ioCoroutineScopeProvider.get();
    // Both dispatchers come from static CoroutineDispatchersModule methods rather than providers.
    // Each injection asks the module again.
    instance.mainDispatcher = CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher();
    instance.ioDispatcher = com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
    instance.ctx = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  /**
   * The application's one MapSourceCacheManager, which MapApplicationImpl.getMapManager() creates:
   * every injected field is assigned directly.
   */
  public final void inject(MapSourceCacheManager instance) {
    instance.appContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    // Id 42 is cast to AppDatabase. A different type bound to id 42 fails here at runtime.
    instance.appDatabase = (AppDatabase) binding42.get();
    instance.fileUtil = (FileUtil) fileUtilProvider.get();
    // A new TileUtil is made for each injection. It is not shared with MapDownload, which also
    // builds its own.
    instance.tileUtil = new TileUtil();
    // Id 32 is cast to MapStyleController.
    instance.styleManager = (MapStyleController) binding32.get();
    instance.downloadManager = (DeviceUtils) deviceUtilsProvider.get();
    instance.mapStyleMetadataCache = (MapStyleMetadataCache) mapStyleMetadataCacheProvider.get();
  }

  /**
   * The older app.data.SavedItem: every field is assigned directly.
   */
  public final void inject(app.data.SavedItem instance) {
    // One ObjectMapper reference is shared by the item's own field and the CloudSearchProvider
    // created below.
    ObjectMapper objectMapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule);
    instance.objectMapper = objectMapper;
    // The older class receives the LocationsDao (one per component) in the field the newer
    // SavedItem fills with LocationsProviderUtils.
    instance.locationProviderUtils = (LocationsDao) locationsDaoProvider.get();
    instance.fileUtil = (FileUtil) fileUtilProvider.get();
    instance.mainMapProvider = (MainMapProvider) mainMapProvider.get();
    // This value comes from the static MapApplication.getInstance() rather than from a provider of
    // this component. The application instance and its map manager must therefore be reachable
    // before any app.data.SavedItem is injected.
    instance.mapsProviderUtils = MapApplication.getInstance().getMapManager();
    instance.gaiaCloudController = (GaiaCloudController) gaiaCloudControllerProvider.get();
    // Each injected item gets its own CloudSearchProvider, built from the shared ObjectMapper and
    // HttpUtils.
    instance.cloudSearchProvider = new CloudSearchProvider(objectMapper, (HttpUtils) httpUtilsProvider.get());
    instance.ioDispatcher = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
  }

  /**
   * The older app.data.SharedFolder: every field is assigned directly. Its syncController is
   * never read, so it is left unset.
   */
  public final void inject(app.data.SharedFolder instance) {
    // Like the older SavedItem, this class gets the LocationsDao rather than
    // LocationsProviderUtils. It receives only four values, all by direct assignment.
    instance.locationProviderUtils = (LocationsDao) locationsDaoProvider.get();
    instance.gaiaCloudController = (GaiaCloudController) gaiaCloudControllerProvider.get();
    instance.mainMapProvider = (MainMapProvider) mainMapProvider.get();
    instance.ioDispatcher = CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher();
  }

  @Override
  public final void inject(Report instance) {
    // Gets location utilities, the main map, the cloud controller, an ObjectMapper and the
    // Context. It has no file or settings dependencies.
    Report_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    Report_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    Report_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    Report_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    Report_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  @Override
  public final void inject(SavedItem instance) {
    // Unlike the older app.data.SavedItem, this class takes MapsProviderUtils from the component
    // (id 41) and also receives the data-provider cache and the autocomplete search provider.
    SavedItem_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    SavedItem_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    SavedItem_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    SavedItem_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    SavedItem_MembersInjector.injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    SavedItem_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    SavedItem_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) dataProvidersObjectCacheProvider.get());
    SavedItem_MembersInjector.injectAutocompleteSearchProvider(instance, (AutocompleteSearchProvider) autocompleteSearchProvider.get());
    SavedItem_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  @Override
  public final void inject(SharedFolder instance) {
    // The newer SharedFolder receives the Context but no IO dispatcher, while the older one gets a
    // dispatcher and no Context.
    SharedFolder_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    SharedFolder_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    SharedFolder_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    SharedFolder_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  @Override
  public final void inject(Track instance) {
    // Track also receives TrackRecordingController (id 38) and MapStyleUtils (id 12), which no
    // other entity here gets.
    Track_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    Track_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    Track_MembersInjector.injectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    Track_MembersInjector.injectSettingsController(instance, (SettingsController) settingsControllerProvider.get());
    Track_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) dataProvidersObjectCacheProvider.get());
    Track_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    Track_MembersInjector.injectTrackRecordingController(instance, (TrackRecordingController) trackRecordingControllerProvider.get());
    Track_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    Track_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) analyticsControllerProvider.get());
    Track_MembersInjector.injectMapStyleUtils(instance, (MapStyleUtils) mapStyleUtilsProvider.get());
    Track_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) ioCoroutineScopeProvider.get());
    Track_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
  }

  @Override
  public final void inject(Waypoint instance) {
    // Waypoint receives the RoutingController (id 89) along with the shared location and cloud
    // dependencies.
    Waypoint_MembersInjector.injectSettingsController(instance, (SettingsController) settingsControllerProvider.get());
    Waypoint_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    Waypoint_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    Waypoint_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    Waypoint_MembersInjector.injectRoutingController(instance, (RoutingController) routingControllerProvider.get());
    Waypoint_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) dataProvidersObjectCacheProvider.get());
    Waypoint_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    Waypoint_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  @Override
  public final void inject(MapDownload instance) {
    // MapDownload receives the routing-tile, map-source, map-download and download-status
    // controllers, so it can reach every map download subsystem held here.
    MapDownload_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    MapDownload_MembersInjector.injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    MapDownload_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    MapDownload_MembersInjector.injectRoutingTileDownloadController(instance, (RoutingTileDownloadController) routingTileDownloadControllerProvider.get());
    MapDownload_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    MapDownload_MembersInjector.injectLocationProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    MapDownload_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    MapDownload_MembersInjector.injectMapSourceController(instance, (MapSourceController) mapSourceControllerProvider.get());
    MapDownload_MembersInjector.injectMapDownloadController(instance, (MapDownloadController) mapDownloadControllerProvider.get());
    MapDownload_MembersInjector.injectDownloadStatusController(instance, (DownloadStatusController) downloadStatusControllerProvider.get());
    // A new TileUtil is made for each injected MapDownload.
    MapDownload_MembersInjector.injectTileUtil(instance, new TileUtil());
    MapDownload_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) dataProvidersObjectCacheProvider.get());
    // The IO scope is set by direct field assignment after the injector calls.
    instance.appIoCoroutineScope = (CoroutineScope) ioCoroutineScopeProvider.get();
  }

  @Override
  public final void inject(MapSource instance) {
    // MapSource is the only entity here that receives SubscriptionController (id 25).
    MapSource_MembersInjector.injectDeviceUtils(instance, (DeviceUtils) deviceUtilsProvider.get());
    MapSource_MembersInjector.injectMapsProviderUtils(instance, (MapsProviderUtils) mapsProviderUtilsProvider.get());
    MapSource_MembersInjector.injectObjectMapper(instance, ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(applicationModule));
    MapSource_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    MapSource_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    MapSource_MembersInjector.injectSubscriptionController(instance, (SubscriptionController) subscriptionControllerProvider.get());
    MapSource_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    MapSource_MembersInjector.injectCtx(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    // The IO scope is assigned directly here too, as in inject(MapDownload).
    instance.appIoCoroutineScope = (CoroutineScope) ioCoroutineScopeProvider.get();
  }

  @Override
  public final void inject(AreaPlanningBehaviorViewModel instance) {
    AreaPlanningBehaviorViewModel_MembersInjector.injectApp(instance, (MapApplication) mapApplicationProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) analyticsControllerProvider.get());
    // areaPlanningLine() builds a fresh line on every injection, so two view models never share an
    // AreaPlanningLine.
    AreaPlanningBehaviorViewModel_MembersInjector.injectAreaPlanningLine(instance, areaPlanningLine());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGlobalMobilePropertyGroup(instance, (GlobalMobilePropertyGroup) globalMobilePropertyGroupProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectGpsProvider(instance, (CustomGpsProvider) customGpsProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) locationsProviderUtilsProvider.get());
    AreaPlanningBehaviorViewModel_MembersInjector.injectTrackWaypointSegmenter(instance, (TrackWaypointSegmenter) trackWaypointSegmenterProvider.get());
  }

  @Override
  public final void inject(GaiaCloudFolderShareNotification instance) {
    // Receives the application, the cloud and account controllers and HttpUtils, all resolved at
    // injection time.
    GaiaCloudFolderShareNotification_MembersInjector.injectApp(instance, (MapApplication) mapApplicationProvider.get());
    GaiaCloudFolderShareNotification_MembersInjector.injectGaiaCloudController(instance, (GaiaCloudController) gaiaCloudControllerProvider.get());
    GaiaCloudFolderShareNotification_MembersInjector.injectAccountController(instance, (AccountController) accountControllerProvider.get());
    GaiaCloudFolderShareNotification_MembersInjector.injectHttpUtils(instance, (HttpUtils) httpUtilsProvider.get());
  }

  @Override
  public final void inject(TurnByTurnRoutingViewModel instance) {
    TurnByTurnRoutingViewModel_MembersInjector.injectApp(instance, (MapApplication) mapApplicationProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectConversionUtils(instance, (ConversionUtils) conversionUtilsProvider.get());
    // The DoubleCheck-wrapped id 100 is shared by every view model injected here.
    TurnByTurnRoutingViewModel_MembersInjector.injectRoutingController(instance, (TurnByTurnRoutingController) turnByTurnRoutingControllerProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsController(instance, (SettingsController) settingsControllerProvider.get());
    TurnByTurnRoutingViewModel_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) settingsKeysProvider.get());
  }

  @Override
  public final void injectMapApplicationImpl(MapApplicationImpl instance) {
    // The keys are fully qualified worker class names, and HiltWorkerFactory looks up an assisted
    // factory by the class name WorkManager asks for. A worker that is renamed or moved without
    // changing its key gets no assisted factory from this map. The expected size, 6, matches the
    // six put calls.
    MapApplicationImpl_MembersInjector.injectHiltWorkerFactory(instance,
        WorkerFactoryModule_ProvideFactoryFactory.provideFactory(ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(6)
        .put("com.dalsatix.gaiaCloud.GaiaCloudSyncWorker", gaiaCloudSyncWorker_AssistedFactoryProvider)
        .put("com.dalsatix.maps.MapDeleteWork", mapDeleteWork_AssistedFactoryProvider)
        .put("com.dalsatix.maps.MapDownloadWork", mapDownloadWork_AssistedFactoryProvider)
        .put("com.dalsatix.maps.MapSourceDownloadWork", mapSourceDownload_AssistedFactoryProvider)
        .put("com.dalsatix.elevations.MissingElevationLookupWorker", missingElevationLookupWorker_AssistedFactoryProvider)
        .put("com.dalsatix.gaiaCloud.PhotoDownloadWork", photoDownloadWork_AssistedFactoryProvider).build()));
    // DoubleCheck.lazy delays each binding until the application first calls get() and then keeps
    // that value. Wrapping these keeps them from being built during application injection.
    MapApplicationImpl_MembersInjector.injectAnalyticsController(instance, DoubleCheck.lazy(analyticsControllerProvider));
    MapApplicationImpl_MembersInjector.injectAppAuthController(instance, DoubleCheck.lazy(appAuthControllerProvider));
    MapApplicationImpl_MembersInjector.injectGaiaCloudNotificationProvider(instance, DoubleCheck.lazy(gaiaCloudNotificationProvider));
    MapApplicationImpl_MembersInjector.injectCoordinateSearchProvider(instance, DoubleCheck.lazy(coordinateSearchProvider));
    MapApplicationImpl_MembersInjector.injectCoordinateUtil(instance, DoubleCheck.lazy(coordinateUtilProvider));
    MapApplicationImpl_MembersInjector.injectDeviceUtils(instance, DoubleCheck.lazy(deviceUtilsProvider));
    MapApplicationImpl_MembersInjector.injectGaiaCloudController(instance, DoubleCheck.lazy(gaiaCloudControllerProvider));
    MapApplicationImpl_MembersInjector.injectGpsProviderLazy(instance, DoubleCheck.lazy(customGpsProvider));
    MapApplicationImpl_MembersInjector.injectGeocodeSearchProvider(instance, DoubleCheck.lazy(geocodeSearchProvider));
    MapApplicationImpl_MembersInjector.injectLocationsProviderUtils(instance, DoubleCheck.lazy(locationsProviderUtilsProvider));
    MapApplicationImpl_MembersInjector.injectMapSourceController(instance, DoubleCheck.lazy(mapSourceControllerProvider));
    MapApplicationImpl_MembersInjector.injectMapsProviderUtils(instance, DoubleCheck.lazy(mapsProviderUtilsProvider));
    MapApplicationImpl_MembersInjector.injectAutocompleteSearchProvider(instance, DoubleCheck.lazy(autocompleteSearchProvider));
    MapApplicationImpl_MembersInjector.injectSearchService(instance, DoubleCheck.lazy(searchServiceProvider));
    MapApplicationImpl_MembersInjector.injectTrackRecordingControllerLazy(instance, DoubleCheck.lazy(trackRecordingControllerProvider));
    MapApplicationImpl_MembersInjector.injectWaypointSearchProvider(instance, DoubleCheck.lazy(waypointSearchProvider));
    // The three search providers are built by lambdas on the first get() of each Lazy. After that,
    // DoubleCheck.lazy returns the same object.
    instance.areaSearchProvider = DoubleCheck.lazy(() -> new AreaSearchProvider((LocationsProviderUtils) locationsProviderUtilsProvider.get()));
    instance.mapSearchProvider = DoubleCheck.lazy(() -> new MapSearchProvider((MapsProviderUtils) mapsProviderUtilsProvider.get()));
    instance.routeSearchProvider = DoubleCheck.lazy(() -> new RouteSearchProvider((LocationsProviderUtils) locationsProviderUtilsProvider.get()));
    // Six values are resolved eagerly during application injection rather than wrapped: settings
    // controller, thread pools, FileUtil, service key, main map provider and settings keys. They
    // are built at this point if they do not exist yet.
    MapApplicationImpl_MembersInjector.injectSettingsController(instance, (SettingsController) settingsControllerProvider.get());
    MapApplicationImpl_MembersInjector.injectAccountController(instance, DoubleCheck.lazy(accountControllerProvider));
    MapApplicationImpl_MembersInjector.injectThreadPoolExecutors(instance, (ThreadPoolExecutors) threadPoolExecutorsProvider.get());
    MapApplicationImpl_MembersInjector.injectFileUtil(instance, (FileUtil) fileUtilProvider.get());
    MapApplicationImpl_MembersInjector.injectMapUsageReporter(instance, DoubleCheck.lazy(mapUsageReporterProvider));
    MapApplicationImpl_MembersInjector.injectSubscriptionController(instance, DoubleCheck.lazy(subscriptionControllerProvider));
    MapApplicationImpl_MembersInjector.injectServiceKey(instance, (ServiceKey) serviceKeyProvider.get());
    MapApplicationImpl_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) mainMapProvider.get());
    // The migration bindings are bare MapSourceComponent objects. DoubleCheck.lazy gives each one
    // a single cached value for the application.
    MapApplicationImpl_MembersInjector.injectMapbox10DatabaseMigration(instance, DoubleCheck.lazy(mapbox10DatabaseMigrationProvider));
    MapApplicationImpl_MembersInjector.injectRivtIdSharedPreferencesMigration(instance, DoubleCheck.lazy(rivtIdSharedPreferencesMigrationProvider));
    MapApplicationImpl_MembersInjector.injectTrackDirectionsMigration(instance, DoubleCheck.lazy(trackDirectionsMigrationProvider));
    MapApplicationImpl_MembersInjector.injectPhotoDownloadManager(instance, DoubleCheck.lazy(photoDownloadManagerProvider));
    MapApplicationImpl_MembersInjector.injectRoutingController(instance, DoubleCheck.lazy(routingControllerProvider));
    MapApplicationImpl_MembersInjector.injectMapDownloadController(instance, DoubleCheck.lazy(mapDownloadControllerProvider));
    MapApplicationImpl_MembersInjector.injectOrphanedMapDownloadsMigration(instance, DoubleCheck.lazy(orphanedMapDownloadsMigrationProvider));
    // Id 91 also goes in as a Lazy, so it is not built until the application asks for it.
    MapApplicationImpl_MembersInjector.injectStrictModeManager(instance, DoubleCheck.lazy(strictModeManagerProvider));
    MapApplicationImpl_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) settingsKeysProvider.get());
    // The user network repository (id 58) and the download status controller (id 57) are the last
    // two Lazies. Both are created on first use.
    MapApplicationImpl_MembersInjector.injectUserNetworkRepository(instance, DoubleCheck.lazy(userNetworkRepositoryProvider));
    MapApplicationImpl_MembersInjector.injectDownloadStatusController(instance, DoubleCheck.lazy(downloadStatusControllerProvider));
  }

  /**
   * Returns a new builder on each call, always bound to this component through selfComponent.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(selfComponent);
  }

  /**
   * Returns a new service component builder on each call, over the same selfComponent.
   */
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(selfComponent);
  }
}
