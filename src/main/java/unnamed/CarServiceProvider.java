/*
 * Builds the objects a car app session needs, one binding per CarServiceProvider instance, chosen
 * by the int id passed to the constructor. get() switches on that id and makes the object in one
 * of three ways: a generated _Factory newInstance followed by _MembersInjector calls, a direct
 * constructor, or a GaiaCarAppServiceModule provide method. App-wide dependencies come from
 * appComponent or moduleComponent.singletonComponent. Session-level ones come from
 * moduleComponent's providers and from its module, session and service fields. Many cases read
 * other bindings through moduleComponent's providers, such as the car context, search state and
 * search loader, so those providers must be non-null before get() first runs.
 */
package unnamed;

import androidx.car.app.CarContext;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.AppComponentContainer;
import com.dalsatix.MapApplication;
import com.dalsatix.ServiceComponentImpl;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.CarMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointCluster;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.services.carservice.CarSearchState;
import com.dalsatix.services.carservice.MapActions;
import com.dalsatix.services.carservice.MapActions_Factory;
import com.dalsatix.services.carservice.MapActions_MembersInjector;
import com.dalsatix.services.carservice.MapboxSurfaceListener;
import com.dalsatix.services.carservice.MapboxSurfaceListener_Factory;
import com.dalsatix.services.carservice.MapboxSurfaceListener_MembersInjector;
import com.dalsatix.services.carservice.RouteLoader;
import com.dalsatix.services.carservice.RouteLoader_Factory;
import com.dalsatix.services.carservice.RouteLoader_MembersInjector;
import com.dalsatix.services.carservice.SearchLoader;
import com.dalsatix.services.carservice.SearchLoader_Factory;
import com.dalsatix.services.carservice.SearchLoader_MembersInjector;
import com.dalsatix.services.carservice.screen.MainScreen;
import com.dalsatix.services.carservice.screen.MainScreen_Factory;
import com.dalsatix.services.carservice.screen.MapScreen_MembersInjector;
import com.dalsatix.services.carservice.screen.MenuScreen;
import com.dalsatix.services.carservice.screen.MenuScreen_Factory;
import com.dalsatix.services.carservice.screen.MenuScreen_MembersInjector;
import com.dalsatix.services.carservice.screen.PhoneRouteTooltipScreen;
import com.dalsatix.services.carservice.screen.RouteScreen;
import com.dalsatix.services.carservice.screen.RouteSearchScreen;
import com.dalsatix.services.carservice.screen.SearchFilterScreen;
import com.dalsatix.services.carservice.screen.SearchScreen;
import com.dalsatix.services.carservice.screen.SearchScreen_Factory;
import com.dalsatix.services.carservice.screen.SearchScreen_MembersInjector;
import com.dalsatix.services.carservice.screen.SearchSortScreen;
import com.dalsatix.services.carservice.screen.SettingScreen;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideActiveTrackDataProviderFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideCarContextFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideMapContextFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideMapStyleManagerFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideMyLocationDataProviderFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideRouteDataProviderFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideTrackDataProviderFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideTurnByTurnRouteDataProviderFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideWaypointDataProviderFactory;
import com.dalsatix.services.di.GaiaCarAppServiceModule_ProvideWaypointDataProviderMapInteractionHandlerFactory;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * get() keeps no cache, so each call runs its case again, and the cases that construct objects
 * here return a new one every time; sharing one instance is left to whoever calls get().
 */
public final class CarServiceProvider implements Provider {
    /**
     * Application-level component read directly by cases 2, 10 to 13, 15, 21 and 22 for settings,
     * analytics, GPS, subscription, device and coroutine-scope dependencies.
     */
    public final ApplicationComponentImpl appComponent;
    public final ServiceComponentImpl activityComponent;
    /**
     * Session-level container supplying the GaiaCarAppServiceModule instance, carAppSession,
     * carAppService, singletonComponent and the providers for other session bindings. Each of its
     * providers is used for the type it is cast to here; for example mapApplicationProvider must
     * yield the MapStyleManager and analyticsControllerProvider the RouteLoader.
     */
    public final AppComponentContainer moduleComponent;
    /**
     * Binding selector, fixed at construction; 0 to 25 are handled, and any other value only fails
     * once get() runs.
     */
    public final int id;

    /**
     * Stores the four arguments without checks, so a null component only surfaces as a
     * NullPointerException in the case that reads it.
     */
    public CarServiceProvider(ApplicationComponentImpl applicationComponentImpl, ServiceComponentImpl serviceComponentImpl, AppComponentContainer appComponentContainer, int id) {
        this.appComponent = applicationComponentImpl;
        this.activityComponent = serviceComponentImpl;
        this.moduleComponent = appComponentContainer;
        this.id = id;
    }

    /**
     * The result is typed Object and callers cast it to the binding's type, so an id paired with
     * the wrong type fails as a ClassCastException at the caller, not here.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // The id selects which binding this provider builds
        switch (this.id) {
            // Case 0 builds the MapboxSurfaceListener: an empty instance from its factory, then
            // each dependency set by member injection, mixing app-wide providers from
            // singletonComponent with session data providers from moduleComponent.
            case 0:
                MapboxSurfaceListener newInstance = MapboxSurfaceListener_Factory.newInstance();
                // Local alias for moduleComponent.singletonComponent, which the injections below
                // read instead of this.appComponent.
                ApplicationComponentImpl applicationComponentImpl = this.moduleComponent.singletonComponent;
                MapboxSurfaceListener_MembersInjector.injectApp(newInstance, (MapApplication) applicationComponentImpl.mapApplicationProvider.get());
                MapboxSurfaceListener_MembersInjector.injectCarContext(newInstance, (CarContext) this.moduleComponent.carContextProvider.get());
                MapboxSurfaceListener_MembersInjector.injectMapStyleUtils(newInstance, (MapStyleUtils) applicationComponentImpl.mapStyleUtilsProvider.get());
                MapboxSurfaceListener_MembersInjector.injectStyleManager(newInstance, (MapStyleManager) this.moduleComponent.mapApplicationProvider.get());
                MapboxSurfaceListener_MembersInjector.injectSubscriptionController(newInstance, (SubscriptionController) applicationComponentImpl.subscriptionControllerProvider.get());
                MapboxSurfaceListener_MembersInjector.injectSettingsController(newInstance, (SettingsController) applicationComponentImpl.settingsControllerProvider.get());
                MapboxSurfaceListener_MembersInjector.injectSettingsKeys(newInstance, (SettingsKeys) applicationComponentImpl.settingsKeysProvider.get());
                MapboxSurfaceListener_MembersInjector.injectGpsProvider(newInstance, (CustomGpsProvider) applicationComponentImpl.customGpsProvider.get());
                MapboxSurfaceListener_MembersInjector.injectMapSourceController(newInstance, (MapSourceController) applicationComponentImpl.mapSourceControllerProvider.get());
                // The six data providers injected from here on come from moduleComponent
                // providers, and each cast fixes the type that provider has to yield.
                MapboxSurfaceListener_MembersInjector.injectLocationDataProvider(newInstance, (MyLocationDataProvider) this.moduleComponent.settingsControllerProvider.get());
                MapboxSurfaceListener_MembersInjector.injectWaypointDataProvider(newInstance, (WaypointDataProvider) this.moduleComponent.settingsKeysProvider.get());
                MapboxSurfaceListener_MembersInjector.injectRouteDataProvider(newInstance, (RouteDataProvider) this.moduleComponent.mapApplicationProviderAlt.get());
                MapboxSurfaceListener_MembersInjector.injectTrackDataProvider(newInstance, (TrackDataProvider) this.moduleComponent.locationPermissionManagerProvider.get());
                MapboxSurfaceListener_MembersInjector.injectTurnByTurnRouteDataProvider(newInstance, (TurnByTurnRouteDataProvider) this.moduleComponent.dataProvidersObjectCacheProvider.get());
                MapboxSurfaceListener_MembersInjector.injectActiveTrackDataProvider(newInstance, (ActiveTrackDataProvider) this.moduleComponent.mapStyleUtilsProvider.get());
                MapboxSurfaceListener_MembersInjector.injectLocationPermissionManager(newInstance, (LocationPermissionManager) applicationComponentImpl.binding10.get());
                // Returned only after every injection, so a caller never receives a partly filled
                // listener.
                return newInstance;
            case 1:
                // Case 1 gets the CarContext from the module for the current carAppSession; the
                // other cases read the car context through moduleComponent.carContextProvider
                // instead.
                return GaiaCarAppServiceModule_ProvideCarContextFactory.provideCarContext(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppSession);
            case 2:
                // Case 2 hands the module the session plus six app-wide dependencies, including
                // the IO coroutine scope, to produce the MapStyleManager.
                return GaiaCarAppServiceModule_ProvideMapStyleManagerFactory.provideMapStyleManager(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppSession, (DeviceUtils) this.appComponent.deviceUtilsProvider.get(), (MapStyleController) this.appComponent.binding32.get(), (MapSourceController) this.appComponent.mapSourceControllerProvider.get(), (SettingsController) this.appComponent.settingsControllerProvider.get(), (SettingsKeys) this.appComponent.settingsKeysProvider.get(), (CoroutineScope) this.appComponent.ioCoroutineScopeProvider.get());
            case 3:
                // Cases 3 to 8 each pass the module and carAppService to one module method per map
                // data provider: my location, waypoints, routes, tracks, turn-by-turn route and
                // active track.
                return GaiaCarAppServiceModule_ProvideMyLocationDataProviderFactory.provideMyLocationDataProvider(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppService);
            case 4:
                return GaiaCarAppServiceModule_ProvideWaypointDataProviderFactory.provideWaypointDataProvider(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppService);
            case 5:
                return GaiaCarAppServiceModule_ProvideRouteDataProviderFactory.provideRouteDataProvider(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppService);
            case 6:
                return GaiaCarAppServiceModule_ProvideTrackDataProviderFactory.provideTrackDataProvider(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppService);
            case 7:
                return GaiaCarAppServiceModule_ProvideTurnByTurnRouteDataProviderFactory.provideTurnByTurnRouteDataProvider(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppService);
            case 8:
                return GaiaCarAppServiceModule_ProvideActiveTrackDataProviderFactory.provideActiveTrackDataProvider(this.moduleComponent.gaiaCarAppServiceModule, this.moduleComponent.carAppService);
            case 9:
                // Case 9 returns a TurnByTurnScreenFactory built around this provider itself;
                // cases 12, 13 and 15 fetch a TurnByTurnScreen.Factory through
                // moduleComponent.turnByTurnScreenFactoryProvider.
                return new TurnByTurnScreenFactory(this);
            case 10:
                // Case 10 builds MainScreen. offlineRoutingFeatureProvider is passed as a
                // Provider, not a resolved value, so the screen can get that dependency later,
                // while the surface listener is resolved now.
                MainScreen newInstance2 = MainScreen_Factory.newInstance((CarContext) this.moduleComponent.carContextProvider.get(), (AnalyticsController) this.appComponent.analyticsControllerProvider.get(), this.moduleComponent.offlineRoutingFeatureProvider, (MapboxSurfaceListener) this.moduleComponent.mapboxSurfaceListenerProvider.get());
                // MainScreen's members are filled by MapScreen's injector. The analytics
                // controller here comes from singletonComponent, while the constructor's came from
                // appComponent.
                MapScreen_MembersInjector.injectAnalyticsController(newInstance2, (AnalyticsController) this.moduleComponent.singletonComponent.analyticsControllerProvider.get());
                // httpUtilsProvider is injected as the setting screen provider, so a setting
                // screen is obtained on demand rather than built together with MainScreen.
                MapScreen_MembersInjector.injectSettingScreenProvider(newInstance2, this.moduleComponent.httpUtilsProvider);
                MapScreen_MembersInjector.injectMapActions(newInstance2, (MapActions) this.moduleComponent.scopedBindingProvider.get());
                return newInstance2;
            case 11:
                // Case 11 builds MenuScreen. The coroutine scope, valhallaJni and connectivity
                // manager arguments are Providers, resolved only when the screen calls them.
                MenuScreen newInstance3 = MenuScreen_Factory.newInstance((CarContext) this.moduleComponent.carContextProvider.get(), (SettingsController) this.appComponent.settingsControllerProvider.get(), (SettingsKeys) this.appComponent.settingsKeysProvider.get(), this.moduleComponent.coroutineScopeProvider, this.moduleComponent.valhallaJniProvider, this.moduleComponent.connectivityManagerProvider);
                MenuScreen_MembersInjector.injectSettingScreenProvider(newInstance3, this.moduleComponent.httpUtilsProvider);
                // The menu screen provider injected here is
                // moduleComponent.offlineRoutingFeatureProvider, the same object MainScreen
                // received as a constructor argument in case 10.
                MenuScreen_MembersInjector.injectMenuScreenProvider(newInstance3, this.moduleComponent.offlineRoutingFeatureProvider);
                ApplicationComponentImpl applicationComponentImpl2 = this.moduleComponent.singletonComponent;
                MenuScreen_MembersInjector.injectLocationsProviderUtils(newInstance3, (LocationsProviderUtils) applicationComponentImpl2.locationsProviderUtilsProvider.get());
                MenuScreen_MembersInjector.injectTrackRecordingController(newInstance3, (TrackRecordingController) applicationComponentImpl2.trackRecordingControllerProvider.get());
                MenuScreen_MembersInjector.injectMapActions(newInstance3, (MapActions) this.moduleComponent.scopedBindingProvider.get());
                return newInstance3;
            case 12:
                // Case 12 builds RouteScreen directly. trackRecordingControllerProvider stays a
                // Provider, while the turn-by-turn factory and route loader are resolved now, and
                // the raw carAppSession is passed as well.
                return new RouteScreen((CarContext) this.moduleComponent.carContextProvider.get(), (AnalyticsController) this.appComponent.analyticsControllerProvider.get(), this.moduleComponent.trackRecordingControllerProvider, (TurnByTurnScreen.Factory) this.moduleComponent.turnByTurnScreenFactoryProvider.get(), (RouteLoader) this.moduleComponent.analyticsControllerProvider.get(), this.moduleComponent.carAppSession);
            case 13:
                // Case 13 takes nearly the same inputs as RouteScreen and also resolves settings
                // and settings keys from appComponent.
                return new RouteSearchScreen((CarContext) this.moduleComponent.carContextProvider.get(), (RouteLoader) this.moduleComponent.analyticsControllerProvider.get(), (SettingsController) this.appComponent.settingsControllerProvider.get(), (SettingsKeys) this.appComponent.settingsKeysProvider.get(), (AnalyticsController) this.appComponent.analyticsControllerProvider.get(), (TurnByTurnScreen.Factory) this.moduleComponent.turnByTurnScreenFactoryProvider.get(), this.moduleComponent.carAppSession);
            case 14:
                // Case 14 builds a RouteLoader and injects the location utilities, custom GPS
                // provider and IO coroutine scope, all from singletonComponent.
                RouteLoader newInstance4 = RouteLoader_Factory.newInstance();
                ApplicationComponentImpl applicationComponentImpl3 = this.moduleComponent.singletonComponent;
                RouteLoader_MembersInjector.injectLocationsProviderUtils(newInstance4, (LocationsProviderUtils) applicationComponentImpl3.locationsProviderUtilsProvider.get());
                RouteLoader_MembersInjector.injectCustomGpsProvider(newInstance4, (CustomGpsProvider) applicationComponentImpl3.customGpsProvider.get());
                RouteLoader_MembersInjector.injectIoCoroutineScope(newInstance4, (CoroutineScope) applicationComponentImpl3.ioCoroutineScopeProvider.get());
                return newInstance4;
            case 15:
                // Case 15 gives SearchScreen the location and tile utilities as Providers, and
                // gives it the SearchLoader through mainMapProvider, the same source that cases 16
                // and 19 use.
                SearchScreen newInstance5 = SearchScreen_Factory.newInstance(this.moduleComponent.locationsProviderUtilsProvider, this.moduleComponent.tileUtilProvider, (TurnByTurnScreen.Factory) this.moduleComponent.turnByTurnScreenFactoryProvider.get(), (SearchLoader) this.moduleComponent.mainMapProvider.get(), (CustomGpsProvider) this.appComponent.customGpsProvider.get(), (CarContext) this.moduleComponent.carContextProvider.get());
                SearchScreen_MembersInjector.injectSettingsController(newInstance5, (SettingsController) this.moduleComponent.singletonComponent.settingsControllerProvider.get());
                return newInstance5;
            case 16:
                // Cases 16, 18 and 19 read CarSearchState from mapSourceControllerProvider, so the
                // filter screen, sort screen and loader share one state object only if that
                // provider returns the same instance each time.
                return new SearchFilterScreen((CarContext) this.moduleComponent.carContextProvider.get(), (CarSearchState) this.moduleComponent.mapSourceControllerProvider.get(), (SearchLoader) this.moduleComponent.mainMapProvider.get());
            case 17:
                // Case 17 makes a new, empty CarSearchState on every call.
                return new CarSearchState();
            case 18:
                SearchLoader newInstance6 = SearchLoader_Factory.newInstance();
                ApplicationComponentImpl applicationComponentImpl4 = this.moduleComponent.singletonComponent;
                SearchLoader_MembersInjector.injectLocationsProviderUtils(newInstance6, (LocationsProviderUtils) applicationComponentImpl4.locationsProviderUtilsProvider.get());
                SearchLoader_MembersInjector.injectCustomGpsProvider(newInstance6, (CustomGpsProvider) applicationComponentImpl4.customGpsProvider.get());
                // The search state is injected from the same provider that the filter and sort
                // screens read.
                SearchLoader_MembersInjector.injectSearchState(newInstance6, (CarSearchState) this.moduleComponent.mapSourceControllerProvider.get());
                SearchLoader_MembersInjector.injectIoCoroutineScope(newInstance6, (CoroutineScope) applicationComponentImpl4.ioCoroutineScopeProvider.get());
                return newInstance6;
            case 19:
                return new SearchSortScreen((CarContext) this.moduleComponent.carContextProvider.get(), (CarSearchState) this.moduleComponent.mapSourceControllerProvider.get(), (SearchLoader) this.moduleComponent.mainMapProvider.get());
            case 20:
                // Case 20 passes trackRecordingControllerProvider as a Provider, as RouteScreen
                // does.
                return new PhoneRouteTooltipScreen((CarContext) this.moduleComponent.carContextProvider.get(), this.moduleComponent.trackRecordingControllerProvider);
            case 21:
                // Case 21 gives SettingScreen the waypoint, route and track data providers from
                // moduleComponent, alongside app-wide settings, analytics and subscription
                // dependencies.
                return new SettingScreen((CarContext) this.moduleComponent.carContextProvider.get(), (AnalyticsController) this.appComponent.analyticsControllerProvider.get(), (SettingsController) this.appComponent.settingsControllerProvider.get(), (SettingsKeys) this.appComponent.settingsKeysProvider.get(), (WaypointDataProvider) this.moduleComponent.settingsKeysProvider.get(), (RouteDataProvider) this.moduleComponent.mapApplicationProviderAlt.get(), (SubscriptionController) this.appComponent.subscriptionControllerProvider.get(), (TrackDataProvider) this.moduleComponent.locationPermissionManagerProvider.get());
            case 22:
                // Case 22 builds MapActions with the track recording controller as a constructor
                // argument and the rest by member injection; MainScreen and MenuScreen receive
                // MapActions through scopedBindingProvider.
                MapActions newInstance7 = MapActions_Factory.newInstance((TrackRecordingController) this.appComponent.trackRecordingControllerProvider.get());
                ApplicationComponentImpl applicationComponentImpl5 = this.moduleComponent.singletonComponent;
                MapActions_MembersInjector.injectGpsProvider(newInstance7, (CustomGpsProvider) applicationComponentImpl5.customGpsProvider.get());
                MapActions_MembersInjector.injectCarContext(newInstance7, (CarContext) this.moduleComponent.carContextProvider.get());
                MapActions_MembersInjector.injectLocationPermissionManager(newInstance7, (LocationPermissionManager) applicationComponentImpl5.binding10.get());
                MapActions_MembersInjector.injectLocationsProviderUtils(newInstance7, (LocationsProviderUtils) applicationComponentImpl5.locationsProviderUtilsProvider.get());
                MapActions_MembersInjector.injectSettingsController(newInstance7, (SettingsController) applicationComponentImpl5.settingsControllerProvider.get());
                MapActions_MembersInjector.injectSettingsKeys(newInstance7, (SettingsKeys) applicationComponentImpl5.settingsKeysProvider.get());
                return newInstance7;
            case 23:
                // Case 23 needs only the module instance.
                return GaiaCarAppServiceModule_ProvideMapContextFactory.provideMapContext(this.moduleComponent.gaiaCarAppServiceModule);
            case 24:
                // Case 24 gives the module a newly created
                // CarMapWaypointDataProviderMapInteractionHandler on each call.
                return GaiaCarAppServiceModule_ProvideWaypointDataProviderMapInteractionHandlerFactory.provideWaypointDataProviderMapInteractionHandler(this.moduleComponent.gaiaCarAppServiceModule, new CarMapWaypointDataProviderMapInteractionHandler());
            case 25:
                // Case 25 returns a new WaypointCluster on each call.
                return new WaypointCluster();
            default:
                // Any id other than 0 to 25 ends here, and the id becomes the error's detail
                // message.
                throw new AssertionError(this.id);
        }
    }
}
