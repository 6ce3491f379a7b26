/*
 * Sets the injected fields of a WaypointDetails instance from one Provider per dependency. Each
 * provider is kept as a field when create builds the injector. injectMembers then calls get on
 * each provider in a fixed order and passes the value to a static setter. The fields declared by
 * the base details class are set first, through AbstractBaseDetails_MembersInjector. After that
 * come the fields of WaypointDetails itself, through the static inject methods below. Two
 * providers share the AnalyticsController type: one feeds the base class field and the other feeds
 * the field on WaypointDetails.
 */
package com.dalsatix.activities.details;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.camera.CameraController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.util.RemoteConfigValues;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WaypointDetails_MembersInjector implements MembersInjector<WaypointDetails> {
  // Feeds the analytics controller field of the base details class.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  // A second AnalyticsController provider, which feeds only the analytics field declared on
  // WaypointDetails.
  public final Provider<AnalyticsController> waypointAnalyticsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<CameraController> cameraControllerProvider;

  public final Provider<CoordinateUtil> coordinateUtilProvider;

  // Its value ends up in the customGpsProvider field of the instance.
  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<RoutingController> routingControllerProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<MapStyleUtils> mapStyleUtilsProvider;

  // Because two parameters share the AnalyticsController type, swapping the first and seventh
  // arguments would still compile but fill the wrong fields. Keep this order in step with create.
  public WaypointDetails_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<AnalyticsController> waypointAnalyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.waypointAnalyticsControllerProvider = waypointAnalyticsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.cameraControllerProvider = cameraControllerProvider;
    this.coordinateUtilProvider = coordinateUtilProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.routingControllerProvider = routingControllerProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.mapStyleUtilsProvider = mapStyleUtilsProvider;
  }

  // Static factory that hands its arguments, in the same order, to the constructor.
  public static MembersInjector<WaypointDetails> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<AnalyticsController> waypointAnalyticsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<CameraController> cameraControllerProvider,
      Provider<CoordinateUtil> coordinateUtilProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<RoutingController> routingControllerProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<MapStyleUtils> mapStyleUtilsProvider) {
    return new WaypointDetails_MembersInjector(analyticsControllerProvider, mapSourceControllerProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider, waypointAnalyticsControllerProvider, mapApplicationProvider, locationsProviderUtilsProvider, remoteConfigValuesProvider, cameraControllerProvider, coordinateUtilProvider, gpsProviderProvider, routingControllerProvider, trackDirectionDownloaderProvider, mapStyleUtilsProvider);
  }

  // Each provider's get is called once per injection. Whether an injection receives a shared or a
  // fresh instance depends on how that provider's binding is scoped.
  @Override
  public void injectMembers(WaypointDetails instance) {
    // The base class fields are written first, using the base class's own static injectors.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    // The subclass field is filled from the second analytics provider, not from the one used for
    // the base class.
    injectAnalyticsController(instance, waypointAnalyticsControllerProvider.get());
    injectApp(instance, mapApplicationProvider.get());
    injectLocationProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectCameraController(instance, cameraControllerProvider.get());
    injectCoordinateUtil(instance, coordinateUtilProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectMapStyleUtils(instance, mapStyleUtilsProvider.get());
  }

  // Each static injector is public so injectMembers, and any code holding an instance and a value,
  // can set one field directly. The annotation records which field that is.
  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.analyticsController")
  public static void injectAnalyticsController(WaypointDetails instance,
      AnalyticsController analyticsController) {
    // This writes the field declared on WaypointDetails, not the base class one set earlier in
    // injectMembers.
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.app")
  public static void injectApp(WaypointDetails instance, MapApplication app) {
    // Nothing is stored on the instance.
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.locationProviderUtils")
  public static void injectLocationProviderUtils(WaypointDetails instance,
      LocationsProviderUtils locationProviderUtils) {
    // The annotation names locationProviderUtils, but the value is written to the
    // locationsProviderUtils field.
    instance.locationsProviderUtils = locationProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.remoteConfigValues")
  public static void injectRemoteConfigValues(WaypointDetails instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.cameraController")
  public static void injectCameraController(WaypointDetails instance,
      CameraController cameraController) {
    instance.cameraController = cameraController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.coordinateUtil")
  public static void injectCoordinateUtil(WaypointDetails instance,
      CoordinateUtil coordinateUtil) {
    instance.coordinateUtil = coordinateUtil;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.gpsProvider")
  public static void injectGpsProvider(WaypointDetails instance, CustomGpsProvider gpsProvider) {
    // The annotation names gpsProvider, but the value is written to the customGpsProvider field.
    instance.customGpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.routingController")
  public static void injectRoutingController(WaypointDetails instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(WaypointDetails instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    instance.trackDirectionDownloader = trackDirectionDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.WaypointDetails.mapStyleUtils")
  public static void injectMapStyleUtils(WaypointDetails instance, MapStyleUtils mapStyleUtils) {
    // Last in the injection order, so every other injected field is already set when this one is
    // written.
    instance.mapStyleUtils = mapStyleUtils;
  }
}
