/*
 * Creates RoutingTileDownloadController for Dagger through field injection: the controller is
 * built with its no-argument constructor, and its dependencies are then written into its fields.
 * Nine providers are held, one per field, and get reads each one once per call in a fixed order,
 * passing the results to the static setters of RoutingTileDownloadController_MembersInjector. A
 * controller from newInstance alone has none of those fields set, so only get returns a ready
 * object.
 */
package com.dalsatix.services.routingTileDownload;

import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

/**
 * The singleton marker is metadata only; get keeps no instance and builds and fills a new
 * controller on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadController_Factory implements Factory<RoutingTileDownloadController> {
  // A Lazy handle is held, so the controller receives a wrapper and not the ValhallaJni object
  // itself.
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<RoutingTileCache> tileCacheProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider;

  // Provides the nested Factory type of RoutingTileDownload, not a RoutingTileDownload object.
  public final Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  public RoutingTileDownloadController_Factory(Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RoutingTileCache> tileCacheProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.valhallaJniProvider = valhallaJniProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.tileCacheProvider = tileCacheProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.valhallaMapTileDownloaderProvider = valhallaMapTileDownloaderProvider;
    this.routingTileDownloadFactoryProvider = routingTileDownloadFactoryProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  @Override
  public RoutingTileDownloadController get() {
    // Construction comes first and injection after it, so any constructor or field initializer
    // code in the controller sees these nine fields still unset.
    RoutingTileDownloadController instance = newInstance();
    // Each provider is asked just before its setter runs; if one throws, the fields set so far
    // stay set, the later ones stay empty, and the controller is never returned.
    RoutingTileDownloadController_MembersInjector.injectValhallaJni(instance, valhallaJniProvider.get());
    RoutingTileDownloadController_MembersInjector.injectSubscriptionController(instance, subscriptionControllerProvider.get());
    RoutingTileDownloadController_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    RoutingTileDownloadController_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    RoutingTileDownloadController_MembersInjector.injectTileCache(instance, tileCacheProvider.get());
    RoutingTileDownloadController_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    RoutingTileDownloadController_MembersInjector.injectValhallaMapTileDownloader(instance, valhallaMapTileDownloaderProvider.get());
    RoutingTileDownloadController_MembersInjector.injectRoutingTileDownloadFactory(instance, routingTileDownloadFactoryProvider.get());
    // The scope is written last; the setter that receives it carries the AppIoCoroutineScope
    // qualifier in the injector class.
    RoutingTileDownloadController_MembersInjector.injectIoScope(instance, ioScopeProvider.get());
    return instance;
  }

  // Arguments follow the constructor order, and each provider has a distinct type, so a swapped
  // argument fails to compile.
  public static RoutingTileDownloadController_Factory create(
      Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RoutingTileCache> tileCacheProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new RoutingTileDownloadController_Factory(valhallaJniProvider, subscriptionControllerProvider, mapsProviderUtilsProvider, httpUtilsProvider, tileCacheProvider, fileUtilProvider, valhallaMapTileDownloaderProvider, routingTileDownloadFactoryProvider, ioScopeProvider);
  }

  // Returns a controller with no dependencies set; it has to go through the member injector, or be
  // built with get, before its fields can be used.
  public static RoutingTileDownloadController newInstance() {
    return new RoutingTileDownloadController();
  }
}
