/*
 * Builds and holds the dependency graph for one GaiaCarAppSession and GaiaCarAppService pair. The
 * constructor wraps indexed CarServiceProvider instances into provider fields. The inject
 * overloads then fill the fields of the map data providers and of the session. Most values come
 * from the application-wide singletonComponent. A few come from this container's own providers:
 * the car context, map context, surface listener, interaction handler and screen providers.
 * Nothing is resolved while the constructor runs, so every provider field is assigned before any
 * inject call or consumer can call get().
 */
package com.dalsatix;

import android.net.ConnectivityManager;

import androidx.car.app.CarContext;

import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.elementpages.ui.HikeSearchUriHandler;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache;
import com.dalsatix.mapbox.dataproviders.GeometryDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider;
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.ToggleableGeometryDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider_MembersInjector;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider_MembersInjector;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.services.carservice.GaiaCarAppService;
import com.dalsatix.services.carservice.GaiaCarAppSession;
import com.dalsatix.services.carservice.GaiaCarAppSession_MembersInjector;
import com.dalsatix.services.carservice.MapboxSurfaceListener;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen;
import com.dalsatix.services.di.GaiaCarAppServiceModule;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.TileUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

import unnamed.CarServiceProvider;

public final class AppComponentContainer extends MapApplicationImpl_HiltComponents.CarAppServiceC {
  /**
   * Parent graph; most injected values below are read from its provider fields rather than from
   * this container's fields of similar names.
   */
  public final ApplicationComponentImpl singletonComponent;

  public final GaiaCarAppServiceModule gaiaCarAppServiceModule;

  /**
   * The session and service are kept in public fields, and each CarServiceProvider receives this
   * container, so indexed bindings can reach them.
   */
  public final GaiaCarAppSession carAppSession;

  public final GaiaCarAppService carAppService;

  /**
   * Cached per container via DoubleCheck; TurnByTurnRouteDataProvider injection reads it, so that
   * provider gets this container's car context.
   */
  public final Provider carContextProvider;

  public final Provider mapApplicationProvider;

  public final Provider settingsControllerProvider;

  public final Provider settingsKeysProvider;

  public final Provider mapApplicationProviderAlt;

  public final Provider locationPermissionManagerProvider;

  public final Provider dataProvidersObjectCacheProvider;

  public final Provider mapStyleUtilsProvider;

  /**
   * Bound to index 0; read only by session injection, and DoubleCheck makes every read within this
   * container return one listener.
   */
  public final Provider mapboxSurfaceListenerProvider;

  public final Provider analyticsControllerProvider;

  /**
   * Fields typed CarServiceProvider are stored without DoubleCheck or SingleCheck, so this
   * container adds no caching to them; each get() goes straight to the indexed binding.
   */
  public final CarServiceProvider trackRecordingControllerProvider;

  public final CarServiceProvider coroutineScopeProvider;

  public final Provider mapSourceControllerProvider;

  public final Provider mainMapProvider;

  public final CarServiceProvider locationsProviderUtilsProvider;

  public final CarServiceProvider tileUtilProvider;

  public final CarServiceProvider valhallaJniProvider;

  public final CarServiceProvider connectivityManagerProvider;

  public final CarServiceProvider httpUtilsProvider;

  public final CarServiceProvider offlineRoutingFeatureProvider;

  /**
   * DoubleCheck-wrapped; the route, track, turn-by-turn and waypoint helpers all read it, so they
   * share one MapContext per container.
   */
  public final Provider mapContextProvider;

  /**
   * Handed to the session as a provider, not a value, so the session decides when and how often
   * index 10 is resolved.
   */
  public final CarServiceProvider mainScreenProvider;

  public final Provider scopedBindingProvider;

  /**
   * Held through SingleCheck rather than DoubleCheck: see the constructor.
   */
  public final Provider turnByTurnScreenFactoryProvider;

  public final Provider mapInteractionHandlerProvider;

  /**
   * Passed unwrapped to WaypointDataProvider, which then resolves index 25 itself on each get().
   */
  public final CarServiceProvider waypointClusterProvider;

  /**
   * serviceComponentImpl is not stored in a field; it reaches bindings only through the
   * CarServiceProvider instances created below.
   */
  public AppComponentContainer(ApplicationComponentImpl singletonComponentImpl,
      ServiceComponentImpl serviceComponentImpl, GaiaCarAppServiceModule aGaiaCarAppServiceModule,
      GaiaCarAppSession aGaiaCarAppSession, GaiaCarAppService aGaiaCarAppService) {
    this.singletonComponent = singletonComponentImpl;
    this.gaiaCarAppServiceModule = aGaiaCarAppServiceModule;
    this.carAppSession = aGaiaCarAppSession;
    this.carAppService = aGaiaCarAppService;
    // Each provider resolves the binding selected by its index.
    carContextProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 1));
    mapApplicationProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 2));
    settingsControllerProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 3));
    settingsKeysProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 4));
    mapApplicationProviderAlt = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 5));
    locationPermissionManagerProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 6));
    dataProvidersObjectCacheProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 7));
    mapStyleUtilsProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 8));
    // Indexes are not assigned in numeric order, but across the fields each value from 0 to 25
    // appears exactly once. A new binding needs a fresh index that CarServiceProvider handles.
    mapboxSurfaceListenerProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 0));
    analyticsControllerProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 14));
    // Unwrapped: every get() on this field reaches CarServiceProvider directly.
    trackRecordingControllerProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 13);
    coroutineScopeProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 12);
    mapSourceControllerProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 17));
    mainMapProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 18));
    locationsProviderUtilsProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 16);
    tileUtilProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 19);
    valhallaJniProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 15);
    connectivityManagerProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 20);
    httpUtilsProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 21);
    scopedBindingProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 22));
    offlineRoutingFeatureProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 11);
    mainScreenProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 10);
    // SingleCheck caches the first result without locking, so two threads making the first call at
    // once could each invoke the delegate.
    turnByTurnScreenFactoryProvider = SingleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 9));
    mapContextProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 23));
    mapInteractionHandlerProvider = DoubleCheck.provider(new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 24));
    // waypointClusterProvider is the last field assigned; after this line no provider field is
    // null.
    waypointClusterProvider = new CarServiceProvider(singletonComponentImpl, serviceComponentImpl, this, 25);
  }

  /**
   * Each overload delegates to a private helper and ignores its return value; the caller's object
   * is filled in place.
   */
  @Override
  public void inject(ActiveTrackDataProvider activeTrackDataProvider) {
    injectActiveTrackDataProvider(activeTrackDataProvider);
  }

  @Override
  public void inject(MyLocationDataProvider myLocationDataProvider) {
    injectMyLocationDataProvider(myLocationDataProvider);
  }

  @Override
  public void inject(OfflineRoutingZoneDataProvider offlineRoutingZoneDataProvider) {
    injectOfflineRoutingZoneDataProvider(offlineRoutingZoneDataProvider);
  }

  @Override
  public void inject(RouteDataProvider routeDataProvider) {
    injectRouteDataProvider(routeDataProvider);
  }

  @Override
  public void inject(TrackDataProvider trackDataProvider) {
    injectTrackDataProvider(trackDataProvider);
  }

  @Override
  public void inject(TurnByTurnRouteDataProvider turnByTurnRouteDataProvider) {
    injectTurnByTurnRouteDataProvider(turnByTurnRouteDataProvider);
  }

  @Override
  public void inject(WaypointDataProvider waypointDataProvider) {
    injectWaypointDataProvider(waypointDataProvider);
  }

  /**
   * The session is filled the same way, but from a different mix of sources; see
   * injectGaiaCarAppSession.
   */
  @Override
  public void inject(GaiaCarAppSession gaiaCarAppSession) {
    injectGaiaCarAppSession(gaiaCarAppSession);
  }

  /**
   * The helper starts with the three GeometryDataProvider setters that all seven data-provider
   * helpers here begin with. It then sets the recording, location, style, map and app fields, all
   * from singletonComponent.
   */
  private ActiveTrackDataProvider injectActiveTrackDataProvider(
      ActiveTrackDataProvider instance) {
    // The raw Provider returns Object, so a binding of the wrong type fails with
    // ClassCastException here, at injection time, not at construction.
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    // The main dispatcher comes from a static factory call on each injection, not from a provider
    // field.
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectMapStyleUtils(instance, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) singletonComponent.mainMapProvider.get());
    ActiveTrackDataProvider_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    return instance;
  }

  /**
   * Only the three geometry fields are shared with the other helpers; the compass, GPS and
   * settings fields are specific to this type.
   */
  private MyLocationDataProvider injectMyLocationDataProvider(MyLocationDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    MyLocationDataProvider_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    MyLocationDataProvider_MembersInjector.injectCompassProvider(instance, (CompassProvider) singletonComponent.binding116.get());
    MyLocationDataProvider_MembersInjector.injectGpsProvider(instance, (CustomGpsProvider) singletonComponent.customGpsProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsController(instance, (SettingsController) singletonComponent.settingsControllerProvider.get());
    MyLocationDataProvider_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    return instance;
  }

  /**
   * This helper sets no ToggleableGeometryDataProvider fields, unlike the route, track,
   * turn-by-turn and waypoint helpers.
   */
  private OfflineRoutingZoneDataProvider injectOfflineRoutingZoneDataProvider(
      OfflineRoutingZoneDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    // The cast is to kotlin.Lazy, so whatever it wraps is only computed when the data provider
    // first reads its value.
    OfflineRoutingZoneDataProvider_MembersInjector.injectValhallaJni(instance, (Lazy) singletonComponent.valhallaJniProvider.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectHttpUtils(instance, (HttpUtils) singletonComponent.httpUtilsProvider.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) singletonComponent.binding22.get());
    OfflineRoutingZoneDataProvider_MembersInjector.injectOfflineRoutingFeature(instance, (OfflineRoutingFeature) singletonComponent.binding123.get());
    // A new TileUtil is built per injection, so each data provider owns its own instance; the
    // route, track, turn-by-turn and waypoint helpers do the same.
    OfflineRoutingZoneDataProvider_MembersInjector.injectTileUtil(instance, new TileUtil());
    return instance;
  }

  /**
   * The sequence is geometry fields, then toggleable fields, then AbstractTrackDataProvider
   * fields. injectTrackDataProvider repeats the same calls in the same order.
   */
  private RouteDataProvider injectRouteDataProvider(RouteDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) singletonComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) singletonComponent.dataProvidersObjectCacheProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    // Read from this container, not singletonComponent, so the MapContext is the one cached in
    // mapContextProvider.
    AbstractTrackDataProvider_MembersInjector.injectMapContext(instance, (MapContext) mapContextProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectTileUtil(instance, new TileUtil());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    return instance;
  }

  /**
   * The calls match injectRouteDataProvider one for one. A change to the shared base setters needs
   * making in both helpers and in injectTurnByTurnRouteDataProvider.
   */
  private TrackDataProvider injectTrackDataProvider(TrackDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) singletonComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) singletonComponent.dataProvidersObjectCacheProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapContext(instance, (MapContext) mapContextProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectTileUtil(instance, new TileUtil());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    return instance;
  }

  /**
   * This helper sets every field the route helper sets, then adds the car context and
   * MapStyleUtils.
   */
  private TurnByTurnRouteDataProvider injectTurnByTurnRouteDataProvider(
      TurnByTurnRouteDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) singletonComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, (SettingsController) singletonComponent.settingsControllerProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) singletonComponent.dataProvidersObjectCacheProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectMapContext(instance, (MapContext) mapContextProvider.get());
    AbstractTrackDataProvider_MembersInjector.injectTileUtil(instance, new TileUtil());
    AbstractTrackDataProvider_MembersInjector.injectTrackRecordingController(instance, (TrackRecordingController) singletonComponent.trackRecordingControllerProvider.get());
    // The one helper that reads carContextProvider, tying this data provider to the car context
    // cached in this container.
    TurnByTurnRouteDataProvider_MembersInjector.injectCarContext(instance, (CarContext) carContextProvider.get());
    TurnByTurnRouteDataProvider_MembersInjector.injectMapStyleUtils(instance, (MapStyleUtils) singletonComponent.mapStyleUtilsProvider.get());
    return instance;
  }

  /**
   * This helper sets the geometry and toggleable fields but no AbstractTrackDataProvider fields.
   * It uses WaypointDataProvider's own setters for app, cache, location, map context and tile
   * utilities.
   */
  private WaypointDataProvider injectWaypointDataProvider(WaypointDataProvider instance) {
    GeometryDataProvider_MembersInjector.injectIoCoroutineScope(instance, (CoroutineScope) singletonComponent.ioCoroutineScopeProvider.get());
    GeometryDataProvider_MembersInjector.injectMainDispatcher(instance, CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher());
    GeometryDataProvider_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectMainMapProvider(instance, (MainMapProvider) singletonComponent.mainMapProvider.get());
    ToggleableGeometryDataProvider_MembersInjector.injectSettingsController(instance, (SettingsController) singletonComponent.settingsControllerProvider.get());
    WaypointDataProvider_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    WaypointDataProvider_MembersInjector.injectDataProvidersObjectCache(instance, (DataProvidersObjectCache) singletonComponent.dataProvidersObjectCacheProvider.get());
    WaypointDataProvider_MembersInjector.injectLocationsProviderUtils(instance, (LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get());
    WaypointDataProvider_MembersInjector.injectMapContext(instance, (MapContext) mapContextProvider.get());
    // DoubleCheck-wrapped, so every WaypointDataProvider injected through this container shares
    // one interaction handler.
    WaypointDataProvider_MembersInjector.injectMapInteractionHandler(instance, (WaypointDataProviderMapInteractionHandler) mapInteractionHandlerProvider.get());
    // The provider object itself is passed, so the data provider resolves index 25 on demand,
    // uncached by this container.
    WaypointDataProvider_MembersInjector.injectWaypointClusterProvider(instance, waypointClusterProvider);
    WaypointDataProvider_MembersInjector.injectHikeSearchUriHandler(instance, (HikeSearchUriHandler) singletonComponent.binding103.get());
    WaypointDataProvider_MembersInjector.injectTileUtil(instance, new TileUtil());
    WaypointDataProvider_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    return instance;
  }

  /**
   * The session takes three values from this container: the surface listener, the turn-by-turn
   * screen factory and the main screen provider. The rest come from singletonComponent.
   */
  private GaiaCarAppSession injectGaiaCarAppSession(GaiaCarAppSession instance) {
    GaiaCarAppSession_MembersInjector.injectAnalyticsController(instance, (AnalyticsController) singletonComponent.analyticsControllerProvider.get());
    GaiaCarAppSession_MembersInjector.injectApp(instance, (MapApplication) singletonComponent.mapApplicationProvider.get());
    GaiaCarAppSession_MembersInjector.injectMapBoxSurfaceListener(instance, (MapboxSurfaceListener) mapboxSurfaceListenerProvider.get());
    GaiaCarAppSession_MembersInjector.injectMapSourceController(instance, (MapSourceController) singletonComponent.mapSourceControllerProvider.get());
    GaiaCarAppSession_MembersInjector.injectSettingsController(instance, (SettingsController) singletonComponent.settingsControllerProvider.get());
    GaiaCarAppSession_MembersInjector.injectSettingsKeys(instance, (SettingsKeys) singletonComponent.settingsKeysProvider.get());
    GaiaCarAppSession_MembersInjector.injectAccountController(instance, (AccountController) singletonComponent.accountControllerProvider.get());
    GaiaCarAppSession_MembersInjector.injectLinkResolver(instance, (GaiaLinkResolver) singletonComponent.binding102.get());
    // Resolved through SingleCheck, so repeated session injections in this container receive the
    // cached factory.
    GaiaCarAppSession_MembersInjector.injectTurnByTurnScreenFactory(instance, (TurnByTurnScreen.Factory) turnByTurnScreenFactoryProvider.get());
    // The session receives a provider, not a screen; each get() it makes resolves index 10 with no
    // caching here.
    GaiaCarAppSession_MembersInjector.injectMainScreenProvider(instance, mainScreenProvider);
    GaiaCarAppSession_MembersInjector.injectLocationPermissionManager(instance, (LocationPermissionManager) singletonComponent.binding10.get());
    return instance;
  }
}
