/*
 * Each instance stands for one dependency: it remembers a switchingId, and get() uses that id to
 * pick which object to build, drawing collaborators from an application-level component and an
 * activity-level component. Objects are made in one of three ways: a direct constructor call, a
 * module factory method given the activity's mainActivityModule, or a no-argument newInstance
 * followed by members injection, where fields are set one injector call at a time. The mapping
 * from id to object exists only in the switch, so code that creates these providers must pass the
 * matching id. An id with no case fails when get() is called, not when the provider is
 * constructed.
 */
package unnamed;

import com.dalsatix.ActivityComponentImpl;
import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.di.MainActivityModule_ProvideActiveTrackDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideAreaDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideMainMapWaypointDataProviderMapInteractionHandlerFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideMapContextFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideMyLocationDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideOfflineRoutingZoneDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideRouteDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideTemporaryTrackDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideTrackDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideValhallaRouterFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideWaypointDataProviderFactory;
import com.dalsatix.activities.di.MainActivityModule_ProvideWaypointDataProviderMapInteractionHandlerFactory;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.auth.LogoutAlertDialog;
import com.dalsatix.di.ActivityCoroutineScopesModule_ProvideActivityDefaultCoroutineScopeFactory;
import com.dalsatix.di.ActivityCoroutineScopesModule_ProvideActivityIoCoroutineScopeFactory;
import com.dalsatix.di.ActivityCoroutineScopesModule_ProvideActivityMainCoroutineScopeFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideDefaultDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.elementpages.ElementModelLoader;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.dataproviders.GeometryDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider_Factory;
import com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.WaypointCluster;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler_Factory;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler_MembersInjector;
import com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment_Factory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine_Factory;
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;
import com.dalsatix.mapviews.overlays.TrackCroppingLine_Factory;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SponsoredRoutesFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileImporter;
import com.dalsatix.util.FileImporter_Factory;
import com.dalsatix.util.FileImporter_MembersInjector;
import com.dalsatix.util.TileUtil;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Implements the raw javax.inject.Provider, so get() returns Object and each caller must cast the
 * result to the type its id stands for.
 */
public final class FolderRowComponent implements Provider {
  /**
   * Application-wide bindings used by the cases that call a constructor or module method directly.
   * The members-injection cases read activityComponent.applicationComponent instead.
   */
  public final ApplicationComponentImpl applicationComponent;

  /**
   * Supplies the activity itself, its lifecycle coroutine scopes, its mainActivityModule, and
   * activity-level providers such as mapInteractionController.
   */
  public final ActivityComponentImpl activityComponent;

  /**
   * Fixed at construction, so one instance always builds the same kind of object. Values 0 through
   * 31 have cases.
   */
  public final int switchingId;

  public FolderRowComponent(ApplicationComponentImpl applicationComponent,
      ActivityComponentImpl activityComponent, int switchingId) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
    this.switchingId = switchingId;
  }

  @Override
  public final Object get() {
    switch (switchingId) {
      case 0: // com.dalsatix.auth.LogoutAlertDialog
      // The dialog is built on the activity with the cloud controller, the main dispatcher, and
      // the IO lifecycle scope taken from activityComponent.
      return new LogoutAlertDialog(activityComponent.activity, (GaiaCloudController) applicationComponent.gaiaCloudControllerProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), (CoroutineScope) activityComponent.ioLifecycleScopeProvider.get());

      case 1: // activity IO kotlinx.coroutines.CoroutineScope
      // Pairs the activity IO scope with the IO dispatcher. Cases 4 and 7 do the same for the
      // default and main dispatchers.
      return ActivityCoroutineScopesModule_ProvideActivityIoCoroutineScopeFactory.provideActivityIoCoroutineScope(CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 2: // com.dalsatix.util.FileImporter
      {
        // The importer is created empty and only becomes complete after all six injector calls
        // below have set its fields.
        FileImporter importer = FileImporter_Factory.newInstance();
        ApplicationComponentImpl appComponent = activityComponent.applicationComponent;
        FileImporter_MembersInjector.injectApp(importer, (MapApplication) appComponent.mapApplicationProvider.get());
        FileImporter_MembersInjector.injectSubscriptionController(importer, (SubscriptionController) appComponent.subscriptionControllerProvider.get());
        FileImporter_MembersInjector.injectDownloadStatusController(importer, (DownloadStatusController) appComponent.downloadStatusControllerProvider.get());
        // The elevation lookup controller comes from a method on the activity component rather
        // than from an application provider.
        FileImporter_MembersInjector.injectMissingElevationLookupController(importer, activityComponent.missingElevationLookupController());
        // A new TileUtil is built for each importer instead of being taken from a provider.
        FileImporter_MembersInjector.injectTileUtil(importer, new TileUtil());
        FileImporter_MembersInjector.injectMainCoroutineScope(importer, (CoroutineScope) appComponent.coroutineScopeProvider.get());
        return importer;
      }

      case 3: // com.dalsatix.mapbox.interaction.MapInteractionController
      // Gets the activity's default lifecycle scope plus both the main and IO dispatchers,
      // alongside application-wide annotation, property-group and analytics objects.
      return new MapInteractionController((MapApplication) applicationComponent.mapApplicationProvider.get(), (CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get(), (GlobalMobilePropertyGroup) applicationComponent.globalMobilePropertyGroupProvider.get(), (AnalyticsController) applicationComponent.analyticsControllerProvider.get(), (CoroutineScope) activityComponent.defaultLifecycleScopeProvider.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());

      case 4: // activity default kotlinx.coroutines.CoroutineScope
      return ActivityCoroutineScopesModule_ProvideActivityDefaultCoroutineScopeFactory.provideActivityDefaultCoroutineScope(CoroutineDispatchersModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());

      case 5: // com.dalsatix.locations.LocationRequestManager
      // The permission manager is obtained by casting the value from binding10.
      return new LocationRequestManager((MapApplication) applicationComponent.mapApplicationProvider.get(), (CustomGpsProvider) applicationComponent.customGpsProvider.get(), (DeviceUtils) applicationComponent.deviceUtilsProvider.get(), (LocationPermissionManager) applicationComponent.binding10.get());

      case 6: // com.dalsatix.mapbox.MapGesturesManager
      // Needs only the activity.
      return new MapGesturesManager(activityComponent.activity);

      case 7: // activity main kotlinx.coroutines.CoroutineScope
      return ActivityCoroutineScopesModule_ProvideActivityMainCoroutineScopeFactory.provideActivityMainCoroutineScope(CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());

      case 8: // com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider
      {
        // Injection runs from the most general type to the most specific: the three
        // GeometryDataProvider fields first, then the MapDownloadDataProvider fields.
        MapDownloadDataProvider provider = MapDownloadDataProvider_Factory.newInstance();
        ApplicationComponentImpl appComponent = activityComponent.applicationComponent;
        GeometryDataProvider_MembersInjector.injectIoCoroutineScope(provider, (CoroutineScope) appComponent.ioCoroutineScopeProvider.get());
        GeometryDataProvider_MembersInjector.injectMainDispatcher(provider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
        GeometryDataProvider_MembersInjector.injectMapSourceController(provider, (MapSourceController) appComponent.mapSourceControllerProvider.get());
        MapDownloadDataProvider_MembersInjector.injectApp(provider, (MapApplication) appComponent.mapApplicationProvider.get());
        MapDownloadDataProvider_MembersInjector.injectDataProvidersObjectCache(provider, (DataProvidersObjectCache) appComponent.dataProvidersObjectCacheProvider.get());
        // The interaction controller comes from the activity component, while the other
        // collaborators here come from the application component.
        MapDownloadDataProvider_MembersInjector.injectMapInteractionController(provider, (MapInteractionController) activityComponent.mapInteractionController.get());
        MapDownloadDataProvider_MembersInjector.injectMapsProviderUtils(provider, (MapsProviderUtils) appComponent.mapsProviderUtilsProvider.get());
        MapDownloadDataProvider_MembersInjector.injectMainMapProvider(provider, (MainMapProvider) appComponent.mainMapProvider.get());
        MapDownloadDataProvider_MembersInjector.injectTileUtil(provider, new TileUtil());
        return provider;
      }

      case 9:
      // Passes the activity module and the TemporaryMapItemRepository from binding115. Cases 17,
      // 19 and 30 read the same repository binding.
      return MainActivityModule_ProvideAreaDataProviderFactory.provideAreaDataProvider(activityComponent.mainActivityModule, (TemporaryMapItemRepository) applicationComponent.binding115.get());

      case 10: // com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider
      {
        // Uses the same layering as case 8, with the ToggleableGeometryDataProvider fields (main
        // map provider and settings) injected between the geometry fields and the
        // KnownRouteDataProvider fields.
        KnownRouteDataProvider provider = KnownRouteDataProvider_Factory.newInstance();
        ApplicationComponentImpl appComponent = activityComponent.applicationComponent;
        GeometryDataProvider_MembersInjector.injectIoCoroutineScope(provider, (CoroutineScope) appComponent.ioCoroutineScopeProvider.get());
        GeometryDataProvider_MembersInjector.injectMainDispatcher(provider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
        GeometryDataProvider_MembersInjector.injectMapSourceController(provider, (MapSourceController) appComponent.mapSourceControllerProvider.get());
        ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(provider, (MainMapProvider) appComponent.mainMapProvider.get());
        ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(provider, (SettingsController) appComponent.settingsControllerProvider.get());
        KnownRouteDataProvider_MembersInjector.injectApp(provider, (MapApplication) appComponent.mapApplicationProvider.get());
        KnownRouteDataProvider_MembersInjector.injectDataProvidersObjectCache(provider, (DataProvidersObjectCache) appComponent.dataProvidersObjectCacheProvider.get());
        // binding119 and binding103 are cast to the element loader and the hike-search handler.
        // Case 11 reads the same two bindings.
        KnownRouteDataProvider_MembersInjector.injectElementModelLoader(provider, (ElementModelLoader) appComponent.binding119.get());
        KnownRouteDataProvider_MembersInjector.injectHikeSearchUriHandler(provider, (HikeSearchUriHandler) appComponent.binding103.get());
        KnownRouteDataProvider_MembersInjector.injectMapInteractionController(provider, (MapInteractionController) activityComponent.mapInteractionController.get());
        KnownRouteDataProvider_MembersInjector.injectMapStyleUtils(provider, (MapStyleUtils) appComponent.mapStyleUtilsProvider.get());
        KnownRouteDataProvider_MembersInjector.injectTileUtil(provider, new TileUtil());
        return provider;
      }

      case 11: // com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler
      {
        // No base-class injectors are used here. Only MapStyleInteractionHandler_MembersInjector
        // sets its five fields.
        MapStyleInteractionHandler handler = MapStyleInteractionHandler_Factory.newInstance();
        ApplicationComponentImpl appComponent = activityComponent.applicationComponent;
        MapStyleInteractionHandler_MembersInjector.injectApp(handler, (MapApplication) appComponent.mapApplicationProvider.get());
        MapStyleInteractionHandler_MembersInjector.injectElementModelLoader(handler, (ElementModelLoader) appComponent.binding119.get());
        MapStyleInteractionHandler_MembersInjector.injectHikeSearchUriHandler(handler, (HikeSearchUriHandler) appComponent.binding103.get());
        MapStyleInteractionHandler_MembersInjector.injectThreadPoolExecutors(handler, (ThreadPoolExecutors) appComponent.threadPoolExecutorsProvider.get());
        MapStyleInteractionHandler_MembersInjector.injectMapSourceController(handler, (MapSourceController) appComponent.mapSourceControllerProvider.get());
        return handler;
      }

      case 12: // com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler
      // Takes the application Context from ApplicationContextModule, not the activity.
      return new SponsoredRouteInteractionHandler((SponsoredRoutesFeature) applicationComponent.binding120.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.applicationContextModule));

      case 13:
      // Cases 13 to 16, 21, 23 and 28 pass only the activity module to the module method.
      return MainActivityModule_ProvideMyLocationDataProviderFactory.provideMyLocationDataProvider(activityComponent.mainActivityModule);

      case 14:
      return MainActivityModule_ProvideRouteDataProviderFactory.provideRouteDataProvider(activityComponent.mainActivityModule);

      case 15:
      return MainActivityModule_ProvideTrackDataProviderFactory.provideTrackDataProvider(activityComponent.mainActivityModule);

      case 16:
      return MainActivityModule_ProvideActiveTrackDataProviderFactory.provideActiveTrackDataProvider(activityComponent.mainActivityModule);

      case 17:
      return MainActivityModule_ProvideWaypointDataProviderFactory.provideWaypointDataProvider(activityComponent.mainActivityModule, (TemporaryMapItemRepository) applicationComponent.binding115.get());

      case 18: // com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider
      {
        // Uses the same layering as case 10, but the PublicTrackDataProvider level sets only the
        // app, interaction controller and map style utils, and injects no TileUtil.
        PublicTrackDataProvider provider = PublicTrackDataProvider_Factory.newInstance();
        ApplicationComponentImpl appComponent = activityComponent.applicationComponent;
        GeometryDataProvider_MembersInjector.injectIoCoroutineScope(provider, (CoroutineScope) appComponent.ioCoroutineScopeProvider.get());
        GeometryDataProvider_MembersInjector.injectMainDispatcher(provider, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
        GeometryDataProvider_MembersInjector.injectMapSourceController(provider, (MapSourceController) appComponent.mapSourceControllerProvider.get());
        ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(provider, (MainMapProvider) appComponent.mainMapProvider.get());
        ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(provider, (SettingsController) appComponent.settingsControllerProvider.get());
        PublicTrackDataProvider_MembersInjector.injectApp(provider, (MapApplication) appComponent.mapApplicationProvider.get());
        PublicTrackDataProvider_MembersInjector.injectMapInteractionController(provider, (MapInteractionController) activityComponent.mapInteractionController.get());
        PublicTrackDataProvider_MembersInjector.injectMapStyleUtils(provider, (MapStyleUtils) appComponent.mapStyleUtilsProvider.get());
        return provider;
      }

      case 19:
      return MainActivityModule_ProvideTemporaryTrackDataProviderFactory.provideTemporaryTrackDataProvider(activityComponent.mainActivityModule, (TemporaryMapItemRepository) applicationComponent.binding115.get());

      case 20: // com.dalsatix.mapviews.behaviors.RoutePlanningLine
      {
        // Built empty, then filled by a method on the activity component rather than by injector
        // calls made here. Case 24 does the same for TrackCroppingLine after passing one
        // constructor argument.
        RoutePlanningLine line = RoutePlanningLine_Factory.newInstance();
        activityComponent.injectRoutePlanningLineMembers(line);
        return line;
      }

      case 21:
      return MainActivityModule_ProvideValhallaRouterFactory.provideValhallaRouter(activityComponent.mainActivityModule);

      case 22: // com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment
      // Returned straight from newInstance with no injection step.
      return RoutePlanningLineSegment_Factory.newInstance();

      case 23:
      return MainActivityModule_ProvideOfflineRoutingZoneDataProviderFactory.provideOfflineRoutingZoneDataProvider(activityComponent.mainActivityModule);

      case 24: // com.dalsatix.mapviews.overlays.TrackCroppingLine
      {
        TrackCroppingLine line = TrackCroppingLine_Factory.newInstance((CustomAnnotationPlugin) applicationComponent.customAnnotationPluginProvider.get());
        activityComponent.injectTrackCroppingLineMembers(line);
        return line;
      }

      case 25:
      // Cases 25 to 27 hand this provider to the row factory, which can then reach both components
      // through the public fields.
      return new FolderSavedListRowFactoryImpl(this);

      case 26:
      return new TrackSavedListRowFactoryImpl(this);

      case 27:
      return new WaypointSavedListRowFactoryImpl(this);

      case 28:
      return MainActivityModule_ProvideMapContextFactory.provideMapContext(activityComponent.mainActivityModule);

      case 29:
      // Resolves the main-map handler from the activity component's provider first, then passes it
      // to the module method. Case 30 is the module method that builds a
      // MainMapWaypointDataProviderMapInteractionHandler.
      return MainActivityModule_ProvideWaypointDataProviderMapInteractionHandlerFactory.provideWaypointDataProviderMapInteractionHandler(activityComponent.mainActivityModule, (MainMapWaypointDataProviderMapInteractionHandler) activityComponent.mainMapWaypointDataProviderMapInteractionHandlerProvider.get());

      case 30:
      return MainActivityModule_ProvideMainMapWaypointDataProviderMapInteractionHandlerFactory.provideMainMapWaypointDataProviderMapInteractionHandler(activityComponent.mainActivityModule, (TemporaryMapItemRepository) applicationComponent.binding115.get());

      case 31: // com.dalsatix.mapbox.dataproviders.WaypointCluster
      // Plain constructor with no dependencies.
      return new WaypointCluster();

      // The AssertionError carries the unmatched id as its message.
      default: throw new AssertionError(switchingId);
    }
  }
}
