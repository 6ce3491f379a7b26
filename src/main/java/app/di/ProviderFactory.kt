/*
 * Builds the objects behind dependency bindings on demand: each get() call uses group to pick one
 * of three binding sets (car-session screens, map controller and data providers; saved-list row
 * factories and adapters; view models with their row and section helpers) and index to pick one
 * binding within that set. Objects receive dependencies either as constructor arguments or by
 * field assignment right after construction, so an object is only fully wired once get() returns
 * it. Dependencies come from this factory's root component or from the scoped components passed
 * in, which are cast to the concrete component type each group expects. Several bindings hand a
 * provider, not an instance, to the object they build, leaving it to that object to decide when
 * the dependency is created. An index outside a group's cases throws AssertionError carrying that
 * index.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import activity.ActivitiesMenuViewModel
import app.auto.BaseMapScreen
import app.auto.CarSearchScreen
import app.auto.CarSettingsScreen
import app.auto.CarSortScreen
import app.auto.FilterScreen
import app.auto.MainNavigationScreen
import app.auto.MenuScreen
import app.auto.PhoneRoutesPromptScreen
import app.auto.RouteListScreen
import app.auto.RouteSearchScreen
import app.cache.ActiveTrackDataProvider
import app.cache.EmptyDataProvider
import app.cache.MyLocationDataProvider
import app.cache.RoutesProvider
import app.cache.TrackDataProvider
import app.cache.TurnByTurnRouteDataProvider
import app.cache.WaypointDataProvider
import app.cache.WaypointMapInteractionHandler
import app.car.CarMapController
import app.car.CarSearchState
import app.car.CarTrackRecordingHelper
import app.car.SortMode
import app.car.TrackSearchViewModel
import app.car.TrackSyncLoader
import app.cloudsync.CloudSyncViewModel
import app.download2.MapDownloadViewModel
import app.download2.SaveObjectViewModel
import app.download2.WaypointEditViewModel
import app.element.FolderElementDelegate
import app.element.HikeSearchResultRow
import app.element.MapElementRowBinder
import app.element.RelatedElementsSection
import app.element.RowDefinitionRegistry
import app.element.WeatherHeaderSection
import app.element.WeatherSummaryRow
import app.elementdetails.RouteElementViewModel
import app.elementdetails.TrackElementViewModel
import app.elementdetails.WaypointElementViewModel
import app.elementpage2.ElementPageViewModel
import app.elementpage2.LocationDetailsViewModel
import app.ui2.MapStyleViewModel
import app.elementpage2.PhotoGalleryViewModel
import app.elementpage2.UpgradePromptViewModel
import app.elementrows.ElementRowDefinitionsAdapter
import app.gallery.SponsoredPhotoRowModel
import app.gallery.TrailKarmaCardModel
import app.hilt.fragment.BaseCursorAdapter
import app.hilt.fragment.SavedItemListAdapter
import app.hilt.fragment.SavedListAdapter
import app.lorrirex.LorriRexViewModel
import app.maneuver.DirectionsViewModel
import app.mapmenu.LayerManagementViewModel
import app.mapmenu.MapLayerViewModel
import app.mapmenu.MapMenuViewModel
import app.mapmenu.MapOverlayViewModel
import app.mapmenu.MapPresetViewModel
import app.mapmenu.MapSettingsViewModel
import app.mapmenu.MapSourceViewModel
import app.mapmenu.PresetViewModel
import app.newsletter.NewsletterSignupViewModel
import app.privacy.PrivacySettingsViewModel
import app.profile.ProfileViewModel
import routing.JacksonConfig
import app.search.SearchViewModel
import app.searchresults.IncludedLayouts
import app.sharing2.SharingInvitationsViewModel
import app.sharing2.SharingViewModel
import app.support2.AccountSettingsViewModel
import app.support2.SettingsViewModel
import app.ui2.EmptyViewModel
import app.ui2.FileCopyViewModel
import app.ui2.ForecastViewModel
import app.ui2.LocationActionsViewModel
import app.util3.DeviceDetails
import app.util3.TileMath
import app.waypoint.util.MapActivityController
import com.dalsatix.maps.MapStyleApplier
import com.dalsatix.mapviews.behaviors.AreaPlanningViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Switching provider: [group] selects the component the binding belongs to and
 * [index] selects the binding that is created on each [get] call.
 */
class ProviderFactory(
    @JvmField val component: AppComponent,
    @JvmField val sourceComponent: nl.a_2,
    @JvmField val sourceScope: nl.a_2,
    @JvmField val index: Int,
    @JvmField val group: Int,
) : ol.f_2<Any> {

    /**
     * Builds the car-session binding chosen by index, from 0 to 25. Most branches construct a new
     * object on every call; index 1 instead returns the session's existing car context. Branches 3
     * to 8 take their dependencies from the service entry point instead of from carComponent and
     * leave fields unset when there is none. Objects with settable fields are constructed first
     * and assigned afterwards, so none of those fields can be read inside their constructors. Any
     * other index, for example 26, throws AssertionError(26).
     */
    private fun createCarAppComponent(): Any {
        // The cast requires a factory with group 0 to be created with a CarAppComponent as
        // sourceScope; any other scope type fails here with ClassCastException before any branch
        // runs.
        val carComponent = sourceScope as CarAppComponent
        // In most branches below, constructor arguments come from this root component, while
        // fields assigned after construction are read through carComponent.appComponent; index 2
        // and the data providers at 3 to 8 use only one of the two.
        val appComponent = component
        return when (index) {
            0 -> {
                // The controller is built with its no-argument constructor and every dependency is
                // then assigned as a field, so the finished controller only exists after the last
                // assignment in this branch.
                val mapController = CarMapController()
                val rootComponent = carComponent.appComponent
                // Application-wide services such as the application, icons, subscriptions,
                // settings, GPS and map sources come from the car component's root component,
                // while the car context and style applier come from the car component's own
                // providers.
                mapController.app = rootComponent.applicationProvider.get()
                mapController.carContext = carComponent.carContextProvider.get()
                mapController.mapIcons = rootComponent.mapIconsProvider.get()
                mapController.mapStyleApplier = carComponent.mapStyleApplierProvider.get()
                mapController.subscriptionController = rootComponent.subscriptionManagerProvider.get()
                mapController.settingsController = rootComponent.settingsStoreProvider.get()
                mapController.settingsKeys = rootComponent.preferenceKeysProvider.get()
                mapController.gpsProvider = rootComponent.customGpsProviderProvider.get()
                mapController.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                // All six map data providers are obtained before the controller is returned, so
                // building the controller also causes them to be built, with whatever fields they
                // received, if their providers create them on demand.
                mapController.myLocationDataProvider = carComponent.myLocationDataProviderProvider.get()
                mapController.waypointDataProvider = carComponent.waypointDataProviderProvider.get()
                mapController.routesProvider = carComponent.routesProviderProvider.get()
                mapController.trackDataProvider = carComponent.trackDataProviderProvider.get()
                mapController.turnByTurnRouteDataProvider = carComponent.turnByTurnRouteDataProviderProvider.get()
                mapController.activeTrackDataProvider = carComponent.activeTrackDataProviderProvider.get()
                mapController.locationsRepository = rootComponent.locationsRepositoryProvider.get()
                mapController
            }

            1 -> {
                // Reads the context from the car session held by the car component; nothing new is
                // constructed in this branch.
                val session = carComponent.carAppSession
                val carContext = session.carContext
                u3.p_2.i(carContext)
                // The session's own CarContext object is returned, not a new one, so every caller
                // of this binding receives the context belonging to that session.
                carContext
            }

            2 -> {
                // Unlike the map controller branch, this one reads carContext straight from the
                // session instead of through carContextProvider, and takes all other inputs from
                // this factory's root component.
                val session = carComponent.carAppSession
                val deviceInfo = appComponent.deviceInfoProvider.get()
                val mapStyleUpdateManager = appComponent.mapStyleUpdateManagerProvider.get()
                val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                val settingsStore = appComponent.settingsStoreProvider.get()
                val preferenceKeys = appComponent.preferenceKeysProvider.get()
                val appIoCoroutineScope = appComponent.appIoCoroutineScopeProvider.get()
                val carContext = session.carContext
                // Arguments are positional, so their order must match the MapStyleApplier
                // constructor: context, device info, style update manager, map source manager,
                // settings store, preference keys, then the IO coroutine scope; changing the order
                // of the local values above has no effect, only the order here matters.
                MapStyleApplier(
                    carContext,
                    deviceInfo,
                    mapStyleUpdateManager,
                    mapSourceManager,
                    settingsStore,
                    preferenceKeys,
                    appIoCoroutineScope,
                )
            }

            3 -> {
                // The data-provider branches 3 to 8 all share one pattern: build the provider with
                // no dependencies, then fill its fields only if the car service exposes an entry
                // point at call time.
                val service = carComponent.service
                val provider = MyLocationDataProvider()
                // The entry point is read at the moment get() runs, not when this factory was
                // created, so the result depends on the service's state at that time.
                val entryPoint = service.getEntryPoint()
                // When getEntryPoint() returns null the branch skips every assignment and returns
                // a provider whose fields were never set; no exception is raised here.
                if (entryPoint != null) {
                    // The entry point must be a CarAppComponent; any other type throws
                    // ClassCastException at this cast, after the provider has already been
                    // constructed.
                    val rootComponent = (entryPoint as CarAppComponent).appComponent
                    provider.ioScope = rootComponent.appIoCoroutineScopeProvider.get()
                    // Every main dispatcher in this factory comes from
                    // JacksonConfig.mainDispatcher(), and every IO dispatcher except the explicit
                    // default one at view-model index 20 from JacksonConfig.ioDispatcher().
                    provider.mainDispatcher = JacksonConfig.mainDispatcher()
                    provider.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                    provider.app = rootComponent.applicationProvider.get()
                    provider.compassProvider = rootComponent.compassProviderProvider.get()
                    provider.gpsProvider = rootComponent.customGpsProviderProvider.get()
                    provider.settingsController = rootComponent.settingsStoreProvider.get()
                    provider.settingsKeys = rootComponent.preferenceKeysProvider.get()
                }
                provider
            }

            4 -> {
                val service = carComponent.service
                // The waypoint provider's constructor takes one argument, passed as null here; all
                // of its other wiring happens through fields below.
                val provider = WaypointDataProvider(null)
                val entryPoint = service.getEntryPoint()
                // Keeps the entry point as carEntry because, besides its appComponent, it supplies
                // the map context, interaction handler and cluster source that only the car
                // component holds.
                if (entryPoint != null) {
                    val carEntry = entryPoint as CarAppComponent
                    val rootComponent = carEntry.appComponent
                    provider.ioScope = rootComponent.appIoCoroutineScopeProvider.get()
                    provider.mainDispatcher = JacksonConfig.mainDispatcher()
                    provider.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                    provider.mapHostGroup = rootComponent.mapHostGroupProvider.get()
                    provider.settingsController = rootComponent.settingsStoreProvider.get()
                    provider.app = rootComponent.applicationProvider.get()
                    provider.objectCache = rootComponent.dataProvidersObjectCacheProvider.get()
                    provider.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                    // Map context and map interaction handler come from the car entry point's own
                    // providers, not from the root component, so they belong to the car side.
                    provider.mapContext = carEntry.mapContextProvider.get()
                    provider.mapInteractionHandler = carEntry.mapInteractionHandlerProvider.get()
                    provider.waypointClusterProvider = carEntry.waypointClusterProvider
                    rootComponent.elementNavigatorProvider.get()
                    // A new TileMath is constructed for each provider instead of being taken from
                    // a component, so no tile helper is shared between providers built here.
                    provider.tileUtil = TileMath()
                    provider.settingsKeys = rootComponent.preferenceKeysProvider.get()
                }
                provider
            }

            5 -> {
                val service = carComponent.service
                // Same wiring shape as the waypoint provider, but without an interaction handler
                // or cluster source and with the track recording controller added; a null entry
                // point again leaves every field unset.
                val provider = RoutesProvider()
                val entryPoint = service.getEntryPoint()
                if (entryPoint != null) {
                    val carEntry = entryPoint as CarAppComponent
                    val rootComponent = carEntry.appComponent
                    provider.ioScope = rootComponent.appIoCoroutineScopeProvider.get()
                    provider.mainDispatcher = JacksonConfig.mainDispatcher()
                    provider.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                    provider.mapHostGroup = rootComponent.mapHostGroupProvider.get()
                    provider.settingsController = rootComponent.settingsStoreProvider.get()
                    provider.app = rootComponent.applicationProvider.get()
                    provider.objectCache = rootComponent.dataProvidersObjectCacheProvider.get()
                    provider.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                    provider.mapContext = carEntry.mapContextProvider.get()
                    provider.tileUtil = TileMath()
                    provider.trackRecordingController = rootComponent.trackRecordingControllerProvider.get()
                }
                provider
            }

            6 -> {
                val service = carComponent.service
                // Receives exactly the same field set as the routes provider, taken from the same
                // entry point, so any change to one of these two wirings should be checked against
                // the other.
                val provider = TrackDataProvider()
                val entryPoint = service.getEntryPoint()
                if (entryPoint != null) {
                    val carEntry = entryPoint as CarAppComponent
                    val rootComponent = carEntry.appComponent
                    provider.ioScope = rootComponent.appIoCoroutineScopeProvider.get()
                    provider.mainDispatcher = JacksonConfig.mainDispatcher()
                    provider.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                    provider.mapHostGroup = rootComponent.mapHostGroupProvider.get()
                    provider.settingsController = rootComponent.settingsStoreProvider.get()
                    provider.app = rootComponent.applicationProvider.get()
                    provider.objectCache = rootComponent.dataProvidersObjectCacheProvider.get()
                    provider.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                    provider.mapContext = carEntry.mapContextProvider.get()
                    provider.tileUtil = TileMath()
                    provider.trackRecordingController = rootComponent.trackRecordingControllerProvider.get()
                }
                provider
            }

            7 -> {
                val service = carComponent.service
                // Wired like the track data provider plus two more fields, the car context and the
                // map icons, both assigned only when the entry point exists.
                val provider = TurnByTurnRouteDataProvider()
                val entryPoint = service.getEntryPoint()
                if (entryPoint != null) {
                    val carEntry = entryPoint as CarAppComponent
                    val rootComponent = carEntry.appComponent
                    provider.ioScope = rootComponent.appIoCoroutineScopeProvider.get()
                    provider.mainDispatcher = JacksonConfig.mainDispatcher()
                    provider.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                    provider.mapHostGroup = rootComponent.mapHostGroupProvider.get()
                    provider.settingsController = rootComponent.settingsStoreProvider.get()
                    provider.app = rootComponent.applicationProvider.get()
                    provider.objectCache = rootComponent.dataProvidersObjectCacheProvider.get()
                    provider.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                    provider.mapContext = carEntry.mapContextProvider.get()
                    provider.tileUtil = TileMath()
                    provider.trackRecordingController = rootComponent.trackRecordingControllerProvider.get()
                    provider.carContext = carEntry.carContextProvider.get()
                    provider.mapIcons = rootComponent.mapIconsProvider.get()
                }
                provider
            }

            8 -> {
                val service = carComponent.service
                // Gets a smaller field set than the other data providers: no settings store,
                // object cache or map context, but it does receive the track recording controller
                // and map icons.
                val provider = ActiveTrackDataProvider()
                val entryPoint = service.getEntryPoint()
                if (entryPoint != null) {
                    val rootComponent = (entryPoint as CarAppComponent).appComponent
                    provider.ioScope = rootComponent.appIoCoroutineScopeProvider.get()
                    provider.mainDispatcher = JacksonConfig.mainDispatcher()
                    provider.mapSourceController = rootComponent.mapSourceManagerProvider.get()
                    provider.trackRecordingController = rootComponent.trackRecordingControllerProvider.get()
                    provider.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                    provider.mapIcons = rootComponent.mapIconsProvider.get()
                    provider.mapHostGroup = rootComponent.mapHostGroupProvider.get()
                    provider.app = rootComponent.applicationProvider.get()
                }
                provider
            }

            // The task factory is handed this switching factory itself, which carries the
            // component, both scopes, the index and the group it was created with.
            9 -> DirectionsTaskFactory(this)

            10 -> {
                // Only the car context, the map controller and the recording helper are resolved
                // now; the menu screen is passed as a provider so it is created when the
                // navigation screen asks for it.
                val context = carComponent.carContextProvider.get()
                val analyticsController = appComponent.analyticsControllerProvider.get()
                val menuScreenProvider = carComponent.menuScreenProvider
                val carMapController = carComponent.carMapControllerProvider.get()
                // Declaring the screen as BaseMapScreen means the two fields assigned next must be
                // properties visible on BaseMapScreen, not only on MainNavigationScreen.
                val screen: BaseMapScreen = MainNavigationScreen(context, analyticsController, menuScreenProvider, carMapController)
                // carScreenManager is read as a plain property of the car component rather than
                // through a provider, so no get() call is made for it.
                screen.carScreenManager = carComponent.carScreenManager
                screen.trackRecordingHelper = carComponent.carTrackRecordingHelperProvider.get()
                screen
            }

            11 -> {
                val context = carComponent.carContextProvider.get()
                val settingsStore = appComponent.settingsStoreProvider.get()
                val preferenceKeys = appComponent.preferenceKeysProvider.get()
                val routeListScreenProvider = carComponent.routeListScreenProvider
                val searchScreenProvider = carComponent.searchScreenProvider
                val settingsScreenProvider = carComponent.settingsScreenProvider
                // The three target screens are passed as providers, not instances, so building the
                // menu does not build the route list, search or settings screens; each is produced
                // when the menu calls get() on its provider.
                val screen = MenuScreen(
                    context,
                    settingsStore,
                    preferenceKeys,
                    routeListScreenProvider,
                    searchScreenProvider,
                    settingsScreenProvider,
                )
                screen.carScreenManager = carComponent.carScreenManager
                val rootComponent = carComponent.appComponent
                rootComponent.locationsProviderUtilsProvider.get()
                // Both recording fields are set after construction, so the menu constructor cannot
                // use them; the controller comes from the root component and the helper from the
                // car component.
                screen.trackRecordingController = rootComponent.trackRecordingControllerProvider.get()
                screen.trackRecordingHelper = carComponent.carTrackRecordingHelperProvider.get()
                screen
            }

            12 -> {
                val context = carComponent.carContextProvider.get()
                val analyticsController = appComponent.analyticsControllerProvider.get()
                val routeSearchScreenProvider = carComponent.routeSearchScreenProvider
                // The directions task factory and track sync loader are fetched as instances now,
                // while the route search screen stays a provider so it is only created on demand.
                val directionsTaskFactory = carComponent.directionsTaskFactoryProvider.get()
                val trackSyncLoader = carComponent.trackSyncLoaderProvider.get()
                val session = carComponent.carAppSession
                // The whole car session is passed, not just its context, alongside the context
                // obtained from carContextProvider.
                RouteListScreen(context, analyticsController, routeSearchScreenProvider, directionsTaskFactory, trackSyncLoader, session)
            }

            13 -> {
                val context = carComponent.carContextProvider.get()
                val trackSyncLoader = carComponent.trackSyncLoaderProvider.get()
                val settingsStore = appComponent.settingsStoreProvider.get()
                val preferenceKeys = appComponent.preferenceKeysProvider.get()
                val analyticsController = appComponent.analyticsControllerProvider.get()
                val directionsTaskFactory = carComponent.directionsTaskFactoryProvider.get()
                val session = carComponent.carAppSession
                // Takes the same dependencies as the route list screen except that settings and
                // preference keys are added and no screen provider is needed.
                RouteSearchScreen(
                    context,
                    trackSyncLoader,
                    settingsStore,
                    preferenceKeys,
                    analyticsController,
                    directionsTaskFactory,
                    session,
                )
            }

            14 -> {
                // The loader is built empty and receives its location utilities, GPS provider and
                // IO scope as fields from the car component's root component.
                val trackSyncLoader = TrackSyncLoader()
                val rootComponent = carComponent.appComponent
                trackSyncLoader.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                trackSyncLoader.gpsProvider = rootComponent.customGpsProviderProvider.get()
                trackSyncLoader.appIoCoroutineScope = rootComponent.appIoCoroutineScopeProvider.get()
                trackSyncLoader
            }

            15 -> {
                val filterScreenProvider = carComponent.filterScreenProvider
                val sortScreenProvider = carComponent.sortScreenProvider
                val directionsTaskFactory = carComponent.directionsTaskFactoryProvider.get()
                // The filter and sort branches (16 and 19) also call
                // trackSearchViewModelProvider.get(), so whether the search screen and those
                // screens see one shared view model depends on how that provider is scoped.
                val trackSearchViewModel = carComponent.trackSearchViewModelProvider.get()
                val gpsProvider = appComponent.customGpsProviderProvider.get()
                val context = carComponent.carContextProvider.get()
                // Filter and sort screens are passed as providers so they are built only when the
                // search screen navigates to them; the other arguments are resolved instances.
                val screen = CarSearchScreen(
                    filterScreenProvider,
                    sortScreenProvider,
                    directionsTaskFactory,
                    trackSearchViewModel,
                    gpsProvider,
                    context,
                )
                carComponent.appComponent.settingsStoreProvider.get()
                screen
            }

            16 -> {
                val context = carComponent.carContextProvider.get()
                // The filter screen receives the search state and the track search view model,
                // exactly the inputs of the sort screen at index 19, so both edit the state
                // through the same pair of dependencies.
                val searchState = carComponent.carSearchStateProvider.get()
                val trackSearchViewModel = carComponent.trackSearchViewModelProvider.get()
                FilterScreen(context, searchState, trackSearchViewModel)
            }

            17 -> {
                // A new search state starts with bounds filtering on, both tracks and routes shown
                // and sorting by distance; every caller of this binding gets these defaults.
                val searchState = CarSearchState()
                searchState.useBounds = true
                searchState.showTracks = true
                searchState.showRoutes = true
                searchState.sortMode = SortMode.DISTANCE
                searchState
            }

            18 -> {
                val trackSearchViewModel = TrackSearchViewModel()
                val rootComponent = carComponent.appComponent
                trackSearchViewModel.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                trackSearchViewModel.gpsProvider = rootComponent.customGpsProviderProvider.get()
                // The view model reads its search state from carSearchStateProvider, the same
                // source as the filter and sort screens, so if that provider returns one instance
                // their changes reach this view model.
                trackSearchViewModel.searchState = carComponent.carSearchStateProvider.get()
                trackSearchViewModel.appIoCoroutineScope = rootComponent.appIoCoroutineScopeProvider.get()
                trackSearchViewModel
            }

            19 -> {
                val context = carComponent.carContextProvider.get()
                val searchState = carComponent.carSearchStateProvider.get()
                val trackSearchViewModel = carComponent.trackSearchViewModelProvider.get()
                // Same two inputs as the filter screen; only the screen class differs.
                CarSortScreen(context, searchState, trackSearchViewModel)
            }

            20 -> {
                val context = carComponent.carContextProvider.get()
                val routeSearchScreenProvider = carComponent.routeSearchScreenProvider
                // Needs only the context and the route search screen provider, so the search
                // screen is built only if the prompt calls get() on it.
                PhoneRoutesPromptScreen(context, routeSearchScreenProvider)
            }

            21 -> {
                val context = carComponent.carContextProvider.get()
                val analyticsController = appComponent.analyticsControllerProvider.get()
                val settingsStore = appComponent.settingsStoreProvider.get()
                val preferenceKeys = appComponent.preferenceKeysProvider.get()
                val waypointDataProvider = carComponent.waypointDataProviderProvider.get()
                val routesProvider = carComponent.routesProviderProvider.get()
                val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                val trackDataProvider = carComponent.trackDataProviderProvider.get()
                // The settings screen takes three data providers as resolved instances, so
                // building it also causes the waypoint, routes and track providers to be built if
                // their providers create them on demand.
                CarSettingsScreen(
                    context,
                    analyticsController,
                    settingsStore,
                    preferenceKeys,
                    waypointDataProvider,
                    routesProvider,
                    subscriptionManager,
                    trackDataProvider,
                )
            }

            22 -> {
                val trackRecordingController = appComponent.trackRecordingControllerProvider.get()
                // The track recording controller is the only constructor argument and comes from
                // this factory's root component; every other dependency is assigned as a field
                // afterwards.
                val recordingHelper = CarTrackRecordingHelper(trackRecordingController)
                val rootComponent = carComponent.appComponent
                recordingHelper.gpsProvider = rootComponent.customGpsProviderProvider.get()
                // Unlike the other fields, the car context comes from the car component's provider
                // rather than from its root component.
                recordingHelper.carContext = carComponent.carContextProvider.get()
                recordingHelper.locationsRepository = rootComponent.locationsRepositoryProvider.get()
                recordingHelper.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                recordingHelper.settingsController = rootComponent.settingsStoreProvider.get()
                recordingHelper.settingsKeys = rootComponent.preferenceKeysProvider.get()
                recordingHelper.appIoCoroutineScope = rootComponent.appIoCoroutineScopeProvider.get()
                recordingHelper.mainDispatcher = JacksonConfig.mainDispatcher()
                recordingHelper
            }

            // Each call creates a new MapContext from the same two string literals, so callers get
            // equal arguments but a distinct object per call.
            23 -> MapContext("car_map", "car_map.")

            // Built with no dependencies; a new handler per call.
            24 -> WaypointMapInteractionHandler()

            // Built with no dependencies; a new provider per call.
            25 -> EmptyDataProvider()

            else -> throw AssertionError(index)
        }
    }

    /**
     * Entry point of this factory: group 0 goes to the car bindings, group 1 to the row factories
     * and adapters, and any other group value, for example 2, to the view-model bindings. Within a
     * group, index picks the binding, so group 2 with index 11 returns a new IO coroutine scope.
     * Group and index never change after construction, so one instance always produces the same
     * kind of object. An index outside the chosen group's cases throws AssertionError.
     */
    override fun get(): Any {
        when (group) {
            0 -> return createCarAppComponent()

            1 -> {
                // For group 1 sourceComponent must be an ActivityComponent and sourceScope a
                // MapComponent; a mismatch fails with ClassCastException before any index is
                // examined.
                val activityComponent = sourceComponent as ActivityComponent
                val mapComponent = sourceScope as MapComponent
                // Every index either yields a value for result or throws, so result is always
                // assigned when the when expression completes.
                val result: Any = when (index) {
                    // The row factories at 0 to 9 and 11 all receive this switching factory,
                    // except the hike saved-list factory at 2, which takes no arguments.
                    0 -> FolderRowFactory(this)
                    1 -> TrackRowFactory(this)
                    2 -> HikeSavedListRowFactory()
                    3 -> RouteRowFactory(this)
                    4 -> WaypointRowFactory(this)
                    5 -> AreaRowFactory(this)
                    6 -> MapDownloadRowFactory(this)
                    7 -> PhotoRowFactory(this)
                    8 -> HikeRowFactory(this)
                    9 -> ObjectRowFactory(this)
                    10 -> {
                        // The activity comes from the ActivityComponent cast above; the row
                        // factory comes from the map component.
                        val activity = activityComponent.activity
                        val rowFactory = mapComponent.savedItemRowFactoryProvider.get()
                        val locationsProviderUtils = component.locationsProviderUtilsProvider.get()
                        // The constructor receives location utilities from this factory's root
                        // component, while the field assigned just below is read through
                        // mapComponent.appComponent.
                        val adapter: BaseCursorAdapter = SavedItemListAdapter(activity, rowFactory, locationsProviderUtils)
                        adapter.locationsProviderUtils = mapComponent.appComponent.locationsProviderUtilsProvider.get()
                        // The IO scope is taken through mapComponent.activityComponent, not
                        // through the activityComponent cast earlier, which in this branch
                        // supplies only the activity.
                        adapter.appIoCoroutineScope = mapComponent.activityComponent.appIoCoroutineScopeProvider.get()
                        adapter.mainDispatcher = JacksonConfig.mainDispatcher()
                        adapter
                    }

                    // Index 11 builds the saved-item row factory that the adapters at 10 and 12
                    // obtain through mapComponent.savedItemRowFactoryProvider.
                    11 -> SavedItemRowFactory(this)
                    12 -> {
                        val activity = activityComponent.activity
                        // Only the activity is a constructor argument; everything else, including
                        // four row factories, is assigned as fields, so the adapter is unwired
                        // until this branch ends.
                        val adapter = SavedListAdapter(activity)
                        val rootComponent = mapComponent.appComponent
                        adapter.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                        val parentActivityComponent = mapComponent.activityComponent
                        adapter.appIoCoroutineScope = parentActivityComponent.appIoCoroutineScopeProvider.get()
                        adapter.mainDispatcher = JacksonConfig.mainDispatcher()
                        adapter.mapSourceCacheManager = rootComponent.mapSourceCacheManagerProvider.get()
                        // Two row factories come from the map component and two from its parent
                        // activity component, so the adapter mixes dependencies from both scopes.
                        adapter.savedItemRowFactory = mapComponent.savedItemRowFactoryProvider.get()
                        adapter.hikeSavedListRowFactory = mapComponent.hikeSavedListRowFactoryProvider.get()
                        adapter.trackSavedListRowFactory = parentActivityComponent.trackSavedListRowFactoryProvider.get()
                        adapter.waypointSavedListRowFactory = parentActivityComponent.waypointSavedListRowFactoryProvider.get()
                        adapter
                    }

                    else -> throw AssertionError(index)
                }
                return result
            }

            else -> {
                // For the view-model group sourceComponent must be a ScopedComponent and
                // sourceScope a ViewModelComponent; otherwise these casts throw
                // ClassCastException.
                val scopedComponent = sourceComponent as ScopedComponent
                val viewModelComponent = sourceScope as ViewModelComponent
                // Constructor arguments below mostly come from this factory's root component,
                // while field-injected models and a few helpers read through
                // viewModelComponent.appComponent.
                val appComponent = component
                // Kotlin requires this val to be definitely assigned before the final return; most
                // branches return directly, and only indexes 20, 26 and 37 assign it and fall
                // through, so a new branch must either return or assign it.
                val viewModel: ViewModel
                when (index) {
                    0 -> {
                        val activitiesRepository = appComponent.activitiesRepositoryProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // The repository comes from the root component and the dispatcher is the
                        // IO one; nothing is field-injected here.
                        return ActivitiesMenuViewModel(activitiesRepository, ioDispatcher)
                    }

                    1 -> {
                        // Field-injected: the model is constructed empty and all eight
                        // dependencies are assigned afterwards, read through the view-model
                        // component's root component.
                        val model = AreaPlanningViewModel()
                        val rootComponent = viewModelComponent.appComponent
                        model.app = rootComponent.applicationProvider.get()
                        // unitFormatter() is a function call on the root component, not a provider
                        // lookup like the other fields.
                        model.unitFormatter = rootComponent.unitFormatter()
                        model.globalMobilePropertyGroup = rootComponent.globalMobilePropertyGroupProvider.get()
                        model.gpsProvider = rootComponent.customGpsProviderProvider.get()
                        model.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                        model.trackStatistics = rootComponent.trackStatisticsProvider.get()
                        model.mainDispatcher = JacksonConfig.mainDispatcher()
                        model.ioDispatcher = JacksonConfig.ioDispatcher()
                        return model
                    }

                    // Needs no dependencies; a new instance is returned on each call.
                    2 -> return EmptyViewModel()

                    3 -> {
                        val accountController = appComponent.accountControllerProvider.get()
                        val syncController = appComponent.syncControllerProvider.get()
                        val networkMonitor = appComponent.networkMonitorProvider.get()
                        val cloudSyncRepository = appComponent.cloudSyncRepositoryProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val trackRecordingController = appComponent.trackRecordingControllerProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        // Arguments are positional: the IO dispatcher comes before the main
                        // dispatcher for this class.
                        return CloudSyncViewModel(
                            accountController,
                            syncController,
                            networkMonitor,
                            cloudSyncRepository,
                            settingsStore,
                            trackRecordingController,
                            ioDispatcher,
                            mainDispatcher,
                        )
                    }

                    4 -> {
                        // Field-injected; the application is fetched twice, once for the model and
                        // once for the DeviceDetails built below.
                        val model = AccountSettingsViewModel()
                        val rootComponent = viewModelComponent.appComponent
                        model.authManager = rootComponent.authManagerProvider.get()
                        model.subscriptionController = rootComponent.subscriptionManagerProvider.get()
                        rootComponent.settingsStoreProvider.get()
                        model.app = rootComponent.applicationProvider.get()
                        // DeviceDetails is built here rather than taken from a component, given
                        // the application, and then assigned to the model, so each view model gets
                        // its own instance.
                        val deviceDetails = DeviceDetails()
                        deviceDetails.app = rootComponent.applicationProvider.get()
                        model.deviceDetails = deviceDetails
                        model.ioDispatcher = JacksonConfig.ioDispatcher()
                        return model
                    }

                    5 -> {
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val mapDownloadRepository = appComponent.mapDownloadRepositoryProvider.get()
                        val locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        // Constructor order is map source manager, download repository, location
                        // utilities, then IO before main dispatcher.
                        return MapDownloadViewModel(mapSourceManager, mapDownloadRepository, locationsProviderUtils, ioDispatcher, mainDispatcher)
                    }

                    6 -> {
                        val context = appComponent.applicationContextModule.a
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        val elevationLookup = appComponent.elevationLookupProvider.get()
                        val mapHostGroup = appComponent.mapHostGroupProvider.get()
                        val mapIcons = appComponent.mapIconsProvider.get()
                        val trackRecordingController = appComponent.trackRecordingControllerProvider.get()
                        val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                        val locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // For this class the main dispatcher comes before the IO dispatcher, the
                        // reverse of branches such as 3, 5 and 7; if both parameters share a type,
                        // swapping them would still compile.
                        return SaveObjectViewModel(
                            context,
                            analyticsController,
                            elevationLookup,
                            mapHostGroup,
                            mapIcons,
                            trackRecordingController,
                            subscriptionManager,
                            locationsProviderUtils,
                            mainDispatcher,
                            ioDispatcher,
                        )
                    }

                    7 -> {
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        val application = appComponent.applicationProvider.get()
                        val conversionUtils = appComponent.conversionUtilsProvider.get()
                        val elementModelLoader = appComponent.elementModelLoaderProvider.get()
                        val locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        // The missing-elevation controller comes from a function on the view-model
                        // component, not from a provider.
                        val missingElevationLookupController = viewModelComponent.missingElevationLookupController()
                        val networkMonitor = appComponent.networkMonitorProvider.get()
                        val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                        val gpsProvider = appComponent.customGpsProviderProvider.get()
                        // The camera controller is one of only two dependencies in this group read
                        // from scopedComponent, the other being the map style applier at index 13.
                        val cameraController = scopedComponent.cameraControllerProvider.get()
                        // The registry provider is called twice in this branch, once here and once
                        // for the adapter below; whether both calls yield the same registry is up
                        // to that provider's scoping.
                        val factory = viewModelComponent.rowDefinitionRegistryProvider.get()
                        val downloader = appComponent.trackDirectionDownloaderProvider.get()
                        val routingController = appComponent.routingControllerProvider.get()
                        val publicObjectRepository = appComponent.publicObjectRepositoryProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        val globalMobilePropertyGroup = appComponent.globalMobilePropertyGroupProvider.get()
                        val adapterRegistry = viewModelComponent.rowDefinitionRegistryProvider.get()
                        // The adapter is built here and wraps the registry from the second lookup,
                        // so it is a new adapter for each view model.
                        val elementRowDefinitionsAdapter = ElementRowDefinitionsAdapter(adapterRegistry)
                        val trackRecordingController = appComponent.trackRecordingControllerProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val preferenceKeys = appComponent.preferenceKeysProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        // Twenty-three positional arguments; branches 18 and 19 resolve the same
                        // list in the same order, so a constructor change in one of these element
                        // view models usually needs matching edits in all three branches.
                        return TrackElementViewModel(
                            analyticsController, application, conversionUtils, elementModelLoader,
                            locationsProviderUtils, mapSourceManager, missingElevationLookupController,
                            networkMonitor, subscriptionManager, gpsProvider, cameraController, factory,
                            downloader, routingController, publicObjectRepository, weatherController,
                            globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController,
                            settingsStore, preferenceKeys, ioDispatcher, mainDispatcher,
                        )
                    }

                    8 -> {
                        // All eight inputs come from the view-model component's providers, so
                        // building the registry also builds the rows and sections if those
                        // providers create them on demand.
                        val folderElementDelegate = viewModelComponent.folderElementDelegateProvider.get()
                        val hikeSearchResultRow = viewModelComponent.hikeSearchResultRowProvider.get()
                        val relatedElementsSection = viewModelComponent.relatedElementsSectionProvider.get()
                        val mapElementRowBinder = viewModelComponent.mapElementRowBinderProvider.get()
                        val weatherHeaderSection = viewModelComponent.weatherHeaderSectionProvider.get()
                        val weatherSummaryRow = viewModelComponent.weatherSummaryRowProvider.get()
                        val trailKarmaCardModel = viewModelComponent.trailKarmaCardModelProvider.get()
                        val sponsoredPhotoRowModel = viewModelComponent.sponsoredPhotoRowModelProvider.get()
                        // The registry holds one of each row or section type; their order here
                        // must match its constructor.
                        return RowDefinitionRegistry(
                            folderElementDelegate,
                            hikeSearchResultRow,
                            relatedElementsSection,
                            mapElementRowBinder,
                            weatherHeaderSection,
                            weatherSummaryRow,
                            trailKarmaCardModel,
                            sponsoredPhotoRowModel,
                        )
                    }

                    9 -> {
                        val folderUtil = appComponent.folderUtilProvider.get()
                        // Needs only the folder utility from the root component.
                        return FolderElementDelegate(folderUtil)
                    }

                    10 -> {
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        val application = appComponent.applicationProvider.get()
                        val elementModelLoader = appComponent.elementModelLoaderProvider.get()
                        val gpsProvider = appComponent.customGpsProviderProvider.get()
                        val locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
                        val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                        // The row is given the view-model component's IO scope rather than
                        // creating its own, and the main dispatcher for switching back.
                        val coroutineScope = viewModelComponent.ioCoroutineScopeProvider.get()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        return HikeSearchResultRow(
                            analyticsController,
                            application,
                            elementModelLoader,
                            gpsProvider,
                            locationsProviderUtils,
                            subscriptionManager,
                            coroutineScope,
                            mainDispatcher,
                        )
                    }

                    11 -> {
                        val dispatcher = JacksonConfig.ioDispatcher()
                        // Each call makes a new scope on the IO dispatcher; because of
                        // SupervisorJob, one failing child coroutine does not cancel the scope or
                        // its other children, and cancelling the scope is left to whoever holds
                        // it.
                        return CoroutineScope(SupervisorJob() + dispatcher)
                    }

                    12 -> {
                        val application = appComponent.applicationProvider.get()
                        // The registry is passed as a provider, not an instance; since the
                        // registry at index 8 itself takes a RelatedElementsSection, this lets the
                        // section look the registry up after construction instead of needing it up
                        // front.
                        val rowDefinitionRegistryProvider = viewModelComponent.rowDefinitionRegistryProvider
                        return RelatedElementsSection(application, rowDefinitionRegistryProvider)
                    }

                    13 -> {
                        // The map style applier is taken from scopedComponent, not from the root
                        // component.
                        val mapStyleApplier = scopedComponent.mapStyleApplierProvider.get()
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        return MapElementRowBinder(mapStyleApplier, analyticsController)
                    }

                    14 -> {
                        val application = appComponent.applicationProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        // Header and summary rows at 14 and 15 take the same two dependencies,
                        // application and weather controller, and differ only in class.
                        return WeatherHeaderSection(application, weatherController)
                    }

                    15 -> {
                        val application = appComponent.applicationProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        return WeatherSummaryRow(application, weatherController)
                    }

                    16 -> {
                        val authManager = appComponent.authManagerProvider.get()
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        val sponsoredRoutesConfig = appComponent.sponsoredRoutesConfigProvider.get()
                        // Receives auth, analytics and the sponsored-routes config from the root
                        // component.
                        return TrailKarmaCardModel(authManager, analyticsController, sponsoredRoutesConfig)
                    }

                    17 -> {
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        // Needs only the analytics controller.
                        return SponsoredPhotoRowModel(analyticsController)
                    }

                    // Same dependency list and order as the track view model at index 7; only the
                    // constructed class differs.
                    18 -> {
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        val application = appComponent.applicationProvider.get()
                        val conversionUtils = appComponent.conversionUtilsProvider.get()
                        val elementModelLoader = appComponent.elementModelLoaderProvider.get()
                        val locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val missingElevationLookupController = viewModelComponent.missingElevationLookupController()
                        val networkMonitor = appComponent.networkMonitorProvider.get()
                        val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                        val gpsProvider = appComponent.customGpsProviderProvider.get()
                        val cameraController = scopedComponent.cameraControllerProvider.get()
                        val factory = viewModelComponent.rowDefinitionRegistryProvider.get()
                        val downloader = appComponent.trackDirectionDownloaderProvider.get()
                        val routingController = appComponent.routingControllerProvider.get()
                        val publicObjectRepository = appComponent.publicObjectRepositoryProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        val globalMobilePropertyGroup = appComponent.globalMobilePropertyGroupProvider.get()
                        val adapterRegistry = viewModelComponent.rowDefinitionRegistryProvider.get()
                        val elementRowDefinitionsAdapter = ElementRowDefinitionsAdapter(adapterRegistry)
                        val trackRecordingController = appComponent.trackRecordingControllerProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val preferenceKeys = appComponent.preferenceKeysProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        return RouteElementViewModel(
                            analyticsController, application, conversionUtils, elementModelLoader,
                            locationsProviderUtils, mapSourceManager, missingElevationLookupController,
                            networkMonitor, subscriptionManager, gpsProvider, cameraController, factory,
                            downloader, routingController, publicObjectRepository, weatherController,
                            globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController,
                            settingsStore, preferenceKeys, ioDispatcher, mainDispatcher,
                        )
                    }

                    // Same dependency list and order as branches 7 and 18.
                    19 -> {
                        val analyticsController = appComponent.analyticsControllerProvider.get()
                        val application = appComponent.applicationProvider.get()
                        val conversionUtils = appComponent.conversionUtilsProvider.get()
                        val elementModelLoader = appComponent.elementModelLoaderProvider.get()
                        val locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val missingElevationLookupController = viewModelComponent.missingElevationLookupController()
                        val networkMonitor = appComponent.networkMonitorProvider.get()
                        val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                        val gpsProvider = appComponent.customGpsProviderProvider.get()
                        val cameraController = scopedComponent.cameraControllerProvider.get()
                        val factory = viewModelComponent.rowDefinitionRegistryProvider.get()
                        val downloader = appComponent.trackDirectionDownloaderProvider.get()
                        val routingController = appComponent.routingControllerProvider.get()
                        val publicObjectRepository = appComponent.publicObjectRepositoryProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        val globalMobilePropertyGroup = appComponent.globalMobilePropertyGroupProvider.get()
                        val adapterRegistry = viewModelComponent.rowDefinitionRegistryProvider.get()
                        val elementRowDefinitionsAdapter = ElementRowDefinitionsAdapter(adapterRegistry)
                        val trackRecordingController = appComponent.trackRecordingControllerProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val preferenceKeys = appComponent.preferenceKeysProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        return WaypointElementViewModel(
                            analyticsController, application, conversionUtils, elementModelLoader,
                            locationsProviderUtils, mapSourceManager, missingElevationLookupController,
                            networkMonitor, subscriptionManager, gpsProvider, cameraController, factory,
                            downloader, routingController, publicObjectRepository, weatherController,
                            globalMobilePropertyGroup, elementRowDefinitionsAdapter, trackRecordingController,
                            settingsStore, preferenceKeys, ioDispatcher, mainDispatcher,
                        )
                    }

                    20 -> {
                        val application = appComponent.applicationProvider.get()
                        val elementModelLoader = appComponent.elementModelLoaderProvider.get()
                        val elevationLookup = appComponent.elevationLookupProvider.get()
                        val routingController = appComponent.routingControllerProvider.get()
                        val downloader = appComponent.trackDirectionDownloaderProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        // This is the only place in the factory that uses Dispatchers.Default
                        // directly rather than a dispatcher from JacksonConfig.
                        val defaultDispatcher = Dispatchers.Default
                        u3.p_2.i(defaultDispatcher)
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Assigned to viewModel instead of returned, so control falls through to
                        // the return at the end of get().
                        viewModel = ElementPageViewModel(
                            application,
                            elementModelLoader,
                            elevationLookup,
                            routingController,
                            downloader,
                            weatherController,
                            defaultDispatcher,
                            ioDispatcher,
                        )
                    }

                    21 -> {
                        // savedStateHandle is read as a property of the view-model component, so
                        // it belongs to that component rather than to the root.
                        val savedStateHandle = viewModelComponent.savedStateHandle
                        val newsletterRepository = appComponent.newsletterRepositoryProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        return LorriRexViewModel(savedStateHandle, newsletterRepository, ioDispatcher, mainDispatcher)
                    }

                    22 -> {
                        val syncStatusRepository = appComponent.syncStatusRepositoryProvider.get()
                        val deviceInfo = appComponent.deviceInfoProvider.get()
                        val accountController = appComponent.accountControllerProvider.get()
                        val syncController = appComponent.syncControllerProvider.get()
                        val networkMonitor = appComponent.networkMonitorProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // All six arguments come from the root component plus the IO dispatcher;
                        // there is no main dispatcher for this class.
                        return SettingsViewModel(syncStatusRepository, deviceInfo, accountController, syncController, networkMonitor, ioDispatcher)
                    }

                    23 -> {
                        val application = appComponent.applicationProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val subscriptionManager = appComponent.subscriptionManagerProvider.get()
                        // Needs only the application, map source manager and subscription manager.
                        return MapLayerViewModel(application, mapSourceManager, subscriptionManager)
                    }

                    // Needs no dependencies; a new instance is returned on each call.
                    24 -> return MapMenuViewModel()

                    25 -> {
                        val application = appComponent.applicationProvider.get()
                        val presetStore = appComponent.presetStoreProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val layerRepository = appComponent.layerRepositoryProvider.get()
                        val database = appComponent.appDatabaseProvider.get()
                        val mapHostGroup = appComponent.mapHostGroupProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val preferenceKeys = appComponent.preferenceKeysProvider.get()
                        val coroutineScope = viewModelComponent.ioCoroutineScopeProvider.get()
                        // Receives the view-model component's IO scope rather than a dispatcher,
                        // so any work it launches there runs in that shared scope.
                        return MapPresetViewModel(
                            application,
                            presetStore,
                            mapSourceManager,
                            layerRepository,
                            database,
                            mapHostGroup,
                            settingsStore,
                            preferenceKeys,
                            coroutineScope,
                        )
                    }

                    26 -> {
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val preferenceKeys = appComponent.preferenceKeysProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val mapHostGroup = appComponent.mapHostGroupProvider.get()
                        val database = appComponent.appDatabaseProvider.get()
                        val application = appComponent.applicationProvider.get()
                        val mapSourceReporter = appComponent.mapSourceReporterProvider.get()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Like branch 20, assigned to viewModel and returned by the final return;
                        // here too the main dispatcher precedes the IO one.
                        viewModel = MapOverlayViewModel(
                            settingsStore,
                            preferenceKeys,
                            mapSourceManager,
                            mapHostGroup,
                            database,
                            application,
                            mapSourceReporter,
                            mainDispatcher,
                            ioDispatcher,
                        )
                    }

                    27 -> {
                        val layerRepository = appComponent.layerRepositoryProvider.get()
                        val database = appComponent.appDatabaseProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val rootComponent = viewModelComponent.appComponent
                        val application = rootComponent.applicationProvider.get()
                        val storageManager = rootComponent.storageManagerProvider.get()
                        // The mapper is built from the app module of the view-model component's
                        // root component, while branch 41 builds it from this factory's root
                        // component.
                        val mapper = JacksonConfig.objectMapper(rootComponent.appModule)
                        // A new MapActivityController is created for each preset view model from
                        // the application, storage manager and mapper.
                        val mapActivityController = MapActivityController(application, storageManager, mapper)
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        return PresetViewModel(layerRepository, database, mapSourceManager, mapActivityController, ioDispatcher)
                    }

                    28 -> {
                        val layerRepository = appComponent.layerRepositoryProvider.get()
                        val database = appComponent.appDatabaseProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        // Needs only the layer repository, database and map source manager.
                        return MapSourceViewModel(layerRepository, database, mapSourceManager)
                    }

                    29 -> {
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val mapStyleUpdateManager = appComponent.mapStyleUpdateManagerProvider.get()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Main dispatcher precedes IO for this class.
                        return MapStyleViewModel(settingsStore, mapStyleUpdateManager, mainDispatcher, ioDispatcher)
                    }

                    30 -> {
                        val database = appComponent.appDatabaseProvider.get()
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val mapHostGroup = appComponent.mapHostGroupProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val layerRepository = appComponent.layerRepositoryProvider.get()
                        val preferenceKeys = appComponent.preferenceKeysProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Seven positional arguments; note the layer repository comes after the
                        // settings store here, unlike the preset branches.
                        return MapSettingsViewModel(
                            database,
                            mapSourceManager,
                            mapHostGroup,
                            settingsStore,
                            layerRepository,
                            preferenceKeys,
                            ioDispatcher,
                        )
                    }

                    31 -> {
                        val mapSourceManager = appComponent.mapSourceManagerProvider.get()
                        val database = appComponent.appDatabaseProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Needs only the map source manager, database and IO dispatcher.
                        return LayerManagementViewModel(mapSourceManager, database, ioDispatcher)
                    }

                    32 -> {
                        val privacyRepository = appComponent.privacyRepositoryProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        // IO dispatcher precedes main for this class.
                        return PrivacySettingsViewModel(privacyRepository, settingsStore, ioDispatcher, mainDispatcher)
                    }

                    33 -> {
                        val newsletterRepository = appComponent.newsletterRepositoryProvider.get()
                        val networkMonitor = appComponent.networkMonitorProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Needs only the repository, network monitor and IO dispatcher.
                        return NewsletterSignupViewModel(newsletterRepository, networkMonitor, ioDispatcher)
                    }

                    34 -> {
                        val savedStateHandle = viewModelComponent.savedStateHandle
                        val profileRepository = appComponent.profileRepositoryProvider.get()
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Combines the component's savedStateHandle with root dependencies; main
                        // dispatcher precedes IO here.
                        return ProfileViewModel(savedStateHandle, profileRepository, settingsStore, mainDispatcher, ioDispatcher)
                    }

                    // Dependencies are resolved inline in argument order, left to right, with IO
                    // before main dispatcher.
                    35 -> return WaypointEditViewModel(
                        appComponent.mapSourceManagerProvider.get(),
                        appComponent.mapDownloadRepositoryProvider.get(),
                        appComponent.locationsProviderUtilsProvider.get(),
                        appComponent.elevationLookupProvider.get(),
                        appComponent.trackDirectionDownloaderProvider.get(),
                        appComponent.activitiesRepositoryProvider.get(),
                        JacksonConfig.ioDispatcher(),
                        JacksonConfig.mainDispatcher(),
                    )

                    36 -> {
                        val application = appComponent.applicationProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Needs only the application and IO dispatcher.
                        return PhotoGalleryViewModel(application, ioDispatcher)
                    }

                    37 -> {
                        // The three search sources are read as properties of the view-model
                        // component, not through get() calls.
                        val recentSearchProvider = viewModelComponent.recentSearchProvider
                        val locationSearchProvider = viewModelComponent.locationSearchProvider
                        val elementSearchProvider = viewModelComponent.elementSearchProvider
                        val settingsStore = appComponent.settingsStoreProvider.get()
                        val model = SearchViewModel(recentSearchProvider, locationSearchProvider, elementSearchProvider, settingsStore)
                        // viewModel is assigned before the fields below are set, but it is only
                        // returned after the branch finishes, so the caller always receives a
                        // model with app and includedLayouts set.
                        viewModel = model
                        val rootComponent = viewModelComponent.appComponent
                        model.app = rootComponent.applicationProvider.get()
                        val searchResultConverter = rootComponent.searchResultConverterProvider.get()
                        val coroutineScope = viewModelComponent.ioCoroutineScopeProvider.get()
                        val mainDispatcher = JacksonConfig.mainDispatcher()
                        // IncludedLayouts is built here from the search result converter, the
                        // view-model component's IO scope and the main dispatcher, so each search
                        // view model gets its own.
                        model.includedLayouts = IncludedLayouts(searchResultConverter, coroutineScope, mainDispatcher)
                    }

                    38 -> {
                        // Field-injected with analytics and the element navigator from the
                        // view-model component's root component.
                        val model = FileCopyViewModel()
                        val rootComponent = viewModelComponent.appComponent
                        model.analyticsController = rootComponent.analyticsControllerProvider.get()
                        model.elementNavigator = rootComponent.elementNavigatorProvider.get()
                        return model
                    }

                    39 -> {
                        // Field-injected; all five fields come from the view-model component's
                        // root component.
                        val model = LocationActionsViewModel()
                        val rootComponent = viewModelComponent.appComponent
                        model.analyticsController = rootComponent.analyticsControllerProvider.get()
                        model.elementModelLoader = rootComponent.elementModelLoaderProvider.get()
                        model.elementNavigator = rootComponent.elementNavigatorProvider.get()
                        model.subscriptionController = rootComponent.subscriptionManagerProvider.get()
                        model.locationActionHandler = rootComponent.locationActionHandlerProvider.get()
                        return model
                    }

                    40 -> {
                        // Only the analytics field is set.
                        val model = ForecastViewModel()
                        model.analyticsController = viewModelComponent.appComponent.analyticsControllerProvider.get()
                        return model
                    }

                    41 -> {
                        // The mapper uses this factory's root component's app module, while the
                        // later fields come from viewModelComponent.appComponent.
                        val mapper = JacksonConfig.objectMapper(appComponent.appModule)
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        val model = SharingViewModel(mapper, ioDispatcher)
                        val rootComponent = viewModelComponent.appComponent
                        model.locationsProviderUtils = rootComponent.locationsProviderUtilsProvider.get()
                        rootComponent.applicationProvider.get()
                        model.shareLinkBuilder = rootComponent.shareLinkBuilderProvider.get()
                        return model
                    }

                    // All dependencies are resolved inline in argument order, including the
                    // view-model component's savedStateHandle.
                    42 -> return SharingInvitationsViewModel(
                        appComponent.locationsProviderUtilsProvider.get(),
                        appComponent.shareLinkBuilderProvider.get(),
                        viewModelComponent.savedStateHandle,
                        JacksonConfig.ioDispatcher(),
                    )

                    43 -> {
                        appComponent.settingsStoreProvider.get()
                        appComponent.subscriptionManagerProvider.get()
                        appComponent.preferenceKeysProvider.get()
                        JacksonConfig.mainDispatcher()
                        JacksonConfig.ioDispatcher()
                        val model = UpgradePromptViewModel()
                        MutableLiveData(false)
                        gt.i0_2(1)
                        return model
                    }

                    44 -> {
                        // Field-injected; the IO dispatcher is the only non-component field.
                        val model = DirectionsViewModel()
                        val rootComponent = viewModelComponent.appComponent
                        model.app = rootComponent.applicationProvider.get()
                        model.conversionUtils = rootComponent.conversionUtilsProvider.get()
                        model.turnByTurnController = rootComponent.turnByTurnControllerProvider.get()
                        model.settingsController = rootComponent.settingsStoreProvider.get()
                        model.settingsKeys = rootComponent.preferenceKeysProvider.get()
                        model.ioDispatcher = JacksonConfig.ioDispatcher()
                        return model
                    }

                    45 -> {
                        val application = appComponent.applicationProvider.get()
                        val deviceInfo = appComponent.deviceInfoProvider.get()
                        val elevationLookup = appComponent.elevationLookupProvider.get()
                        val gpsProvider = appComponent.customGpsProviderProvider.get()
                        val weatherController = appComponent.weatherControllerProvider.get()
                        val ioDispatcher = JacksonConfig.ioDispatcher()
                        // Six positional arguments ending with the IO dispatcher; there is no main
                        // dispatcher for this class.
                        return LocationDetailsViewModel(application, deviceInfo, elevationLookup, gpsProvider, weatherController, ioDispatcher)
                    }

                    else -> throw AssertionError(index)
                }
                // Reached only from branches 20, 26 and 37, which assign viewModel; every other
                // branch returns or throws earlier.
                return viewModel
            }
        }
    }
}
