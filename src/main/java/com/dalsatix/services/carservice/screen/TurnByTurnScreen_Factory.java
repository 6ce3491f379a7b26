/*
 * Builds TurnByTurnScreen objects that need both three runtime arguments (a result id, a map Uri
 * and a tutorial waypoint) and twenty-one injected providers. get() first resolves the constructor
 * dependencies and passes them, with the runtime arguments, to newInstance. It then sets three
 * further members on the finished instance through MapScreen_MembersInjector. Two providers, for
 * MainScreen and SettingScreen, are handed over as providers rather than resolved here, so no
 * MainScreen or SettingScreen is obtained while the turn-by-turn screen is being built. The class
 * does not implement Dagger's Factory interface; callers reach it through
 * TurnByTurnScreen_Factory_Impl, which supplies the runtime arguments.
 */
package com.dalsatix.services.carservice.screen;

import android.net.Uri;

import androidx.car.app.CarContext;

import com.mapbox.geojson.Point;
import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.activities.QuerySearchLoader;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;
import com.dalsatix.routing.TurnByTurnNotificationProvider;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.services.carservice.GaiaCarAppSession;
import com.dalsatix.services.carservice.MapActions;
import com.dalsatix.services.carservice.MapboxSurfaceListener;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier recorded here applies to the coroutine scope dependency, so that scope is looked
 * up under that qualifier rather than as a plain CoroutineScope.
 */
@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.AppMainCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class TurnByTurnScreen_Factory {
  public final Provider<CarContext> carContextProvider;

  // Supplies the analytics controller passed to the constructor; the separate
  // screenAnalyticsControllerProvider below supplies the one set afterwards by member injection.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<CustomGpsProvider> gpsProvider;

  public final Provider<MapboxSurfaceListener> surfaceListenerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<TurnByTurnRoutingController> routingControllerProvider;

  public final Provider<TurnByTurnNotificationProvider> notificationProvider;

  public final Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProvider;

  public final Provider<RouteDataProvider> routeDataProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<QuerySearchLoader> querySearchLoaderProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<GaiaLinkResolver> linkResolverProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  // Passed on unresolved to the screen's constructor, so the screen itself decides if and when to
  // ask for a MainScreen.
  public final Provider<MainScreen> mainScreenProvider;

  public final Provider<GaiaCarAppSession> carAppSessionProvider;

  // Resolved once per get() call and passed to the constructor, so each screen receives whatever
  // scope this provider returns at that moment.
  public final Provider<CoroutineScope> coroutineScopeProvider;

  // Used only for member injection after construction. It has the same type as
  // analyticsControllerProvider, so swapping the two would still compile; keep them in their
  // distinct positions.
  public final Provider<AnalyticsController> screenAnalyticsControllerProvider;

  // Injected as a provider, not an instance, so creating a turn-by-turn screen does not create a
  // SettingScreen.
  public final Provider<SettingScreen> settingScreenProvider;

  public final Provider<MapActions> mapActionsProvider;

  // Only stores the twenty-one providers in their fields and calls none of them; argument order
  // must match create() and the field names, since several positions share a type.
  public TurnByTurnScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CustomGpsProvider> gpsProvider,
      Provider<MapboxSurfaceListener> surfaceListenerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider,
      Provider<TurnByTurnNotificationProvider> notificationProvider,
      Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProvider,
      Provider<RouteDataProvider> routeDataProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<QuerySearchLoader> querySearchLoaderProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<GaiaLinkResolver> linkResolverProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<MainScreen> mainScreenProvider, Provider<GaiaCarAppSession> carAppSessionProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AnalyticsController> screenAnalyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    this.carContextProvider = carContextProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.gpsProvider = gpsProvider;
    this.surfaceListenerProvider = surfaceListenerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.notificationProvider = notificationProvider;
    this.turnByTurnRouteDataProvider = turnByTurnRouteDataProvider;
    this.routeDataProvider = routeDataProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.querySearchLoaderProvider = querySearchLoaderProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.linkResolverProvider = linkResolverProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.mainScreenProvider = mainScreenProvider;
    this.carAppSessionProvider = carAppSessionProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.screenAnalyticsControllerProvider = screenAnalyticsControllerProvider;
    this.settingScreenProvider = settingScreenProvider;
    this.mapActionsProvider = mapActionsProvider;
  }

  // The three parameters are runtime values supplied per call rather than injected; they go
  // unchanged to the constructor, and a null resultId is forwarded as is, with no check here.
  public TurnByTurnScreen get(Long resultId, Uri mapUri, Point tutorialWaypoint) {
    // Eighteen providers feed the constructor. Seventeen are resolved with get() in constructor
    // parameter order, while mainScreenProvider is passed through as the provider object. The
    // three member-injection providers are not touched until after construction.
    TurnByTurnScreen instance = newInstance(resultId, mapUri, tutorialWaypoint, carContextProvider.get(), analyticsControllerProvider.get(), gpsProvider.get(), surfaceListenerProvider.get(), locationsProviderUtilsProvider.get(), routingControllerProvider.get(), notificationProvider.get(), turnByTurnRouteDataProvider.get(), routeDataProvider.get(), settingsControllerProvider.get(), settingsKeysProvider.get(), querySearchLoaderProvider.get(), trackDirectionDownloaderProvider.get(), linkResolverProvider.get(), httpUtilsProvider.get(), mainScreenProvider, carAppSessionProvider.get(), coroutineScopeProvider.get());
    // Member injection runs only after the constructor has returned, so code inside the
    // TurnByTurnScreen constructor cannot rely on these values having been set by this factory.
    MapScreen_MembersInjector.injectAnalyticsController(instance, screenAnalyticsControllerProvider.get());
    // The SettingScreen provider itself is stored on the screen, which keeps creation of a
    // settings screen deferred until the screen asks for one.
    MapScreen_MembersInjector.injectSettingScreenProvider(instance, settingScreenProvider);
    MapScreen_MembersInjector.injectMapActions(instance, mapActionsProvider.get());
    // The instance is returned only after all three members are set, so callers receive a fully
    // injected screen.
    return instance;
  }

  // Static counterpart of the constructor with the same parameter order, used to build the
  // delegate that TurnByTurnScreen_Factory_Impl wraps.
  public static TurnByTurnScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CustomGpsProvider> gpsProvider,
      Provider<MapboxSurfaceListener> surfaceListenerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<TurnByTurnRoutingController> routingControllerProvider,
      Provider<TurnByTurnNotificationProvider> notificationProvider,
      Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProvider,
      Provider<RouteDataProvider> routeDataProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<QuerySearchLoader> querySearchLoaderProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<GaiaLinkResolver> linkResolverProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<MainScreen> mainScreenProvider, Provider<GaiaCarAppSession> carAppSessionProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AnalyticsController> screenAnalyticsControllerProvider,
      Provider<SettingScreen> settingScreenProvider, Provider<MapActions> mapActionsProvider) {
    return new TurnByTurnScreen_Factory(carContextProvider, analyticsControllerProvider, gpsProvider, surfaceListenerProvider, locationsProviderUtilsProvider, routingControllerProvider, notificationProvider, turnByTurnRouteDataProvider, routeDataProvider, settingsControllerProvider, settingsKeysProvider, querySearchLoaderProvider, trackDirectionDownloaderProvider, linkResolverProvider, httpUtilsProvider, mainScreenProvider, carAppSessionProvider, coroutineScopeProvider, screenAnalyticsControllerProvider, settingScreenProvider, mapActionsProvider);
  }

  // Only calls the constructor; unlike get(), it performs no member injection. A screen built
  // through this method alone lacks the analytics controller, settings screen provider and map
  // actions until something such as TurnByTurnScreen_MembersInjector sets them.
  public static TurnByTurnScreen newInstance(Long resultId, Uri mapUri, Point tutorialWaypoint,
      CarContext carContext, AnalyticsController analyticsController, CustomGpsProvider gpsProvider,
      MapboxSurfaceListener surfaceListener, LocationsProviderUtils locationsProviderUtils,
      TurnByTurnRoutingController routingController,
      TurnByTurnNotificationProvider notificationProvider,
      TurnByTurnRouteDataProvider turnByTurnRouteDataProvider, RouteDataProvider routeDataProvider,
      SettingsController settingsController, SettingsKeys settingsKeys,
      QuerySearchLoader querySearchLoader, TrackDirectionDownloader trackDirectionDownloader,
      GaiaLinkResolver linkResolver, HttpUtils httpUtils, Provider<MainScreen> mainScreenProvider,
      GaiaCarAppSession carAppSession, CoroutineScope coroutineScope) {
    return new TurnByTurnScreen(resultId, mapUri, tutorialWaypoint, carContext, analyticsController, gpsProvider, surfaceListener, locationsProviderUtils, routingController, notificationProvider, turnByTurnRouteDataProvider, routeDataProvider, settingsController, settingsKeys, querySearchLoader, trackDirectionDownloader, linkResolver, httpUtils, mainScreenProvider, carAppSession, coroutineScope);
  }
}
