/*
 * Fills the dependency fields of a RouteDetails instance from nineteen javax.inject providers. The
 * component passes the providers through create, and injectMembers then calls get() on each one
 * and hands the value to a static per-field setter: six go through
 * AbstractBaseDetails_MembersInjector, nine through TrackDetails_MembersInjector and four through
 * this class's own inject methods. Several providers share a type, so their position in the
 * argument lists, not their type, decides which field receives which value.
 */
package com.dalsatix.activities.details;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.RemoteConfigValues;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteDetails_MembersInjector implements MembersInjector<RouteDetails> {
  // Feeds the AbstractBaseDetails analytics field; the same type also arrives through
  // trackAnalyticsControllerProvider and routeAnalyticsControllerProvider, each read by its own
  // get() call.
  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<ActivitiesController> activitiesControllerProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  // Consumed by TrackDetails_MembersInjector.injectRemoteConfigValues, while
  // remoteConfigValuesProvider below feeds this class's own injectRemoteConfigValues; both carry
  // RemoteConfigValues.
  public final Provider<RemoteConfigValues> trackRemoteConfigValuesProvider;

  public final Provider<AnalyticsController> trackAnalyticsControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  // Goes to the TrackDetails routing field; routingControllerProvider at the end of the list feeds
  // RouteDetails.routingController instead.
  public final Provider<RoutingController> trackRoutingControllerProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider;

  public final Provider<AnalyticsController> routeAnalyticsControllerProvider;

  public final Provider<RoutingController> routingControllerProvider;

  // Only stores the providers, so nothing is resolved until injectMembers runs. Three
  // AnalyticsController, two RemoteConfigValues and two RoutingController parameters share a type,
  // so swapping two of them still compiles but wires the wrong field.
  public RouteDetails_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<RemoteConfigValues> trackRemoteConfigValuesProvider,
      Provider<AnalyticsController> trackAnalyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RoutingController> trackRoutingControllerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<AnalyticsController> routeAnalyticsControllerProvider,
      Provider<RoutingController> routingControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.activitiesControllerProvider = activitiesControllerProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.trackRemoteConfigValuesProvider = trackRemoteConfigValuesProvider;
    this.trackAnalyticsControllerProvider = trackAnalyticsControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.trackRoutingControllerProvider = trackRoutingControllerProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.trackDirectionDownloaderProvider = trackDirectionDownloaderProvider;
    this.routeAnalyticsControllerProvider = routeAnalyticsControllerProvider;
    this.routingControllerProvider = routingControllerProvider;
  }

  // Forwards all nineteen providers to the constructor in the same order, so this parameter list
  // must stay aligned with the constructor's.
  public static MembersInjector<RouteDetails> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<ActivitiesController> activitiesControllerProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<RemoteConfigValues> trackRemoteConfigValuesProvider,
      Provider<AnalyticsController> trackAnalyticsControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RoutingController> trackRoutingControllerProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<TrackDirectionDownloader> trackDirectionDownloaderProvider,
      Provider<AnalyticsController> routeAnalyticsControllerProvider,
      Provider<RoutingController> routingControllerProvider) {
    return new RouteDetails_MembersInjector(analyticsControllerProvider, mapSourceControllerProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider, activitiesControllerProvider, conversionUtilsProvider, trackRemoteConfigValuesProvider, trackAnalyticsControllerProvider, settingsControllerProvider, settingsKeysProvider, trackRecordingControllerProvider, locationsProviderUtilsProvider, trackRoutingControllerProvider, remoteConfigValuesProvider, trackDirectionDownloaderProvider, routeAnalyticsControllerProvider, routingControllerProvider);
  }

  // Each provider is asked for a value on every call, so injecting twice fetches from every
  // provider again; whether that yields new objects depends on how each binding is scoped. Values
  // are assigned in three groups: the AbstractBaseDetails fields first, then the TrackDetails
  // fields, then this class's own.
  @Override
  public void injectMembers(RouteDetails instance) {
    // Six values go to the fields handled by AbstractBaseDetails_MembersInjector.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    // Through the routing controller, values go to fields handled by TrackDetails_MembersInjector.
    // Its analytics and remote-config values come from providers distinct from those used at the
    // start and end of this method.
    TrackDetails_MembersInjector.injectActivitiesController(instance, activitiesControllerProvider.get());
    TrackDetails_MembersInjector.injectConversionUtils(instance, conversionUtilsProvider.get());
    TrackDetails_MembersInjector.injectRemoteConfigValues(instance, trackRemoteConfigValuesProvider.get());
    TrackDetails_MembersInjector.injectAnalyticsController(instance, trackAnalyticsControllerProvider.get());
    TrackDetails_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    TrackDetails_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
    TrackDetails_MembersInjector.injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    TrackDetails_MembersInjector.injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    TrackDetails_MembersInjector.injectRoutingController(instance, trackRoutingControllerProvider.get());
    // The last four calls use this class's own setters, which write the RouteDetails fields named
    // in their InjectedFieldSignature annotations.
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    injectTrackDirectionDownloader(instance, trackDirectionDownloaderProvider.get());
    injectAnalyticsController(instance, routeAnalyticsControllerProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
  }

  // Writes straight to the field, so it needs no injector instance; the annotation names the
  // target field by its fully qualified name.
  @InjectedFieldSignature("com.dalsatix.activities.details.RouteDetails.analyticsController")
  public static void injectAnalyticsController(RouteDetails instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // Receives the value from remoteConfigValuesProvider, not trackRemoteConfigValuesProvider, which
  // goes to the TrackDetails setter instead.
  @InjectedFieldSignature("com.dalsatix.activities.details.RouteDetails.remoteConfigValues")
  public static void injectRemoteConfigValues(RouteDetails instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.RouteDetails.trackDirectionDownloader")
  public static void injectTrackDirectionDownloader(RouteDetails instance,
      TrackDirectionDownloader trackDirectionDownloader) {
    // The downloader is not stored on the fragment.
  }

  // Assigned last in injectMembers, from routingControllerProvider; the TrackDetails routing field
  // was filled earlier from trackRoutingControllerProvider.
  @InjectedFieldSignature("com.dalsatix.activities.details.RouteDetails.routingController")
  public static void injectRoutingController(RouteDetails instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }
}
