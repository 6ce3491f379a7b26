/*
 * Fills the ten injected fields of MapDownloadDialog from ten providers. The constructor and the
 * static create only store the providers. injectMembers asks each provider for a value and passes
 * it to a static setter that assigns one field. The setters are public and static, so other code
 * can set a single field without holding an injector. Every field written here must be reachable
 * from this package, which is why the dialog's fields are not private.
 */
package com.dalsatix.subviews;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadDialog_MembersInjector implements MembersInjector<MapDownloadDialog> {
  /**
   * One provider per injected field. Whether get returns the same object on each call depends on
   * how each type is bound, not on this class.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<OfflineExtrasAdapterFactory> offlineExtrasAdapterFactoryProvider;

  public final Provider<TerrainFeature> terrainFeatureProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public MapDownloadDialog_MembersInjector(Provider<MapApplication> appProvider,
      Provider<OfflineExtrasAdapterFactory> offlineExtrasAdapterFactoryProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<FileUtil> fileUtilProvider, Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.appProvider = appProvider;
    this.offlineExtrasAdapterFactoryProvider = offlineExtrasAdapterFactoryProvider;
    this.terrainFeatureProvider = terrainFeatureProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.offlineRoutingFeatureProvider = offlineRoutingFeatureProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface for callers that need only
   * that view.
   */
  public static MembersInjector<MapDownloadDialog> create(Provider<MapApplication> appProvider,
      Provider<OfflineExtrasAdapterFactory> offlineExtrasAdapterFactoryProvider,
      Provider<TerrainFeature> terrainFeatureProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<OfflineRoutingFeature> offlineRoutingFeatureProvider,
      Provider<FileUtil> fileUtilProvider, Provider<AnalyticsController> analyticsControllerProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    return new MapDownloadDialog_MembersInjector(appProvider, offlineExtrasAdapterFactoryProvider, terrainFeatureProvider, routingTileDownloadControllerProvider, settingsControllerProvider, mapSourceControllerProvider, offlineRoutingFeatureProvider, fileUtilProvider, analyticsControllerProvider, subscriptionControllerProvider);
  }

  /**
   * Fields are set in a fixed order, app first and subscriptionController last. Each provider is
   * asked anew for every dialog instance injected.
   */
  @Override
  public void injectMembers(MapDownloadDialog instance) {
    // If a provider throws here, the fields before it are already set and the ones after it stay
    // unset.
    injectApp(instance, appProvider.get());
    injectOfflineExtrasAdapterFactory(instance, offlineExtrasAdapterFactoryProvider.get());
    injectTerrainFeature(instance, terrainFeatureProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectOfflineRoutingFeature(instance, offlineRoutingFeatureProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
  }

  /**
   * The annotation names the target field; the setter stores the value as given, null included,
   * with no check.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.app")
  public static void injectApp(MapDownloadDialog instance, MapApplication app) {
    instance.app = app;
  }

  /**
   * Stores the factory the dialog uses to build its OfflineExtrasAdapter for a given dialog.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.offlineExtrasAdapterFactory")
  public static void injectOfflineExtrasAdapterFactory(MapDownloadDialog instance,
      OfflineExtrasAdapterFactory offlineExtrasAdapterFactory) {
    instance.offlineExtrasAdapterFactory = offlineExtrasAdapterFactory;
  }

  /**
   * Overwrites any previous value, so calling it after injectMembers replaces what injection set.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.terrainFeature")
  public static void injectTerrainFeature(MapDownloadDialog instance, TerrainFeature terrainFeature) {
    instance.terrainFeature = terrainFeature;
  }

  /**
   * Plain field assignment; it does not touch the controller or register the dialog with it.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapDownloadDialog instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  /**
   * Sets the dialog's settingsController to the value passed in, without reading any settings.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.settingsController")
  public static void injectSettingsController(MapDownloadDialog instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  /**
   * Stores the map source controller on the dialog; the controller itself is not touched.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.mapSourceController")
  public static void injectMapSourceController(MapDownloadDialog instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  /**
   * Stores the routing feature object; whether the feature is enabled is not checked here.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.offlineRoutingFeature")
  public static void injectOfflineRoutingFeature(MapDownloadDialog instance,
      OfflineRoutingFeature offlineRoutingFeature) {
    instance.offlineRoutingFeature = offlineRoutingFeature;
  }

  /**
   * Stores the file helper on the dialog as given.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.fileUtil")
  public static void injectFileUtil(MapDownloadDialog instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  /**
   * Stores the analytics controller on the dialog; no event is sent here.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.analyticsController")
  public static void injectAnalyticsController(MapDownloadDialog instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  /**
   * Last setter in the injectMembers order, so once it has run every listed field has been
   * assigned.
   */
  @InjectedFieldSignature("com.dalsatix.subviews.MapDownloadDialog.subscriptionController")
  public static void injectSubscriptionController(MapDownloadDialog instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }
}
