/*
 * Fills the injectable fields of a MainMapBehavior from 49 javax.inject providers. The providers
 * arrive by position through the constructor or create() and are kept in final fields. Nothing is
 * fetched until injectMembers runs: it calls get() on each provider in field order and writes each
 * result into the instance. The first eleven values go through MapBehavior_MembersInjector's
 * static helpers and the other thirty-eight through this class's own public static setters, each a
 * single field assignment. No field changes after construction, so one injector can fill any
 * number of instances.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup;
import com.dalsatix.analytics.propertygroups.MapContextPropertyGroup;
import com.dalsatix.camera.CameraController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.gps.CompassProvider;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.MapGesturesManager;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.AreaDataProvider;
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider;
import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;
import com.dalsatix.mapbox.dataproviders.PublicTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapbox.interaction.MapInteractionController;
import com.dalsatix.mapbox.mapstyles.MapStyleInteractionHandler;
import com.dalsatix.mapbox.mapstyles.SponsoredRouteInteractionHandler;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.settings.MapPacksFeature;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.tutorials.RouteTutorialController;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.DeviceUtils;

import app.maneuver.RouteBuilderPaywall;
import app.webview.MeasureBehaviorFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainMapBehavior_MembersInjector implements MembersInjector<MainMapBehavior> {
  // Providers are stored unresolved, and get() runs only inside injectMembers, so building this
  // injector creates none of the dependencies. Seven types appear twice in the list:
  // AnalyticsController, MapApplication, GlobalMobilePropertyGroup, MapContextPropertyGroup,
  // MapSourceController, SettingsKeys and SubscriptionController. The first copy feeds a
  // MapBehavior_MembersInjector helper and the second feeds this class's setter of the matching
  // name.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  // mapApplicationProvider and appProvider both supply MapApplication. This one goes to
  // MapBehavior_MembersInjector.injectApp, and appProvider goes to this class's injectApp. Each
  // get() is a separate call, so the two fields can receive different objects unless the binding
  // is scoped to return one instance.
  public final Provider<MapApplication> mapApplicationProvider;

  // Only MapBehavior_MembersInjector.injectBehaviorLifecycleStore reads this provider, and
  // MainMapBehavior has no second setter for the type.
  public final Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider;

  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider;

  public final Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider;

  public final Provider<MapGesturesManager> mapGesturesManagerProvider;

  // Feeds MapBehavior_MembersInjector.injectMapSourceController. mapSourceControllerProvider2
  // further down carries the same type for this class's injectMapSourceController.
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  // Read for MapBehavior_MembersInjector.injectSettingsKeys. settingsKeysProvider2 near the end of
  // the list supplies this class's injectSettingsKeys.
  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  // terrainFeatureProvider is the last of the eleven providers handed to
  // MapBehavior_MembersInjector. Every provider after it goes to a setter declared in this class.
  public final Provider<TerrainFeature> terrainFeatureProvider;

  // accountControllerProvider is the first value written through this class's own setters. From
  // here to routingControllerProvider, the field order matches the order of the setter calls in
  // injectMembers.
  public final Provider<AccountController> accountControllerProvider;

  // Second AnalyticsController provider. It is read for MainMapBehavior.analyticsController, while
  // analyticsControllerProvider above serves
  // MapBehavior_MembersInjector.injectAnalyticsController.
  public final Provider<AnalyticsController> analyticsControllerProvider2;

  // Second MapApplication provider. It feeds this class's injectApp, and mapApplicationProvider
  // feeds the helper of the same name in MapBehavior_MembersInjector.
  public final Provider<MapApplication> appProvider;

  public final Provider<AreaDataProvider> areaDataProviderProvider;

  public final Provider<CameraController> cameraControllerProvider;

  public final Provider<CompassProvider> compassProviderProvider;

  public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

  // The field name comes from the target field gpsProvider, not from the type CustomGpsProvider.
  // The value is written through injectGpsProvider.
  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<KnownRouteDataProvider> knownRouteDataProviderProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapInteractionController> mapInteractionControllerProvider;

  public final Provider<MapStyleManager> mapStyleManagerProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  public final Provider<MapStyleInteractionHandler> mapStyleInteractionHandlerProvider;

  public final Provider<SponsoredRouteInteractionHandler> sponsoredRouteInteractionHandlerProvider;

  public final Provider<MyLocationDataProvider> myLocationDataProviderProvider;

  public final Provider<RouteDataProvider> routeDataProviderProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<TrackDataProvider> trackDataProviderProvider;

  public final Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<WaypointDataProvider> waypointDataProviderProvider;

  public final Provider<PublicTrackDataProvider> publicTrackDataProviderProvider;

  public final Provider<TemporaryTrackDataProvider> temporaryTrackDataProviderProvider;

  // Feeds this class's injectSubscriptionController. subscriptionControllerProvider, earlier in
  // the list, serves the MapBehavior_MembersInjector helper with the same type.
  public final Provider<SubscriptionController> subscriptionControllerProvider2;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  // Second MapSourceController provider, read only for MainMapBehavior.mapSourceController.
  public final Provider<MapSourceController> mapSourceControllerProvider2;

  public final Provider<TrackTutorialController> trackTutorialControllerProvider;

  public final Provider<LocationRequestManager> locationRequestManagerProvider;

  public final Provider<RouteTutorialController> routeTutorialControllerProvider;

  // Second GlobalMobilePropertyGroup provider. It fills MainMapBehavior.globalMobilePropertyGroup,
  // while globalMobilePropertyGroupProvider goes to the MapBehavior_MembersInjector helper.
  public final Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider2;

  // Second MapContextPropertyGroup provider. It pairs with mapContextPropertyGroupProvider the
  // same way the global property group pair does.
  public final Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider2;

  public final Provider<TemporaryMapItemRepository> temporaryMapItemRepositoryProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<MapPacksFeature> mapPacksFeatureProvider;

  // Second SettingsKeys provider. It feeds injectSettingsKeys of this class, not the
  // MapBehavior_MembersInjector one.
  public final Provider<SettingsKeys> settingsKeysProvider2;

  // routingControllerProvider is last in the fields, the constructor, create() and injectMembers
  // alike. Because every argument is positional, a new provider must take the same position in all
  // four places.
  public final Provider<RoutingController> routingControllerProvider;

  // Arguments are matched by position only. Swapping two of one type, such as
  // analyticsControllerProvider with analyticsControllerProvider2, or mapApplicationProvider with
  // appProvider, still compiles but sends each value to the other field. No argument is checked
  // here; a null provider fails only when injectMembers calls get() on it.
  public MainMapBehavior_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider2,
      Provider<MapApplication> appProvider,
      Provider<AreaDataProvider> areaDataProviderProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<KnownRouteDataProvider> knownRouteDataProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapStyleInteractionHandler> mapStyleInteractionHandlerProvider,
      Provider<SponsoredRouteInteractionHandler> sponsoredRouteInteractionHandlerProvider,
      Provider<MyLocationDataProvider> myLocationDataProviderProvider,
      Provider<RouteDataProvider> routeDataProviderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<TrackDataProvider> trackDataProviderProvider,
      Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<WaypointDataProvider> waypointDataProviderProvider,
      Provider<PublicTrackDataProvider> publicTrackDataProviderProvider,
      Provider<TemporaryTrackDataProvider> temporaryTrackDataProviderProvider,
      Provider<SubscriptionController> subscriptionControllerProvider2,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider2,
      Provider<TrackTutorialController> trackTutorialControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider2,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider2,
      Provider<TemporaryMapItemRepository> temporaryMapItemRepositoryProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<SettingsKeys> settingsKeysProvider2,
      Provider<RoutingController> routingControllerProvider) {
    // Each provider is assigned exactly once and the fields are final. Every injectMembers call
    // therefore reads from this same set of providers.
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.behaviorLifecycleStoreProvider = behaviorLifecycleStoreProvider;
    this.globalMobilePropertyGroupProvider = globalMobilePropertyGroupProvider;
    this.mapContextPropertyGroupProvider = mapContextPropertyGroupProvider;
    this.mapGesturesManagerProvider = mapGesturesManagerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.accountControllerProvider = accountControllerProvider;
    // The second AnalyticsController provider is stored apart from the first, so both injection
    // paths in injectMembers keep their own source.
    this.analyticsControllerProvider2 = analyticsControllerProvider2;
    // appProvider is kept separate from mapApplicationProvider although both carry MapApplication,
    // because each feeds a different injectApp.
    this.appProvider = appProvider;
    this.areaDataProviderProvider = areaDataProviderProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.compassProviderProvider = compassProviderProvider;
    this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.knownRouteDataProviderProvider = knownRouteDataProviderProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapInteractionControllerProvider = mapInteractionControllerProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
    this.mapStyleInteractionHandlerProvider = mapStyleInteractionHandlerProvider;
    this.sponsoredRouteInteractionHandlerProvider = sponsoredRouteInteractionHandlerProvider;
    this.myLocationDataProviderProvider = myLocationDataProviderProvider;
    this.routeDataProviderProvider = routeDataProviderProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.trackDataProviderProvider = trackDataProviderProvider;
    this.activeTrackDataProviderProvider = activeTrackDataProviderProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.waypointDataProviderProvider = waypointDataProviderProvider;
    this.publicTrackDataProviderProvider = publicTrackDataProviderProvider;
    this.temporaryTrackDataProviderProvider = temporaryTrackDataProviderProvider;
    // subscriptionControllerProvider2 is stored in addition to subscriptionControllerProvider, in
    // the position the constructor's parameter list gives it.
    this.subscriptionControllerProvider2 = subscriptionControllerProvider2;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mapSourceControllerProvider2 = mapSourceControllerProvider2;
    this.trackTutorialControllerProvider = trackTutorialControllerProvider;
    this.locationRequestManagerProvider = locationRequestManagerProvider;
    this.routeTutorialControllerProvider = routeTutorialControllerProvider;
    this.globalMobilePropertyGroupProvider2 = globalMobilePropertyGroupProvider2;
    this.mapContextPropertyGroupProvider2 = mapContextPropertyGroupProvider2;
    this.temporaryMapItemRepositoryProvider = temporaryMapItemRepositoryProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.mapPacksFeatureProvider = mapPacksFeatureProvider;
    this.settingsKeysProvider2 = settingsKeysProvider2;
    // Once this assignment runs, all 49 fields hold their providers. The injector has no other
    // state.
    this.routingControllerProvider = routingControllerProvider;
  }

  // Static entry point that passes its 49 arguments straight to the constructor in the same order.
  // It returns the MembersInjector interface type, so a caller using the result reaches only
  // injectMembers, while the public static setters stay reachable through the class itself.
  public static MembersInjector<MainMapBehavior> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<BehaviorLifecycleStore> behaviorLifecycleStoreProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider,
      Provider<MapGesturesManager> mapGesturesManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<AccountController> accountControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider2,
      Provider<MapApplication> appProvider,
      Provider<AreaDataProvider> areaDataProviderProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<CompassProvider> compassProviderProvider,
      Provider<GaiaCloudController> gaiaCloudControllerProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<KnownRouteDataProvider> knownRouteDataProviderProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapInteractionController> mapInteractionControllerProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider,
      Provider<MapStyleInteractionHandler> mapStyleInteractionHandlerProvider,
      Provider<SponsoredRouteInteractionHandler> sponsoredRouteInteractionHandlerProvider,
      Provider<MyLocationDataProvider> myLocationDataProviderProvider,
      Provider<RouteDataProvider> routeDataProviderProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<TrackDataProvider> trackDataProviderProvider,
      Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<WaypointDataProvider> waypointDataProviderProvider,
      Provider<PublicTrackDataProvider> publicTrackDataProviderProvider,
      Provider<TemporaryTrackDataProvider> temporaryTrackDataProviderProvider,
      Provider<SubscriptionController> subscriptionControllerProvider2,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MapSourceController> mapSourceControllerProvider2,
      Provider<TrackTutorialController> trackTutorialControllerProvider,
      Provider<LocationRequestManager> locationRequestManagerProvider,
      Provider<RouteTutorialController> routeTutorialControllerProvider,
      Provider<GlobalMobilePropertyGroup> globalMobilePropertyGroupProvider2,
      Provider<MapContextPropertyGroup> mapContextPropertyGroupProvider2,
      Provider<TemporaryMapItemRepository> temporaryMapItemRepositoryProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<MapPacksFeature> mapPacksFeatureProvider,
      Provider<SettingsKeys> settingsKeysProvider2,
      Provider<RoutingController> routingControllerProvider) {
    // Returns a new injector on every call. Two injectors built from the same providers share
    // those providers but hold no other state.
    return new MainMapBehavior_MembersInjector(analyticsControllerProvider, mapApplicationProvider, behaviorLifecycleStoreProvider, globalMobilePropertyGroupProvider, mapContextPropertyGroupProvider, mapGesturesManagerProvider, mapSourceControllerProvider, settingsControllerProvider, settingsKeysProvider, subscriptionControllerProvider, terrainFeatureProvider, accountControllerProvider, analyticsControllerProvider2, appProvider, areaDataProviderProvider, cameraControllerProvider, compassProviderProvider, gaiaCloudControllerProvider, gpsProviderProvider, deviceUtilsProvider, knownRouteDataProviderProvider, locationsProviderUtilsProvider, mapInteractionControllerProvider, mapStyleManagerProvider, mapStyleUtilsProvider, mapStyleInteractionHandlerProvider, sponsoredRouteInteractionHandlerProvider, myLocationDataProviderProvider, routeDataProviderProvider, threadPoolExecutorsProvider, trackDataProviderProvider, activeTrackDataProviderProvider, trackRecordingControllerProvider, waypointDataProviderProvider, publicTrackDataProviderProvider, temporaryTrackDataProviderProvider, subscriptionControllerProvider2, mapsProviderUtilsProvider, mapSourceControllerProvider2, trackTutorialControllerProvider, locationRequestManagerProvider, routeTutorialControllerProvider, globalMobilePropertyGroupProvider2, mapContextPropertyGroupProvider2, temporaryMapItemRepositoryProvider, customAnnotationPluginProvider, mapPacksFeatureProvider, settingsKeysProvider2, routingControllerProvider);
  }

  // Fills the instance in a fixed order: the eleven MapBehavior_MembersInjector helpers first,
  // then the thirty-eight setters of this class. Each provider's get() is called exactly once per
  // call, so injecting the same instance again asks every provider for a value again. If any get()
  // throws, the method stops there: fields already written keep their new values and the rest keep
  // whatever they held before.
  @Override
  public void injectMembers(MainMapBehavior instance) {
    // These eleven calls go to MapBehavior_MembersInjector's public static helpers. Each one
    // passes the value just fetched from its provider without change.
    MapBehavior_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    // Reads mapApplicationProvider, not appProvider. appProvider is read further down for this
    // class's injectApp.
    MapBehavior_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    MapBehavior_MembersInjector.injectBehaviorLifecycleStore(instance, behaviorLifecycleStoreProvider.get());
    MapBehavior_MembersInjector.injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapContextPropertyGroup(instance, mapContextPropertyGroupProvider.get());
    MapBehavior_MembersInjector.injectMapGesturesManager(instance, mapGesturesManagerProvider.get());
    MapBehavior_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    MapBehavior_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    // Uses the first SettingsKeys provider. settingsKeysProvider2 is fetched separately for this
    // class's own setter.
    MapBehavior_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    MapBehavior_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    MapBehavior_MembersInjector.injectTerrainFeature(instance, terrainFeatureProvider.get());
    // From here on, values go to this class's setters, which write the MainMapBehavior fields
    // named in their @InjectedFieldSignature strings.
    injectAccountController(instance, accountControllerProvider.get());
    // A second AnalyticsController fetch. With an unscoped binding it can return a different
    // object from the one handed to MapBehavior_MembersInjector.injectAnalyticsController above.
    injectAnalyticsController(instance, analyticsControllerProvider2.get());
    // The MapApplication written here comes from appProvider, through a get() call separate from
    // the one made for MapBehavior_MembersInjector.injectApp.
    injectApp(instance, appProvider.get());
    injectAreaDataProvider(instance, areaDataProviderProvider.get());
    injectCameraController(instance, cameraControllerProvider.get());
    injectCompassProvider(instance, compassProviderProvider.get());
    injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
    // gpsProviderProvider yields the CustomGpsProvider that injectGpsProvider stores in the field
    // gpsProvider.
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectKnownRouteDataProvider(instance, knownRouteDataProviderProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapInteractionController(instance, mapInteractionControllerProvider.get());
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
    injectMapStyleInteractionHandler(instance, mapStyleInteractionHandlerProvider.get());
    injectSponsoredRouteInteractionHandler(instance, sponsoredRouteInteractionHandlerProvider.get());
    injectMyLocationDataProvider(instance, myLocationDataProviderProvider.get());
    injectRouteDataProvider(instance, routeDataProviderProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectTrackDataProvider(instance, trackDataProviderProvider.get());
    injectActiveTrackDataProvider(instance, activeTrackDataProviderProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectWaypointDataProvider(instance, waypointDataProviderProvider.get());
    injectPublicTrackDataProvider(instance, publicTrackDataProviderProvider.get());
    injectTemporaryTrackDataProvider(instance, temporaryTrackDataProviderProvider.get());
    // subscriptionControllerProvider2 supplies this setter, while subscriptionControllerProvider
    // already went to the MapBehavior_MembersInjector helper.
    injectSubscriptionController(instance, subscriptionControllerProvider2.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    // The second MapSourceController fetch, written to MainMapBehavior.mapSourceController.
    injectMapSourceController(instance, mapSourceControllerProvider2.get());
    injectTrackTutorialController(instance, trackTutorialControllerProvider.get());
    injectLocationRequestManager(instance, locationRequestManagerProvider.get());
    injectRouteTutorialController(instance, routeTutorialControllerProvider.get());
    // The second GlobalMobilePropertyGroup fetch. Like the other duplicated types, it can differ
    // from the first unless the binding is scoped.
    injectGlobalMobilePropertyGroup(instance, globalMobilePropertyGroupProvider2.get());
    // The second MapContextPropertyGroup fetch, paired with the helper call near the top of this
    // method.
    injectMapContextPropertyGroup(instance, mapContextPropertyGroupProvider2.get());
    injectTemporaryMapItemRepository(instance, temporaryMapItemRepositoryProvider.get());
    injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    injectMapPacksFeature(instance, mapPacksFeatureProvider.get());
    // Uses settingsKeysProvider2, the second SettingsKeys provider.
    injectSettingsKeys(instance, settingsKeysProvider2.get());
    // Last write of the sequence. Once it returns, all 49 provider values have been stored on the
    // instance.
    injectRoutingController(instance, routingControllerProvider.get());
  }

  // Each setter below is public and static and assigns one field straight onto the instance, so
  // the target field must not be private to MainMapBehavior. The @InjectedFieldSignature string
  // records the written field in Class.field form. A null argument is stored as given.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.accountController")
  public static void injectAccountController(MainMapBehavior instance, AccountController accountController) {
    instance.accountController = accountController;
  }

  // Targets the field recorded as MainMapBehavior.analyticsController. In injectMembers, its value
  // comes from analyticsControllerProvider2.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.analyticsController")
  public static void injectAnalyticsController(MainMapBehavior instance, AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // Receives the MapApplication that injectMembers takes from appProvider.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.app")
  public static void injectApp(MainMapBehavior instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.areaDataProvider")
  public static void injectAreaDataProvider(MainMapBehavior instance, AreaDataProvider areaDataProvider) {
    instance.areaDataProvider = areaDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.cameraController")
  public static void injectCameraController(MainMapBehavior instance, CameraController cameraController) {
    instance.cameraController = cameraController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.compassProvider")
  public static void injectCompassProvider(MainMapBehavior instance, CompassProvider compassProvider) {
    instance.compassProvider = compassProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.gaiaCloudController")
  public static void injectGaiaCloudController(MainMapBehavior instance, GaiaCloudController gaiaCloudController) {
    instance.gaiaCloudController = gaiaCloudController;
  }

  // The parameter type is CustomGpsProvider while the field is named gpsProvider. The signature
  // string, not the type, names the field.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.gpsProvider")
  public static void injectGpsProvider(MainMapBehavior instance, CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.deviceUtils")
  public static void injectDeviceUtils(MainMapBehavior instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.knownRouteDataProvider")
  public static void injectKnownRouteDataProvider(MainMapBehavior instance, KnownRouteDataProvider knownRouteDataProvider) {
    instance.knownRouteDataProvider = knownRouteDataProvider;
  }

  // Takes its value from locationsProviderUtilsProvider in injectMembers. No other setter in this
  // class writes the same field.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MainMapBehavior instance, LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapInteractionController")
  public static void injectMapInteractionController(MainMapBehavior instance, MapInteractionController mapInteractionController) {
    instance.mapInteractionController = mapInteractionController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapStyleManager")
  public static void injectMapStyleManager(MainMapBehavior instance, MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapStyleUtils")
  public static void injectMapStyleUtils(MainMapBehavior instance, MapStyleUtils mapStyleUtils) {
    instance.mapStyleUtils = mapStyleUtils;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapStyleInteractionHandler")
  public static void injectMapStyleInteractionHandler(MainMapBehavior instance, MapStyleInteractionHandler mapStyleInteractionHandler) {
    instance.mapStyleInteractionHandler = mapStyleInteractionHandler;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.sponsoredRouteInteractionHandler")
  public static void injectSponsoredRouteInteractionHandler(MainMapBehavior instance, SponsoredRouteInteractionHandler sponsoredRouteInteractionHandler) {
    instance.sponsoredRouteInteractionHandler = sponsoredRouteInteractionHandler;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.myLocationDataProvider")
  public static void injectMyLocationDataProvider(MainMapBehavior instance, MyLocationDataProvider myLocationDataProvider) {
    instance.myLocationDataProvider = myLocationDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.routeDataProvider")
  public static void injectRouteDataProvider(MainMapBehavior instance, RouteDataProvider routeDataProvider) {
    instance.routeDataProvider = routeDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MainMapBehavior instance, ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.trackDataProvider")
  public static void injectTrackDataProvider(MainMapBehavior instance, TrackDataProvider trackDataProvider) {
    instance.trackDataProvider = trackDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.activeTrackDataProvider")
  public static void injectActiveTrackDataProvider(MainMapBehavior instance, ActiveTrackDataProvider activeTrackDataProvider) {
    instance.activeTrackDataProvider = activeTrackDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.trackRecordingController")
  public static void injectTrackRecordingController(MainMapBehavior instance, TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.waypointDataProvider")
  public static void injectWaypointDataProvider(MainMapBehavior instance, WaypointDataProvider waypointDataProvider) {
    instance.waypointDataProvider = waypointDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.publicTrackDataProvider")
  public static void injectPublicTrackDataProvider(MainMapBehavior instance, PublicTrackDataProvider publicTrackDataProvider) {
    instance.publicTrackDataProvider = publicTrackDataProvider;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.temporaryTrackDataProvider")
  public static void injectTemporaryTrackDataProvider(MainMapBehavior instance, TemporaryTrackDataProvider temporaryTrackDataProvider) {
    instance.temporaryTrackDataProvider = temporaryTrackDataProvider;
  }

  // Called with subscriptionControllerProvider2's value, so it is independent of the
  // SubscriptionController passed to the MapBehavior_MembersInjector helper.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.subscriptionController")
  public static void injectSubscriptionController(MainMapBehavior instance, SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapsProviderUtils")
  public static void injectMapsProviderUtils(MainMapBehavior instance, MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  // Called with mapSourceControllerProvider2's value in injectMembers.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapSourceController")
  public static void injectMapSourceController(MainMapBehavior instance, MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.trackTutorialController")
  public static void injectTrackTutorialController(MainMapBehavior instance, TrackTutorialController trackTutorialController) {
    instance.trackTutorialController = trackTutorialController;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.locationRequestManager")
  public static void injectLocationRequestManager(MainMapBehavior instance, LocationRequestManager locationRequestManager) {
    instance.locationRequestManager = locationRequestManager;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.routeTutorialController")
  public static void injectRouteTutorialController(MainMapBehavior instance, RouteTutorialController routeTutorialController) {
    instance.routeTutorialController = routeTutorialController;
  }

  // Called with globalMobilePropertyGroupProvider2's value.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.globalMobilePropertyGroup")
  public static void injectGlobalMobilePropertyGroup(MainMapBehavior instance, GlobalMobilePropertyGroup globalMobilePropertyGroup) {
    instance.globalMobilePropertyGroup = globalMobilePropertyGroup;
  }

  // Called with mapContextPropertyGroupProvider2's value.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapContextPropertyGroup")
  public static void injectMapContextPropertyGroup(MainMapBehavior instance, MapContextPropertyGroup mapContextPropertyGroup) {
    instance.mapContextPropertyGroup = mapContextPropertyGroup;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.temporaryMapItemRepository")
  public static void injectTemporaryMapItemRepository(MainMapBehavior instance, TemporaryMapItemRepository temporaryMapItemRepository) {
    instance.temporaryMapItemRepository = temporaryMapItemRepository;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.customAnnotationPlugin")
  public static void injectCustomAnnotationPlugin(MainMapBehavior instance, CustomAnnotationPlugin customAnnotationPlugin) {
    instance.customAnnotationPlugin = customAnnotationPlugin;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.mapPacksFeature")
  public static void injectMapPacksFeature(MainMapBehavior instance, MapPacksFeature mapPacksFeature) {
    instance.mapPacksFeature = mapPacksFeature;
  }

  // Called with settingsKeysProvider2's value, separate from the SettingsKeys given to
  // MapBehavior_MembersInjector.injectSettingsKeys.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.settingsKeys")
  public static void injectSettingsKeys(MainMapBehavior instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  // This setter takes routingControllerProvider's value and is the last one injectMembers calls.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.routingController")
  public static void injectRoutingController(MainMapBehavior instance, RoutingController routingController) {
    instance.routingController = routingController;
  }

  // Assigns the given MeasureBehaviorFactory to MainMapBehavior.measureBehaviorFactory, in the
  // same single-assignment form as the setters above.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.measureBehaviorFactory")
  public static void injectMeasureBehaviorFactory(MainMapBehavior instance, MeasureBehaviorFactory measureBehaviorFactory) {
    instance.measureBehaviorFactory = measureBehaviorFactory;
  }

  // The parameter type is RouteBuilderPaywall while the field is measureToolEnabler. The
  // @InjectedFieldSignature string gives the field name, so the two need not match.
  @InjectedFieldSignature("com.dalsatix.mapviews.behaviors.MainMapBehavior.measureToolEnabler")
  public static void injectMeasureToolEnabler(MainMapBehavior instance, RouteBuilderPaywall measureToolEnabler) {
    instance.measureToolEnabler = measureToolEnabler;
  }
}
