/*
 * Builds MapboxSurfaceListener objects entirely by field injection. newInstance calls the
 * no-argument constructor, and get then assigns sixteen dependencies through the static setters of
 * MapboxSurfaceListener_MembersInjector. The sixteen providers are captured once when the factory
 * is created and each is resolved once on every get call. Every call therefore yields a new
 * listener holding whatever the providers return at that moment. The order of assignments in get
 * is fixed and matches the order of the constructor parameters.
 */
package com.dalsatix.services.carservice;

import androidx.car.app.CarContext;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationPermissionManager;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.uiUtil.MapStyleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded only as metadata on the class. get keeps no reference to earlier results
 * and creates a new listener every time.
 */
@ScopeMetadata("com.dalsatix.services.di.CarAppServiceScope")
@QualifierMetadata
@DaggerGenerated
public final class MapboxSurfaceListener_Factory implements Factory<MapboxSurfaceListener> {
  /**
   * Each field holds a provider, not a value. Nothing is resolved until get runs, so creating the
   * factory builds none of the listener's dependencies.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<CarContext> carContextProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MyLocationDataProvider> myLocationDataProviderProvider;

  public final Provider<WaypointDataProvider> waypointDataProviderProvider;

  public final Provider<RouteDataProvider> routeDataProviderProvider;

  public final Provider<TrackDataProvider> trackDataProviderProvider;

  public final Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProviderProvider;

  public final Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider;

  public final Provider<LocationPermissionManager> locationPermissionManagerProvider;

  /**
   * Takes the sixteen providers in the same order as create and as the assignments in get. It
   * stores them and calls none.
   */
  public MapboxSurfaceListener_Factory(Provider<MapApplication> appProvider,
      Provider<CarContext> carContextProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MyLocationDataProvider> myLocationDataProviderProvider,
      Provider<WaypointDataProvider> waypointDataProviderProvider,
      Provider<RouteDataProvider> routeDataProviderProvider,
      Provider<TrackDataProvider> trackDataProviderProvider,
      Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProviderProvider,
      Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    // Assignment only. A null provider is not noticed here and fails only when get calls it.
    this.appProvider = appProvider;
    this.carContextProvider = carContextProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.myLocationDataProviderProvider = myLocationDataProviderProvider;
    this.waypointDataProviderProvider = waypointDataProviderProvider;
    this.routeDataProviderProvider = routeDataProviderProvider;
    this.trackDataProviderProvider = trackDataProviderProvider;
    this.turnByTurnRouteDataProviderProvider = turnByTurnRouteDataProviderProvider;
    this.activeTrackDataProviderProvider = activeTrackDataProviderProvider;
    this.locationPermissionManagerProvider = locationPermissionManagerProvider;
  }

  /**
   * Starts from a listener with every injected field unset, and the setters that follow fill them
   * one by one. If any provider throws, the partly filled listener is dropped and the exception
   * propagates to the caller.
   */
  @Override
  public MapboxSurfaceListener get() {
    MapboxSurfaceListener instance = newInstance();
    // Calls the static setters directly, so no MapboxSurfaceListener_MembersInjector object is
    // created for each listener.
    MapboxSurfaceListener_MembersInjector.injectApp(instance, appProvider.get());
    MapboxSurfaceListener_MembersInjector.injectCarContext(instance, carContextProvider.get());
    MapboxSurfaceListener_MembersInjector.injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    // The MapStyleManager goes to injectStyleManager. Setter names follow the listener's field
    // names, not this factory's provider names.
    MapboxSurfaceListener_MembersInjector.injectStyleManager(instance, mapStyleManagerProvider.get());
    MapboxSurfaceListener_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    MapboxSurfaceListener_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    MapboxSurfaceListener_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    MapboxSurfaceListener_MembersInjector.injectGpsProvider(instance, gpsProviderProvider.get());
    MapboxSurfaceListener_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    // Likewise, the MyLocationDataProvider value is written by injectLocationDataProvider.
    MapboxSurfaceListener_MembersInjector.injectLocationDataProvider(instance, myLocationDataProviderProvider.get());
    MapboxSurfaceListener_MembersInjector.injectWaypointDataProvider(instance, waypointDataProviderProvider.get());
    MapboxSurfaceListener_MembersInjector.injectRouteDataProvider(instance, routeDataProviderProvider.get());
    MapboxSurfaceListener_MembersInjector.injectTrackDataProvider(instance, trackDataProviderProvider.get());
    MapboxSurfaceListener_MembersInjector.injectTurnByTurnRouteDataProvider(instance, turnByTurnRouteDataProviderProvider.get());
    MapboxSurfaceListener_MembersInjector.injectActiveTrackDataProvider(instance, activeTrackDataProviderProvider.get());
    // This is the last assignment, and get returns only after it. Callers therefore never receive
    // a listener with some of these fields unassigned, though a provider that returns null leaves
    // its field null.
    MapboxSurfaceListener_MembersInjector.injectLocationPermissionManager(instance, locationPermissionManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with identical parameter order.
   */
  public static MapboxSurfaceListener_Factory create(Provider<MapApplication> appProvider,
      Provider<CarContext> carContextProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MyLocationDataProvider> myLocationDataProviderProvider,
      Provider<WaypointDataProvider> waypointDataProviderProvider,
      Provider<RouteDataProvider> routeDataProviderProvider,
      Provider<TrackDataProvider> trackDataProviderProvider,
      Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProviderProvider,
      Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider,
      Provider<LocationPermissionManager> locationPermissionManagerProvider) {
    // Returns a new factory on every call, unlike CarSearchState_Factory.create, which hands out
    // one shared instance.
    return new MapboxSurfaceListener_Factory(appProvider, carContextProvider, mapStyleUtilsProvider, mapStyleManagerProvider, subscriptionControllerProvider, settingsControllerProvider, settingsKeysProvider, gpsProviderProvider, mapSourceControllerProvider, myLocationDataProviderProvider, waypointDataProviderProvider, routeDataProviderProvider, trackDataProviderProvider, turnByTurnRouteDataProviderProvider, activeTrackDataProviderProvider, locationPermissionManagerProvider);
  }

  /**
   * Returns a listener with none of the sixteen fields assigned. get fills them afterwards, while
   * a direct caller receives the bare object.
   */
  public static MapboxSurfaceListener newInstance() {
    return new MapboxSurfaceListener();
  }
}
