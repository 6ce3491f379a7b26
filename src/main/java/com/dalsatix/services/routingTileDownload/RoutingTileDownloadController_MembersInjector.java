/*
 * Writes dependencies into the fields of a RoutingTileDownloadController that already exists.
 * injectMembers pulls one value from each of nine providers and passes it to a matching static
 * setter, and each setter assigns one field directly. RoutingTileDownloadController_Factory.get
 * calls the same static setters one by one, so the setters must keep working on their own. The
 * fields have to be reachable from this package, and the InjectedFieldSignature on each setter
 * names the field it writes.
 */
package com.dalsatix.services.routingTileDownload;

import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;
import com.weldatia.ValhallaJni;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;

/**
 * The qualifier metadata lists AppIoCoroutineScope, which the ioScope setter carries; it is the
 * only qualified dependency here.
 */
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadController_MembersInjector implements MembersInjector<RoutingTileDownloadController> {
  // One provider per injected field, in the same order in which injectMembers reads them.
  public final Provider<Lazy<ValhallaJni>> valhallaJniProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<RoutingTileCache> tileCacheProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider;

  public final Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  // The providers are only stored here; nothing is resolved until injectMembers runs.
  public RoutingTileDownloadController_MembersInjector(
      Provider<Lazy<ValhallaJni>> valhallaJniProvider,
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

  // The return type is the MembersInjector interface, so callers see only injectMembers and not
  // the static setters.
  public static MembersInjector<RoutingTileDownloadController> create(
      Provider<Lazy<ValhallaJni>> valhallaJniProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<RoutingTileCache> tileCacheProvider, Provider<FileUtil> fileUtilProvider,
      Provider<ValhallaMapTileDownloader> valhallaMapTileDownloaderProvider,
      Provider<RoutingTileDownload.Factory> routingTileDownloadFactoryProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new RoutingTileDownloadController_MembersInjector(valhallaJniProvider, subscriptionControllerProvider, mapsProviderUtilsProvider, httpUtilsProvider, tileCacheProvider, fileUtilProvider, valhallaMapTileDownloaderProvider, routingTileDownloadFactoryProvider, ioScopeProvider);
  }

  // Every call reads every provider again, so a second call overwrites all nine fields with
  // whatever the providers return then; a provider that throws leaves the earlier fields set and
  // the later ones unchanged.
  @Override
  public void injectMembers(RoutingTileDownloadController instance) {
    injectValhallaJni(instance, valhallaJniProvider.get());
    injectSubscriptionController(instance, subscriptionControllerProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectTileCache(instance, tileCacheProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectValhallaMapTileDownloader(instance, valhallaMapTileDownloaderProvider.get());
    injectRoutingTileDownloadFactory(instance, routingTileDownloadFactoryProvider.get());
    injectIoScope(instance, ioScopeProvider.get());
  }

  // The string names the exact field the setter below writes, so it has to match that field's name
  // in RoutingTileDownloadController.
  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.valhallaJni")
  public static void injectValhallaJni(RoutingTileDownloadController instance,
      Lazy<ValhallaJni> valhallaJni) {
    // Stores the Lazy handle itself; the ValhallaJni value is not read here.
    instance.valhallaJni = valhallaJni;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.subscriptionController")
  public static void injectSubscriptionController(RoutingTileDownloadController instance,
      SubscriptionController subscriptionController) {
    instance.subscriptionController = subscriptionController;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.mapsProviderUtils")
  public static void injectMapsProviderUtils(RoutingTileDownloadController instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.httpUtils")
  public static void injectHttpUtils(RoutingTileDownloadController instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  // RoutingTileCache is also injected into RoutingTileDownloadService, where the field is named
  // cache.
  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.tileCache")
  public static void injectTileCache(RoutingTileDownloadController instance,
      RoutingTileCache tileCache) {
    instance.tileCache = tileCache;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.fileUtil")
  public static void injectFileUtil(RoutingTileDownloadController instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.valhallaMapTileDownloader")
  public static void injectValhallaMapTileDownloader(RoutingTileDownloadController instance,
      ValhallaMapTileDownloader valhallaMapTileDownloader) {
    instance.valhallaMapTileDownloader = valhallaMapTileDownloader;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.routingTileDownloadFactory")
  public static void injectRoutingTileDownloadFactory(RoutingTileDownloadController instance,
      RoutingTileDownload.Factory routingTileDownloadFactory) {
    instance.routingTileDownloadFactory = routingTileDownloadFactory;
  }

  // The qualifier on this setter selects the app IO scope, keeping it apart from other
  // CoroutineScope bindings such as the default scope used by RoutingTileDownloadManager_Factory.
  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadController.ioScope")
  @AppIoCoroutineScope
  public static void injectIoScope(RoutingTileDownloadController instance, CoroutineScope ioScope) {
    // A direct assignment with no check, so whatever the provider returned is stored as it is.
    instance.ioScope = ioScope;
  }
}
