/*
 * Turns a fixed pair of integers into a constructed object. get first switches on kind to decide
 * what the owner component is, then on index to pick the binding. Kind 0 serves an
 * ActivityComponent owner, kind 1 a ServiceComponent owner, and any other kind serves two list
 * view factories that receive only this provider. Most branches create a new object, then pass
 * collaborators to its constructor or assign them to its fields, taking each from a provider on
 * container or on the owner's appComponent. container, owner, index and kind never change after
 * construction, so one instance always resolves to the same binding.
 */
package app.di

import android.content.Context

import com.mapzen.valhalla.ValhallaRouter
import com.dalsatix.MapApplication
import com.dalsatix.mapviews.behaviors.PlanningLineFactory
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import com.dalsatix.mapviews.overlays.TrackCroppingLine
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapStyleApplier
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.mapbox.mapstyles.MapStyleUpdateManager
import com.dalsatix.mapbox.mapstyles.FeatureInfoHandler

import app.account.AccountController
import app.analytics.AnalyticsController
import app.ui2.SatelliteNoticeDialog
import app.ui2.SatelliteNoticeSettings
import app.util3.MapImportController
import app.util3.TileUtil
import app.util3.DeviceUtils
import app.util3.NetworkMonitor
import app.util3.GalleryExporter
import app.util3.StorageManager2
import app.subscription.SubscriptionManager
import app.callbacks2.DownloadManager
import app.cache.MapDownloadDataProvider
import app.cache.ObjectCache
import app.cache.WaypointDataProvider
import app.cache.AreaDataProvider
import app.cache.KnownRouteDataProvider
import app.cache.OfflineRoutingZoneProvider
import app.cache.TrackDataProvider
import app.cache.WaypointCluster
import app.cache.TemporaryGeometryOverlay
import app.cache.RoutesProvider
import app.cache.PublicTracksProvider
import app.cache.MyLocationDataProvider
import app.cache.FeatureDataProvider
import app.cache.ActiveTrackDataProvider
import app.cache.DataProviderRegistry
import app.controls.ControlsBinder
import app.controls.ControlsViewModel
import app.map.MapHostGroup
import app.layers.LayerController
import app.location.LocationViewModel
import app.sync3.GaiaCloudController
import app.linedraw.MapInteractionController
import app.permissions.PermissionRequester
import app.photo.PhotoController
import app.compass.CompassProvider
import app.compass.CustomGpsProvider
import app.settings.SettingsController
import app.settings.SettingsKeys
import app.support2.SettingsStore
import app.executor.AppDispatchers
import app.executor.ExecutorPools
import app.maneuver.GaiaRoutingHttpHandler
import app.data.LocationsDao
import app.data.LocationPermissionChecker
import app.data.LocationPermissionRequester
import app.data.TrackRecordingController
import diagnostics.NetworkOperatorProvider
import app.routing.RoutingController
import app.track.TrackPointCache
import app.track.TrackFileStore
import app.track.TrackStatsCalculator
import app.track.TrackSimplifier

import nl.a_2
import ol.f_2
import u3.p_2
import vq.c0_2
import vq.f0_2
import vq.o0_2

// Shared provider: kind picks the owning component, index picks the binding to create.
class ServiceProvider(val container: AppComponent, val owner: a_2, val index: Int, val kind: Int) : f_2<Any> {
  /**
   * Dispatch is two-level. For example, kind 0 with index 20 returns a ValhallaRouter, while kind
   * 1 with index 7 falls to the inner else and throws AssertionError(7). Adding a binding
   * therefore means adding a case to the matching inner when.
   */
  override fun get(): Any = when (kind) {
    0 -> {
      // This cast runs before index is examined. Every kind-0 provider therefore needs an
      // ActivityComponent owner, even for bindings such as 35 that never use it, and any other
      // owner type fails here with ClassCastException.
      val activityComponent = owner as ActivityComponent
      when (index) {
        // Built with the no-argument constructor and then filled field by field. The object is
        // returned only after every assignment, so the caller never receives it partly set.
        0 -> {
          val importController = MapImportController()
          val appComponent = activityComponent.appComponent
          importController.app = appComponent.mapApplicationProvider.get() as MapApplication
          importController.subscriptionManager = appComponent.subscriptionManagerProvider.get() as SubscriptionManager
          importController.cloudController = appComponent.cloudControllerProvider.get() as GaiaCloudController
          // mapHost comes from a method call on the owner rather than from a provider, unlike the
          // other collaborators in this branch.
          importController.mapHost = activityComponent.mapHost()
          // Each built object gets its own new TileUtil rather than a shared one. The same holds
          // in every branch below that assigns tileUtil.
          importController.tileUtil = TileUtil()
          importController.appIoCoroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          importController.mainDispatcher = AppDispatchers.mainDispatcher()
          importController.ioDispatcher = AppDispatchers.ioDispatcher()
          importController
        }
        // Uses constructor injection, so the argument order must match MapInteractionController's
        // parameters. Application-wide pieces come from container, while the coroutine scope comes
        // from the activity owner's provider.
        1 -> MapInteractionController(
          container.mapApplicationProvider.get() as MapApplication,
          container.trackPointCacheProvider.get() as TrackPointCache,
          container.analyticsControllerProvider.get() as AnalyticsController,
          activityComponent.coroutineScopeProvider.get() as c0_2,
          AppDispatchers.ioDispatcher(),
          AppDispatchers.mainDispatcher(),
        )
        // Same construction as branches 24 and 31, differing only in the dispatcher. Here the
        // dispatcher is o0_2.a, which is first passed to p_2.i, and the branch's value is whatever
        // f0_2.c returns.
        2 -> {
          val dispatcher = o0_2.a
          p_2.i(dispatcher)
          f0_2.c(kotlin.coroutines.e_2.c(f0_2.e(), dispatcher))
        }
        // All four collaborators come from container, so this binding uses owner only through the
        // cast above.
        3 -> TrackRecordingController(
          container.mapApplicationProvider.get() as MapApplication,
          container.customGpsProviderProvider.get() as CustomGpsProvider,
          container.deviceUtilsProvider.get() as DeviceUtils,
          container.locationPermissionCheckerProvider.get() as LocationPermissionChecker,
        )
        4 -> {
          // Only the viewModel field is set, taken from the app component reached through the
          // owner.
          val controlsBinder = ControlsBinder()
          controlsBinder.viewModel = activityComponent.appComponent.controlsViewModelProvider.get() as ControlsViewModel
          controlsBinder
        }
        // Built around the owner's activity, so each instance belongs to the activity component
        // that created this provider.
        5 -> PermissionRequester(activityComponent.activity)
        6 -> {
          // Shared pieces come from the owner's appComponent. The interaction controller, however,
          // is taken from the owner's own provider, so it comes from the activity component's
          // graph rather than from container.
          val downloadDataProvider = MapDownloadDataProvider()
          val appComponent = activityComponent.appComponent
          downloadDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          downloadDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          downloadDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          downloadDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          downloadDataProvider.objectCache = appComponent.objectCacheProvider.get() as ObjectCache
          downloadDataProvider.mapInteractionController = activityComponent.mapInteractionControllerProvider.get() as MapInteractionController
          downloadDataProvider.mapSourceCacheManager = appComponent.mapSourceCacheManagerProvider.get() as MapSourceCacheManager
          appComponent.mapHostGroupProvider.get() as MapHostGroup
          downloadDataProvider.tileUtil = TileUtil()
          downloadDataProvider
        }
        // The repository goes to the constructor and everything else is assigned afterwards, so
        // TrackDataProvider has its repository from the moment it exists.
        7 -> {
          val repository = container.temporaryMapItemRepositoryProvider.get() as TemporaryMapItemRepository
          val trackDataProvider = TrackDataProvider(repository)
          // Unlike branch 6, collaborators are looked up through MapApplication.getEntryPoint()
          // instead of owner. That entry point must be an ActivityComponent, or this cast throws
          // ClassCastException. Branches 11 through 15, 17, 23 and 34 rely on the same
          // requirement.
          val entryPoint = MapApplication.getEntryPoint() as ActivityComponent
          val appComponent = entryPoint.appComponent
          trackDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          trackDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          trackDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          trackDataProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          trackDataProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          trackDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          trackDataProvider.objectCache = appComponent.objectCacheProvider.get() as ObjectCache
          trackDataProvider.layerController = appComponent.layerControllerProvider.get() as LayerController
          appComponent.accountControllerProvider.get() as AccountController
          trackDataProvider.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          trackDataProvider.mapInteractionController = entryPoint.mapInteractionControllerProvider.get() as MapInteractionController
          trackDataProvider.tileUtil = TileUtil()
          trackDataProvider
        }
        // Gets the same fields as TrackDataProvider except locationsDao, plus routingController.
        // It is built with no constructor arguments and resolved through owner rather than the
        // entry point.
        8 -> {
          val routesProvider = RoutesProvider()
          val appComponent = activityComponent.appComponent
          routesProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          routesProvider.dispatcher = AppDispatchers.ioDispatcher()
          routesProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          routesProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          routesProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          routesProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          routesProvider.objectCache = appComponent.objectCacheProvider.get() as ObjectCache
          routesProvider.layerController = appComponent.layerControllerProvider.get() as LayerController
          appComponent.accountControllerProvider.get() as AccountController
          routesProvider.mapInteractionController = activityComponent.mapInteractionControllerProvider.get() as MapInteractionController
          routesProvider.routingController = appComponent.routingControllerProvider.get() as RoutingController
          routesProvider.tileUtil = TileUtil()
          routesProvider
        }
        9 -> {
          val styleUpdateManager = MapStyleUpdateManager()
          val appComponent = activityComponent.appComponent
          styleUpdateManager.app = appComponent.mapApplicationProvider.get() as MapApplication
          appComponent.layerControllerProvider.get() as LayerController
          appComponent.accountControllerProvider.get() as AccountController
          appComponent.executorPoolsProvider.get() as ExecutorPools
          styleUpdateManager.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          styleUpdateManager
        }
        // The settings store comes first and the container's application context module value
        // second. Both come from container, so the owner is not consulted.
        10 -> FeatureInfoHandler(container.settingsStoreProvider.get() as SettingsStore, container.applicationContextModule.a)
        // Resolves through the application entry point rather than owner. It wires both the
        // compass and the GPS provider, along with settings and their keys.
        11 -> {
          val myLocationDataProvider = MyLocationDataProvider()
          val appComponent = (MapApplication.getEntryPoint() as ActivityComponent).appComponent
          myLocationDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          myLocationDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          myLocationDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          myLocationDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          myLocationDataProvider.compassProvider = appComponent.compassProviderProvider.get() as CompassProvider
          myLocationDataProvider.gpsProvider = appComponent.customGpsProviderProvider.get() as CustomGpsProvider
          myLocationDataProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          myLocationDataProvider.settingsKeys = appComponent.settingsKeysProvider.get() as SettingsKeys
          myLocationDataProvider
        }
        // mapTag is read from the entry point itself, while every other collaborator comes from
        // the entry point's appComponent.
        12 -> {
          val areaDataProvider = AreaDataProvider()
          val entryPoint = MapApplication.getEntryPoint() as ActivityComponent
          val appComponent = entryPoint.appComponent
          areaDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          areaDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          areaDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          areaDataProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          areaDataProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          areaDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          areaDataProvider.objectCache = appComponent.objectCacheProvider.get() as ObjectCache
          areaDataProvider.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          areaDataProvider.mapTag = entryPoint.mapTagProvider.get() as MapTag
          areaDataProvider.tileUtil = TileUtil()
          areaDataProvider.permissionRequester = appComponent.locationPermissionRequesterProvider.get() as LocationPermissionRequester
          areaDataProvider
        }
        // Wired with exactly the same collaborators, in the same order, as AreaDataProvider in
        // branch 12.
        13 -> {
          val knownRouteDataProvider = KnownRouteDataProvider()
          val entryPoint = MapApplication.getEntryPoint() as ActivityComponent
          val appComponent = entryPoint.appComponent
          knownRouteDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          knownRouteDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          knownRouteDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          knownRouteDataProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          knownRouteDataProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          knownRouteDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          knownRouteDataProvider.objectCache = appComponent.objectCacheProvider.get() as ObjectCache
          knownRouteDataProvider.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          knownRouteDataProvider.mapTag = entryPoint.mapTagProvider.get() as MapTag
          knownRouteDataProvider.tileUtil = TileUtil()
          knownRouteDataProvider.permissionRequester = appComponent.locationPermissionRequesterProvider.get() as LocationPermissionRequester
          knownRouteDataProvider
        }
        // Wires the routing controller and the location permission requester, but no settings,
        // object cache or tile helper.
        14 -> {
          val activeTrackDataProvider = ActiveTrackDataProvider()
          val appComponent = (MapApplication.getEntryPoint() as ActivityComponent).appComponent
          activeTrackDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          activeTrackDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          activeTrackDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          activeTrackDataProvider.permissionRequester = appComponent.locationPermissionRequesterProvider.get() as LocationPermissionRequester
          activeTrackDataProvider.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          activeTrackDataProvider.routingController = appComponent.routingControllerProvider.get() as RoutingController
          activeTrackDataProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          activeTrackDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          activeTrackDataProvider
        }
        // Built like TrackDataProvider, with the repository as its constructor argument. It
        // additionally takes waypointCluster and selectionProvider from the entry point;
        // selectionProvider is read as a property rather than through a get() call.
        15 -> {
          val repository = container.temporaryMapItemRepositoryProvider.get() as TemporaryMapItemRepository
          val featureDataProvider = FeatureDataProvider(repository)
          val entryPoint = MapApplication.getEntryPoint() as ActivityComponent
          val appComponent = entryPoint.appComponent
          featureDataProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          featureDataProvider.dispatcher = AppDispatchers.ioDispatcher()
          featureDataProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          featureDataProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          featureDataProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          featureDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          featureDataProvider.objectCache = appComponent.objectCacheProvider.get() as ObjectCache
          featureDataProvider.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          featureDataProvider.mapTag = entryPoint.mapTagProvider.get() as MapTag
          featureDataProvider.waypointCluster = entryPoint.waypointClusterProvider.get() as WaypointCluster
          featureDataProvider.selectionProvider = entryPoint.selectionProvider
          appComponent.accountControllerProvider.get() as AccountController
          featureDataProvider.tileUtil = TileUtil()
          featureDataProvider.settingsKeys = appComponent.settingsKeysProvider.get() as SettingsKeys
          featureDataProvider
        }
        // Uses the owner's appComponent instead of the entry point, and the interaction controller
        // also comes from owner.
        16 -> {
          val routingZoneProvider = OfflineRoutingZoneProvider()
          val appComponent = activityComponent.appComponent
          routingZoneProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          routingZoneProvider.dispatcher = AppDispatchers.ioDispatcher()
          routingZoneProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          routingZoneProvider.mapHostGroup = appComponent.mapHostGroupProvider.get() as MapHostGroup
          routingZoneProvider.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          routingZoneProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          routingZoneProvider.mapInteractionController = activityComponent.mapInteractionControllerProvider.get() as MapInteractionController
          appComponent.routingControllerProvider.get() as RoutingController
          routingZoneProvider
        }
        // The repository is the constructor argument. Scope, dispatcher, sources, app, interaction
        // controller, routing controller and tile helper are assigned afterwards.
        17 -> {
          val repository = container.temporaryMapItemRepositoryProvider.get() as TemporaryMapItemRepository
          val geometryOverlay = TemporaryGeometryOverlay(repository)
          val entryPoint = MapApplication.getEntryPoint() as ActivityComponent
          val appComponent = entryPoint.appComponent
          geometryOverlay.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          geometryOverlay.dispatcher = AppDispatchers.ioDispatcher()
          geometryOverlay.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          geometryOverlay.app = appComponent.mapApplicationProvider.get() as MapApplication
          appComponent.accountControllerProvider.get() as AccountController
          geometryOverlay.mapInteractionController = entryPoint.mapInteractionControllerProvider.get() as MapInteractionController
          geometryOverlay.routingController = appComponent.routingControllerProvider.get() as RoutingController
          geometryOverlay.tileUtil = TileUtil()
          geometryOverlay
        }
        // Factories in this group receive this provider itself, so they can reach owner later.
        // ViewBinder2 shows the pattern by casting owner to ActivityComponent when it is invoked.
        18 -> RoutePlanningViewFactory(this)
        19 -> {
          // PlanningLineFactory creates the line, and the owner's injectRoutePlanningLine receives
          // it before it is returned. Whatever that call sets on the line is therefore in place
          // when the caller gets it.
          val line = PlanningLineFactory.createRoutePlanningLine()
          activityComponent.injectRoutePlanningLine(line)
          line
        }
        20 -> {
          // The HTTP handler, which wraps a new RoutingRequestInterceptor, and the hiking
          // difficulty limit are both set before the router is returned. Every router from this
          // binding starts with them.
          val router = ValhallaRouter()
          router.setHttpHandler(GaiaRoutingHttpHandler(RoutingRequestInterceptor()))
          router.setMaxHikingDifficulty(6)
          router
        }
        // Plain construction with no collaborators.
        21 -> RoutePlanningLineSegment()
        22 -> RouteSegmentViewFactory(this)
        // Holds two different coroutine scopes: appIoCoroutineScope is assigned to coroutineScope,
        // and appCoroutineScope to appCoroutineScope. It also takes the container module's value
        // as its context.
        23 -> {
          val publicTracksProvider = PublicTracksProvider()
          val appComponent = (MapApplication.getEntryPoint() as ActivityComponent).appComponent
          publicTracksProvider.coroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          publicTracksProvider.dispatcher = AppDispatchers.ioDispatcher()
          publicTracksProvider.mapSourceController = appComponent.mapSourceControllerProvider.get() as MapSourceController
          publicTracksProvider.context = appComponent.applicationContextModule.a
          publicTracksProvider.galleryExporter = appComponent.galleryExporterProvider.get() as GalleryExporter
          publicTracksProvider.photoController = appComponent.photoControllerProvider.get() as PhotoController
          publicTracksProvider.tileUtil = TileUtil()
          publicTracksProvider.networkOperatorProvider = appComponent.networkOperatorProviderProvider.get() as NetworkOperatorProvider
          publicTracksProvider.appCoroutineScope = appComponent.appCoroutineScopeProvider.get() as c0_2
          publicTracksProvider
        }
        // Same construction as branches 2 and 31, using the main dispatcher.
        24 -> {
          val dispatcher = AppDispatchers.mainDispatcher()
          f0_2.c(kotlin.coroutines.e_2.c(f0_2.e(), dispatcher))
        }
        25 -> TrackViewFactory(this)
        // As with branch 25, the factory is given only this provider.
        26 -> TrackCroppingViewFactory(this)
        // TrackCroppingLine takes the TrackPointCache from container. The line then goes through
        // the owner's injectTrackCroppingLine before being returned, mirroring what branch 19 does
        // for the planning line.
        27 -> {
          val trackPointCache = container.trackPointCacheProvider.get() as TrackPointCache
          val line = TrackCroppingLine(trackPointCache)
          activityComponent.injectTrackCroppingLine(line)
          line
        }
        28 -> WaypointViewFactory(this)
        29 -> AreaViewFactory(this)
        // ViewBinder2 later casts owner to ActivityComponent. That cast holds because this branch
        // is reachable only under kind 0, whose cast has already succeeded.
        30 -> ViewBinder2(this)
        31 -> {
          // Same construction as branches 2 and 24, using the IO dispatcher.
          val dispatcher = AppDispatchers.ioDispatcher()
          f0_2.c(kotlin.coroutines.e_2.c(f0_2.e(), dispatcher))
        }
        // Each call returns a new MapTag with the same fixed arguments.
        32 -> MapTag("main_map", "")
        // Delegates to the owner's waypointDataProviderProvider and passes the result to p_2.i. It
        // then returns that same object unchanged.
        33 -> {
          val waypointDataProvider = activityComponent.waypointDataProviderProvider.get() as WaypointDataProvider
          p_2.i(waypointDataProvider)
          waypointDataProvider
        }
        // The repository is the constructor argument. Only app, locationsDao and
        // mapInteractionController are assigned as fields.
        34 -> {
          val repository = container.temporaryMapItemRepositoryProvider.get() as TemporaryMapItemRepository
          val waypointDataProvider = WaypointDataProvider(repository)
          val entryPoint = MapApplication.getEntryPoint() as ActivityComponent
          val appComponent = entryPoint.appComponent
          waypointDataProvider.app = appComponent.mapApplicationProvider.get() as MapApplication
          waypointDataProvider.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          appComponent.mapHostGroupProvider.get() as MapHostGroup
          waypointDataProvider.mapInteractionController = entryPoint.mapInteractionControllerProvider.get() as MapInteractionController
          waypointDataProvider
        }
        // Has no collaborators, so each call returns a new, separate registry.
        35 -> DataProviderRegistry()
        // The argument order must match the dialog's constructor: activity, notice settings, IO
        // dispatcher, then the owner's background scope.
        36 -> SatelliteNoticeDialog(
          activityComponent.activity,
          container.satelliteNoticeSettingsProvider.get() as SatelliteNoticeSettings,
          AppDispatchers.ioDispatcher(),
          activityComponent.backgroundScopeProvider.get() as c0_2,
        )
        else -> throw AssertionError(index)
      }
    }
    // Kind 1 casts owner to ServiceComponent before dispatching, and a wrong owner type throws
    // ClassCastException here. contextModule is read once, for the branches that need a Context.
    1 -> {
      val serviceComponent = owner as ServiceComponent
      val contextModule = container.applicationContextModule
      when (index) {
        // Plain construction with no collaborators.
        0 -> DownloadManager()
        // Receives both dispatchers and both application scopes. All collaborators come from the
        // service owner's appComponent.
        1 -> {
          val locationViewModel = LocationViewModel()
          val appComponent = serviceComponent.appComponent
          locationViewModel.app = appComponent.mapApplicationProvider.get() as MapApplication
          locationViewModel.gpsProvider = appComponent.customGpsProviderProvider.get() as CustomGpsProvider
          appComponent.storageManagerProvider.get() as StorageManager2
          locationViewModel.networkMonitor = appComponent.networkMonitorProvider.get() as NetworkMonitor
          locationViewModel.settingsController = appComponent.settingsControllerProvider.get() as SettingsController
          locationViewModel.locationsDao = appComponent.locationsDaoProvider.get() as LocationsDao
          locationViewModel.settingsKeys = appComponent.settingsKeysProvider.get() as SettingsKeys
          locationViewModel.mainDispatcher = AppDispatchers.mainDispatcher()
          locationViewModel.ioDispatcher = AppDispatchers.ioDispatcher()
          locationViewModel.appIoCoroutineScope = appComponent.appIoCoroutineScopeProvider.get() as c0_2
          locationViewModel.appCoroutineScope = appComponent.appCoroutineScopeProvider.get() as c0_2
          locationViewModel
        }
        // Collaborators are first resolved into locals and then passed by position, so the order
        // of MapStyleApplier's seven parameters must be kept.
        2 -> {
          val context: Context = contextModule.a
          val deviceUtils = container.deviceUtilsProvider.get() as DeviceUtils
          val mapStyleController = container.mapStyleControllerProvider.get() as MapStyleController
          val mapSourceController = container.mapSourceControllerProvider.get() as MapSourceController
          val settingsController = container.settingsControllerProvider.get() as SettingsController
          val settingsKeys = container.settingsKeysProvider.get() as SettingsKeys
          val appIoCoroutineScope = container.appIoCoroutineScopeProvider.get() as c0_2
          MapStyleApplier(context, deviceUtils, mapStyleController, mapSourceController, settingsController, settingsKeys, appIoCoroutineScope)
        }
        // Each call through this branch returns a new, empty-constructed cache.
        3 -> TrackPointCache()
        // The only input is the Context held by container's application context module.
        4 -> {
          val context: Context = contextModule.a
          TrackFileStore(context)
        }
        // This branch and index 6 both construct with no arguments.
        5 -> TrackStatsCalculator()
        6 -> TrackSimplifier()
        else -> throw AssertionError(index)
      }
    }
    else -> when (index) {
      // Kinds other than 0 and 1 never cast owner; these factories take only this provider.
      0 -> ListItemViewFactory(this)
      1 -> ListHeaderViewFactory(this)
      else -> throw AssertionError(index)
    }
  }
}
