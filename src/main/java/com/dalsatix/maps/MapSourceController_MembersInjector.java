/*
 * Wires a MapSourceController to the helpers it relies on for map display, downloads, settings,
 * threading and network access. The constructor or `create` keeps one provider per field.
 * `injectMembers` walks them in a fixed order and hands each result to its static setter. The app
 * field is the exception: it receives the provider object itself rather than a resolved value.
 */
package com.dalsatix.maps;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import com.dalsatix.MapApplication;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.mapviews.MainMapProvider;
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.DeviceUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the sixteen injected fields of MapSourceController after construction. Assignment is
 * direct, so every target field must stay visible within com.dalsatix.maps. Each field's type
 * must match the parameter of its inject method.
 */
@DaggerGenerated
@QualifierMetadata
public final class MapSourceController_MembersInjector implements MembersInjector<MapSourceController> {
  /**
   * Unlike the other fifteen providers, this one is never resolved here; `injectMembers` passes it
   * whole to the controller's app field.
   */
  public final Provider<MapApplication> appProvider;

  public final Provider<DeviceUtils> deviceUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<MainMapProvider> mainMapProviderProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<ThreadPoolExecutors> threadPoolExecutorsProvider;

  public final Provider<MapStyleController> mapStyleControllerProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<CustomGpsProvider> gpsProviderProvider;

  public final Provider<MapDownloadController> mapDownloadControllerProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public final Provider<WorkManager> workManagerProvider;

  /**
   * Only references are kept, so building the injector creates none of the sixteen dependencies.
   * Every provider type differs, so passing arguments in the wrong position fails to compile
   * rather than miswiring a field.
   */
  public MapSourceController_MembersInjector(Provider<MapApplication> appProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<TileUrlCache> tileUrlCacheProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.appProvider = appProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.mainMapProviderProvider = mainMapProviderProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.threadPoolExecutorsProvider = threadPoolExecutorsProvider;
    this.mapStyleControllerProvider = mapStyleControllerProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.gpsProviderProvider = gpsProviderProvider;
    this.mapDownloadControllerProvider = mapDownloadControllerProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Same parameter order as the constructor, and the arguments are forwarded unchanged. The return
   * type is the `MembersInjector` interface, so callers need not name this concrete class.
   */
  public static MembersInjector<MapSourceController> create(Provider<MapApplication> appProvider,
      Provider<DeviceUtils> deviceUtilsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<MainMapProvider> mainMapProviderProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThreadPoolExecutors> threadPoolExecutorsProvider,
      Provider<MapStyleController> mapStyleControllerProvider,
      Provider<TileUrlCache> tileUrlCacheProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<CustomGpsProvider> gpsProviderProvider,
      Provider<MapDownloadController> mapDownloadControllerProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new MapSourceController_MembersInjector(appProvider, deviceUtilsProvider, fileUtilProvider, mapsProviderUtilsProvider, mainMapProviderProvider, subscriptionControllerProvider, settingsControllerProvider, preferencesProvider, threadPoolExecutorsProvider, mapStyleControllerProvider, tileUrlCacheProvider, httpUtilsProvider, gpsProviderProvider, mapDownloadControllerProvider, routingTileDownloadControllerProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(MapSourceController instance) {
    // No MapApplication is obtained during injection; the controller holds the provider and can
    // call `get` itself when it needs an instance.
    injectApp(instance, appProvider);
    // The remaining providers are resolved one by one in this order. If any `get` throws, fields
    // set on earlier lines keep their new values and fields on later lines are left untouched.
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectMainMapProvider(instance, mainMapProviderProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectThreadPoolExecutors(instance, threadPoolExecutorsProvider.get());
    injectMapStyleController(instance, mapStyleControllerProvider.get());
    injectTileUrlCache(instance, tileUrlCacheProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectGpsProvider(instance, gpsProviderProvider.get());
    injectMapDownloadController(instance, mapDownloadControllerProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    // Fetched last, so a failure to obtain WorkManager leaves every other field already populated.
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * The annotation string names the exact field this setter writes and must name the same field as
   * the assignment below.
   */
  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.app")
  public static void injectApp(MapSourceController instance, Provider<MapApplication> app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.deviceUtils")
  public static void injectDeviceUtils(MapSourceController instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.fileUtil")
  public static void injectFileUtil(MapSourceController instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapSourceController instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.mainMapProvider")
  public static void injectMainMapProvider(MapSourceController instance,
      MainMapProvider mainMapProvider) {
    instance.mainMapProvider = mainMapProvider;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.subscriptionController")
  public static void injectSubscriptionController(MapSourceController instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.settingsController")
  public static void injectSettingsController(MapSourceController instance,
      SettingsController settingsController) {
    instance.settingsController = settingsController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.preferences")
  public static void injectPreferences(MapSourceController instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.threadPoolExecutors")
  public static void injectThreadPoolExecutors(MapSourceController instance,
      ThreadPoolExecutors threadPoolExecutors) {
    instance.threadPoolExecutors = threadPoolExecutors;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.mapStyleController")
  public static void injectMapStyleController(MapSourceController instance,
      MapStyleController mapStyleController) {
    instance.mapStyleController = mapStyleController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.tileUrlCache")
  public static void injectTileUrlCache(MapSourceController instance, TileUrlCache tileUrlCache) {
    instance.tileUrlCache = tileUrlCache;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.httpUtils")
  public static void injectHttpUtils(MapSourceController instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.gpsProvider")
  public static void injectGpsProvider(MapSourceController instance, CustomGpsProvider gpsProvider) {
    instance.gpsProvider = gpsProvider;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.mapDownloadController")
  public static void injectMapDownloadController(MapSourceController instance,
      MapDownloadController mapDownloadController) {
    instance.mapDownloadController = mapDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(MapSourceController instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapSourceController.workManager")
  public static void injectWorkManager(MapSourceController instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
