/*
 * Fills six fields of a RoutingTileDownloadService: HttpUtils, FileUtil, a RoutingTileCache, a
 * RoutingTileDownloadController, a RoutingTileDownloadManager.Factory and the app IO coroutine
 * scope. injectMembers reads each provider once, in declaration order, and hands the value to a
 * static setter that assigns one field. The service receives a manager factory rather than a
 * manager, so it can build one RoutingTileDownloadManager per RoutingTileDownload, while the
 * controller and the cache arrive ready-made.
 */
package com.dalsatix.services.routingTileDownload;

import com.dalsatix.di.AppIoCoroutineScope;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * AppIoCoroutineScope is recorded because the ioScope setter carries it; no other dependency here
 * is qualified.
 */
@QualifierMetadata("com.dalsatix.di.AppIoCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadService_MembersInjector implements MembersInjector<RoutingTileDownloadService> {
  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<RoutingTileCache> tileCacheProvider;

  // When this is bound to RoutingTileDownloadController_Factory, the controller's fields are
  // already filled by its get before it reaches the service.
  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  // A provider of the factory interface rather than of managers; when bound through
  // RoutingTileDownloadManager_Factory_Impl.create it returns the same adapter each time.
  public final Provider<RoutingTileDownloadManager.Factory> routingTileDownloadManagerFactoryProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  // The providers are only stored; none is called until injectMembers runs.
  public RoutingTileDownloadService_MembersInjector(Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider, Provider<RoutingTileCache> tileCacheProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownloadManager.Factory> routingTileDownloadManagerFactoryProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    this.httpUtilsProvider = httpUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.tileCacheProvider = tileCacheProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
    this.routingTileDownloadManagerFactoryProvider = routingTileDownloadManagerFactoryProvider;
    this.ioScopeProvider = ioScopeProvider;
  }

  public static MembersInjector<RoutingTileDownloadService> create(
      Provider<HttpUtils> httpUtilsProvider, Provider<FileUtil> fileUtilProvider,
      Provider<RoutingTileCache> tileCacheProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider,
      Provider<RoutingTileDownloadManager.Factory> routingTileDownloadManagerFactoryProvider,
      Provider<CoroutineScope> ioScopeProvider) {
    return new RoutingTileDownloadService_MembersInjector(httpUtilsProvider, fileUtilProvider, tileCacheProvider, routingTileDownloadControllerProvider, routingTileDownloadManagerFactoryProvider, ioScopeProvider);
  }

  @Override
  public void injectMembers(RoutingTileDownloadService instance) {
    // Each field is set as soon as its provider returns, so a throwing provider leaves the service
    // with only the fields before it filled.
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectCache(instance, tileCacheProvider.get());
    injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    injectRoutingTileDownloadManagerFactory(instance, routingTileDownloadManagerFactoryProvider.get());
    injectIoScope(instance, ioScopeProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadService.httpUtils")
  public static void injectHttpUtils(RoutingTileDownloadService instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadService.fileUtil")
  public static void injectFileUtil(RoutingTileDownloadService instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  // The service field is named cache, though its provider is tileCacheProvider; the setter name
  // and the signature string follow the field, not the provider.
  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadService.cache")
  public static void injectCache(RoutingTileDownloadService instance, RoutingTileCache cache) {
    instance.cache = cache;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadService.routingTileDownloadController")
  public static void injectRoutingTileDownloadController(RoutingTileDownloadService instance,
      RoutingTileDownloadController routingTileDownloadController) {
    instance.routingTileDownloadController = routingTileDownloadController;
  }

  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadService.routingTileDownloadManagerFactory")
  public static void injectRoutingTileDownloadManagerFactory(RoutingTileDownloadService instance,
      RoutingTileDownloadManager.Factory routingTileDownloadManagerFactory) {
    instance.routingTileDownloadManagerFactory = routingTileDownloadManagerFactory;
  }

  // The setter's qualifier picks the app IO scope out of the CoroutineScope bindings.
  @InjectedFieldSignature("com.dalsatix.services.routingTileDownload.RoutingTileDownloadService.ioScope")
  @AppIoCoroutineScope
  public static void injectIoScope(RoutingTileDownloadService instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }
}
