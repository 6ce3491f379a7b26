/*
 * Fills the dependency fields of a MapboxSurfaceListener that already exists, using sixteen
 * providers. The constructor or create stores the providers once. Each later injectMembers call
 * then asks every provider for one value and writes it through the matching static inject method,
 * in a fixed order from app to locationPermissionManager. A caller that already holds values can
 * use the static inject methods alone to set single fields without building an injector. Nothing
 * is cached here, so whether repeated injections share objects depends only on what each provider
 * returns.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The only state is the final provider fields, so one injector can fill any number of listeners
 * one after another. Each call reads all sixteen providers again.
 */
@QualifierMetadata
@DaggerGenerated
public final class MapboxSurfaceListener_MembersInjector implements MembersInjector<MapboxSurfaceListener> {
  /**
   * Each provider field is set once by the constructor and never replaced. Its get result goes
   * into the listener field with the matching name.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<CarContext> carContextProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<MapStyleManager> styleManagerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  /**
   * This field has no Provider suffix in its name but is still a Provider. Its value lands in the
   * listener's gpsProvider field.
   */
  public final Provider<CustomGpsProvider> gpsProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  /**
   * From here down, fields are named after the listener field they fill. So locationDataProvider
   * is a Provider of a MyLocationDataProvider, not the data provider itself.
   */
  public final Provider<MyLocationDataProvider> locationDataProvider;

  public final Provider<WaypointDataProvider> waypointDataProvider;

  public final Provider<RouteDataProvider> routeDataProvider;

  public final Provider<TrackDataProvider> trackDataProvider;

  public final Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProvider;

  public final Provider<ActiveTrackDataProvider> activeTrackDataProvider;

  public final Provider<LocationPermissionManager> locationPermissionManager;

  /**
   * Stores the references with no null check. A null provider only shows up later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public MapboxSurfaceListener_MembersInjector(Provider<MapApplication> appProvider,
      Provider<CarContext> carContextProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapStyleManager> styleManagerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CustomGpsProvider> gpsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MyLocationDataProvider> locationDataProvider,
      Provider<WaypointDataProvider> waypointDataProvider,
      Provider<RouteDataProvider> routeDataProvider,
      Provider<TrackDataProvider> trackDataProvider,
      Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProvider,
      Provider<ActiveTrackDataProvider> activeTrackDataProvider,
      Provider<LocationPermissionManager> locationPermissionManager) {
    this.appProvider = appProvider;
    this.carContextProvider = carContextProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.styleManagerProvider = styleManagerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.gpsProvider = gpsProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.locationDataProvider = locationDataProvider;
    this.waypointDataProvider = waypointDataProvider;
    this.routeDataProvider = routeDataProvider;
    this.trackDataProvider = trackDataProvider;
    this.turnByTurnRouteDataProvider = turnByTurnRouteDataProvider;
    this.activeTrackDataProvider = activeTrackDataProvider;
    this.locationPermissionManager = locationPermissionManager;
  }

  /**
   * Returns the same object the constructor would build, typed as the MembersInjector interface so
   * callers need not name this class. Arguments are passed through in the same order.
   */
  public static MembersInjector<MapboxSurfaceListener> create(Provider<MapApplication> appProvider,
      Provider<CarContext> carContextProvider, Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapStyleManager> styleManagerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider, Provider<CustomGpsProvider> gpsProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MyLocationDataProvider> locationDataProvider,
      Provider<WaypointDataProvider> waypointDataProvider,
      Provider<RouteDataProvider> routeDataProvider,
      Provider<TrackDataProvider> trackDataProvider,
      Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProvider,
      Provider<ActiveTrackDataProvider> activeTrackDataProvider,
      Provider<LocationPermissionManager> locationPermissionManager) {
    return new MapboxSurfaceListener_MembersInjector(appProvider, carContextProvider, mapStyleUtilsProvider, styleManagerProvider, subscriptionControllerProvider, settingsControllerProvider, settingsKeysProvider, gpsProvider, mapSourceControllerProvider, locationDataProvider, waypointDataProvider, routeDataProvider, trackDataProvider, turnByTurnRouteDataProvider, activeTrackDataProvider, locationPermissionManager);
  }

  @Override
  public void injectMembers(MapboxSurfaceListener instance) {
    // Each line calls get first and assigns afterwards, so a failure partway leaves the listener
    // half filled. For example, if settingsKeysProvider.get() throws, the first six fields (app
    // through settingsController) are already written, and gpsProvider onward keep their earlier
    // values. With a null instance, appProvider.get() still runs before injectApp throws on the
    // field write.
    injectApp(instance, appProvider.get());
    injectCarContext(instance, carContextProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectStyleManager(instance, styleManagerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectGpsProvider(instance, gpsProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectLocationDataProvider(instance, locationDataProvider.get());
    injectWaypointDataProvider(instance, waypointDataProvider.get());
    injectRouteDataProvider(instance, routeDataProvider.get());
    injectTrackDataProvider(instance, trackDataProvider.get());
    injectTurnByTurnRouteDataProvider(instance, turnByTurnRouteDataProvider.get());
    injectActiveTrackDataProvider(instance, activeTrackDataProvider.get());
    injectLocationPermissionManager(instance, locationPermissionManager.get());
  }

  /**
   * The annotation string names the exact target field. It must stay in step with the assignment
   * below. The plain field write also means the listener's field cannot be private, since it is
   * set from this separate class.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.app")
  public static void injectApp(MapboxSurfaceListener instance, MapApplication app) {
    instance.app = app;
  }

  /**
   * The CarContext comes from the androidx car app library. It is stored exactly as the provider
   * returned it, without any check.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.carContext")
  public static void injectCarContext(MapboxSurfaceListener instance, CarContext carContext) {
    instance.carContext = carContext;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.mapStyleUtils")
  public static void injectMapStyleUtils(MapboxSurfaceListener instance,
      MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.styleManager")
  public static void injectStyleManager(MapboxSurfaceListener instance,
      MapStyleManager styleManager) {
    instance.styleManager = styleManager;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.subscriptionController")
  public static void injectSubscriptionController(MapboxSurfaceListener instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.settingsController")
  public static void injectSettingsController(MapboxSurfaceListener instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.settingsKeys")
  public static void injectSettingsKeys(MapboxSurfaceListener instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  /**
   * The field name matches the injector's own gpsProvider field, but the value written here is the
   * CustomGpsProvider itself, not its Provider.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.gpsProvider")
  public static void injectGpsProvider(MapboxSurfaceListener instance,
      CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.mapSourceController")
  public static void injectMapSourceController(MapboxSurfaceListener instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.locationDataProvider")
  public static void injectLocationDataProvider(MapboxSurfaceListener instance,
      MyLocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.waypointDataProvider")
  public static void injectWaypointDataProvider(MapboxSurfaceListener instance,
      WaypointDataProvider waypointDataProvider) {
    instance.waypointDataProvider = waypointDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.routeDataProvider")
  public static void injectRouteDataProvider(MapboxSurfaceListener instance,
      RouteDataProvider routeDataProvider) {
    instance.routeDataProvider = routeDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.trackDataProvider")
  public static void injectTrackDataProvider(MapboxSurfaceListener instance,
      TrackDataProvider trackDataProvider) {
    instance.trackDataProvider = trackDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.turnByTurnRouteDataProvider")
  public static void injectTurnByTurnRouteDataProvider(MapboxSurfaceListener instance,
      TurnByTurnRouteDataProvider turnByTurnRouteDataProvider) {
    instance.turnByTurnRouteDataProvider = turnByTurnRouteDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.activeTrackDataProvider")
  public static void injectActiveTrackDataProvider(MapboxSurfaceListener instance,
      ActiveTrackDataProvider activeTrackDataProvider) {
    instance.activeTrackDataProvider = activeTrackDataProvider;
  }

  /**
   * This is the last setter injectMembers calls. If any earlier get throws,
   * locationPermissionManager is never written for that listener.
   */
  @InjectedFieldSignature("com.dalsatix.services.carservice.MapboxSurfaceListener.locationPermissionManager")
  public static void injectLocationPermissionManager(MapboxSurfaceListener instance,
      LocationPermissionManager locationPermissionManager) {
    instance.locationPermissionManager = locationPermissionManager;
  }
}
