/*
 * Fills the injectable fields of a MapDownloadDetails instance from sixteen javax.inject
 * providers. The constructor or the static create method stores the providers, and injectMembers
 * then calls get() once on each and hands the results over in a fixed order. The first six values
 * go through the static setters of AbstractBaseDetails_MembersInjector. The remaining ten go
 * through this class's own static setters, each of which writes one MapDownloadDetails field
 * directly. Only the providers are kept as state, so one injector can serve many instances.
 */
package com.dalsatix.activities.details;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapStyleManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.services.routingTileDownload.RoutingTileDownload;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.SubscriptionController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapDownloadDetails_MembersInjector implements MembersInjector<MapDownloadDetails> {
  /**
   * Supplies the AnalyticsController passed to AbstractBaseDetails_MembersInjector; a separate
   * provider of the same type, analyticsControllerProvider2, feeds this class's own
   * analyticsController field.
   */
  public final Provider<AnalyticsController> analyticsControllerProvider;

  /**
   * Supplies the MapSourceController for the base-class setter; mapSourceControllerProvider2 feeds
   * MapDownloadDetails.mapSourceController, and whether both yield the same object depends on how
   * each provider is bound.
   */
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

  public final Provider<GlobalStyleManager> globalStyleManagerProvider;

  public final Provider<CustomGesturePlugin> customGesturePluginProvider;

  public final Provider<MapCamera> mapCameraProvider;

  /**
   * First provider read for this class's own setters; each provider from here on pairs with one
   * inject method declared below.
   */
  public final Provider<MapStyleManager> mapStyleManagerProvider;

  /**
   * Second MapSourceController provider, read in injectMembers for injectMapSourceController
   * rather than for the base-class setter.
   */
  public final Provider<MapSourceController> mapSourceControllerProvider2;

  public final Provider<AnalyticsController> analyticsControllerProvider2;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  /**
   * Supplies the RoutingTileDownload.Factory itself, so the injected field receives the factory
   * rather than a download object.
   */
  public final Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency yet. Parameter order must match the fields, and because two pairs share a type,
   * swapping analyticsControllerProvider with analyticsControllerProvider2, or
   * mapSourceControllerProvider with mapSourceControllerProvider2, still compiles but routes
   * values to the wrong fields.
   */
  public MapDownloadDetails_MembersInjector(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider2,
      Provider<AnalyticsController> analyticsControllerProvider2,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.customAnnotationPluginProvider = customAnnotationPluginProvider;
    this.globalStyleManagerProvider = globalStyleManagerProvider;
    this.customGesturePluginProvider = customGesturePluginProvider;
    this.mapCameraProvider = mapCameraProvider;
    this.mapStyleManagerProvider = mapStyleManagerProvider;
    this.mapSourceControllerProvider2 = mapSourceControllerProvider2;
    this.analyticsControllerProvider2 = analyticsControllerProvider2;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.routingTileDownloadFactoryProvider = routingTileDownloadFactoryProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  /**
   * Forwards its sixteen arguments in the same order to the constructor and returns the result
   * typed as MembersInjector; with the same-typed pairs, argument order alone keeps base-class and
   * own-field values apart.
   */
  public static MembersInjector<MapDownloadDetails> create(
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
      Provider<GlobalStyleManager> globalStyleManagerProvider,
      Provider<CustomGesturePlugin> customGesturePluginProvider,
      Provider<MapCamera> mapCameraProvider,
      Provider<MapStyleManager> mapStyleManagerProvider,
      Provider<MapSourceController> mapSourceControllerProvider2,
      Provider<AnalyticsController> analyticsControllerProvider2,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new MapDownloadDetails_MembersInjector(analyticsControllerProvider, mapSourceControllerProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider, mapStyleManagerProvider, mapSourceControllerProvider2, analyticsControllerProvider2, subscriptionControllerProvider, locationsProviderUtilsProvider, mapsProviderUtilsProvider, routingTileDownloadControllerProvider, routingTileDownloadFactoryProvider, mapDownloadControllerProvider, settingsControllerProvider);
  }

  /**
   * Calls get() on each provider once per call, so an unscoped provider gives every injected
   * instance fresh objects while a scoped one repeats the same object. Base-class setters run
   * first, then the ten MapDownloadDetails setters; a provider that throws stops the sequence and
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(MapDownloadDetails instance) {
    AbstractBaseDetails_MembersInjector.injectAnalyticsController(instance, analyticsControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
    AbstractBaseDetails_MembersInjector.injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
    AbstractBaseDetails_MembersInjector.injectMapCamera(instance, mapCameraProvider.get());
    // The remaining ten calls use the static setters declared in this class, each writing one
    // MapDownloadDetails field.
    injectMapStyleManager(instance, mapStyleManagerProvider.get());
    // Reads the second MapSourceController provider; the first one was already consumed by the
    // base-class setter above.
    injectMapSourceController(instance, mapSourceControllerProvider2.get());
    injectAnalyticsController(instance, analyticsControllerProvider2.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectLocationsProviderUtils(instance, locationsProviderUtilsProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectRoutingTileDownloadFactory(instance, routingTileDownloadFactoryProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

  /**
   * Writes the field named in InjectedFieldSignature directly with no null check, so the field
   * must stay visible to this package and a null value is stored as is. The setters below follow
   * the same pattern and can each be called alone to set a single field.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.analyticsController")
  public static void injectAnalyticsController(MapDownloadDetails instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.mapSourceController")
  public static void injectMapSourceController(MapDownloadDetails instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.mapStyleManager")
  public static void injectMapStyleManager(MapDownloadDetails instance,
      MapStyleManager mapStyleManager) {
    instance.mapStyleManager = mapStyleManager;
  }

  /**
   * Public and static like its siblings, so a caller can set this one field without the providers;
   * nothing here checks that the other fields are set.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.subscriptionController")
  public static void injectSubscriptionController(MapDownloadDetails instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.locationsProviderUtils")
  public static void injectLocationsProviderUtils(MapDownloadDetails instance,
      LocationsProviderUtils locationsProviderUtils) {
    instance.locationsProviderUtils = locationsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapDownloadDetails instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapDownloadDetails instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  /**
   * Stores the factory object in the field typed RoutingTileDownload.Factory.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.routingTileDownloadFactory")
  public static void injectRoutingTileDownloadFactory(MapDownloadDetails instance,
      RoutingTileDownload.Factory routingTileDownloadFactory) {
    instance.routingTileDownloadFactory = routingTileDownloadFactory;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.mapDownloadController")
  public static void injectMapDownloadController(MapDownloadDetails instance,
      MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  /**
   * Last setter called by injectMembers, so settingsController is the final field written in an
   * injection pass.
   */
  @InjectedFieldSignature("com.dalsatix.activities.details.MapDownloadDetails.settingsController")
  public static void injectSettingsController(MapDownloadDetails instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }
}
