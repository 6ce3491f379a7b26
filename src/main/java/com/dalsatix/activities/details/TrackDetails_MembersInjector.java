/*
 * Fills the injectable fields of a TrackDetails from fifteen providers that are fixed when the
 * injector is built through the constructor or create. injectMembers asks each provider for a
 * value with get() and passes it to a static setter. The first six values go to setters on
 * AbstractBaseDetails_MembersInjector, and the other nine go to this class's own inject methods,
 * each of which writes one field of TrackDetails directly. The only state the setters touch is the
 * instance passed in. Nothing is cached here, so every injectMembers call asks every provider
 * again.
 */
package com.dalsatix.activities.details;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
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
public final class TrackDetails_MembersInjector implements MembersInjector<TrackDetails> {
  /**
   * Feeds the AbstractBaseDetails_MembersInjector analytics setter, while analyticsProvider feeds
   * TrackDetails.analyticsController. Both have the same type, and whether they yield the same
   * object depends on how they are bound.
   */
  public final Provider<AnalyticsController> baseAnalyticsProvider;

  public final Provider<MapSourceController> mapSourceProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  public final Provider<ActivitiesController> activitiesControllerProvider;

  public final Provider<ConversionUtils> conversionUtilsProvider;

  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public final Provider<AnalyticsController> analyticsProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SettingsKeys> settingsKeysProvider;

  public final Provider<TrackRecordingController> trackRecordingControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<RoutingController> routingControllerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs. A null provider is not rejected here; it fails with NullPointerException
   * when injectMembers calls get on it.
   */
  public TrackDetails_MembersInjector(Provider<AnalyticsController> baseAnalyticsProvider,
      Provider<MapSourceController> mapSourceProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<ActivitiesController> activitiesControllerProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<AnalyticsController> analyticsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RoutingController> routingControllerProvider) {
    this.baseAnalyticsProvider = baseAnalyticsProvider;
    this.mapSourceProvider = mapSourceProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.activitiesControllerProvider = activitiesControllerProvider;
    this.conversionUtilsProvider = conversionUtilsProvider;
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.settingsKeysProvider = settingsKeysProvider;
    this.trackRecordingControllerProvider = trackRecordingControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.routingControllerProvider = routingControllerProvider;
  }

  /**
   * Arguments must follow the constructor's order. Swapping baseAnalyticsProvider and
   * analyticsProvider still compiles, since both are Provider<AnalyticsController>, but each value
   * would then land in the other's field.
   */
  public static MembersInjector<TrackDetails> create(
      Provider<AnalyticsController> baseAnalyticsProvider,
      Provider<MapSourceController> mapSourceProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider, Provider<ActivitiesController> activitiesControllerProvider,
      Provider<ConversionUtils> conversionUtilsProvider,
      Provider<RemoteConfigValues> remoteConfigValuesProvider,
      Provider<AnalyticsController> analyticsProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SettingsKeys> settingsKeysProvider,
      Provider<TrackRecordingController> trackRecordingControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<RoutingController> routingControllerProvider) {
    return new TrackDetails_MembersInjector(baseAnalyticsProvider, mapSourceProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider, activitiesControllerProvider, conversionUtilsProvider, remoteConfigValuesProvider, analyticsProvider, settingsControllerProvider, settingsKeysProvider, trackRecordingControllerProvider, locationsProviderUtilsProvider, routingControllerProvider);
  }

  /**
   * Values are fetched and assigned one at a time in this order. If a provider's get throws, the
   * fields set before it keep their values and the later ones are left unassigned.
   */
  @Override
  public void injectMembers(TrackDetails instance) {
    // These six setters live on AbstractBaseDetails_MembersInjector rather than on this class, and
    // they run before any TrackDetails field of this class is written.
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(instance, baseAnalyticsProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(instance, mapSourceProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    // From here on, each call is one of the setters declared below, each writing a single
    // TrackDetails field.
    injectActivitiesController(instance, activitiesControllerProvider.get());
    injectConversionUtils(instance, conversionUtilsProvider.get());
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
    // Takes its value from analyticsProvider, not baseAnalyticsProvider, so this field and the one
    // set by the earlier analytics setter come from separate providers.
    injectAnalyticsController(instance, analyticsProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectSettingsKeys(instance, settingsKeysProvider.get());
    injectTrackRecordingController(instance, trackRecordingControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectRoutingController(instance, routingControllerProvider.get());
  }

  /**
   * A plain field write with no null check, so a null from the provider is stored as null. Being
   * public and static, it needs no injector instance, in the same way injectMembers calls the
   * AbstractBaseDetails_MembersInjector setters. The annotation records the field the method
   * writes, and the field must be visible from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.activitiesController")
  public static void injectActivitiesController(TrackDetails instance,
      ActivitiesController activitiesController) {
    instance.activitiesController = activitiesController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.conversionUtils")
  public static void injectConversionUtils(TrackDetails instance,
      ConversionUtils conversionUtils) {
    instance.conversionUtils = conversionUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.remoteConfigValues")
  public static void injectRemoteConfigValues(TrackDetails instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }

  /**
   * Writes TrackDetails.analyticsController and nothing else, so it leaves the value set through
   * AbstractBaseDetails_MembersInjector.injectAnalyticsController alone.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.analyticsController")
  public static void injectAnalyticsController(TrackDetails instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.settingsController")
  public static void injectSettingsController(TrackDetails instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.settingsKeys")
  public static void injectSettingsKeys(TrackDetails instance, SettingsKeys settingsKeys) {
    instance.settingsKeys = settingsKeys;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.trackRecordingController")
  public static void injectTrackRecordingController(TrackDetails instance,
      TrackRecordingController trackRecordingController) {
    instance.trackRecordingController = trackRecordingController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.locationsProviderUtils")
  public static void injectLocationsProviderUtils(TrackDetails instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.TrackDetails.routingController")
  public static void injectRoutingController(TrackDetails instance,
      RoutingController routingController) {
    instance.routingController = routingController;
  }
}
