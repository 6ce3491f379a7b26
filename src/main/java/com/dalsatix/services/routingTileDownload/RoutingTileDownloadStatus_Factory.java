/*
 * Builds a RoutingTileDownloadStatus for one RoutingTileDownload by mixing constructor and field
 * injection. get passes the application Context and the app IO scope from providers, along with
 * the caller's download, to the constructor, and then sets the controller field through
 * RoutingTileDownloadStatus_MembersInjector. Because it takes a runtime argument, it does not
 * implement Dagger's Factory interface; RoutingTileDownloadStatus_Factory_Impl exposes it as
 * RoutingTileDownloadStatus.Factory.
 */
package com.dalsatix.services.routingTileDownload;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two qualifiers are listed: ApplicationContext for the context and AppIoCoroutineScope for the
 * scope passed to the constructor.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.dalsatix.di.AppIoCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadStatus_Factory {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineScope> ioScopeProvider;

  public final Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider;

  public RoutingTileDownloadStatus_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider) {
    this.contextProvider = contextProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.routingTileDownloadControllerProvider = routingTileDownloadControllerProvider;
  }

  public RoutingTileDownloadStatus get(RoutingTileDownload download) {
    // The controller is set only after the constructor returns, so the constructor and field
    // initializers of RoutingTileDownloadStatus see that field unset.
    RoutingTileDownloadStatus instance = newInstance(contextProvider.get(), ioScopeProvider.get(), download);
    RoutingTileDownloadStatus_MembersInjector.injectRoutingTileDownloadController(instance, routingTileDownloadControllerProvider.get());
    return instance;
  }

  public static RoutingTileDownloadStatus_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<RoutingTileDownloadController> routingTileDownloadControllerProvider) {
    return new RoutingTileDownloadStatus_Factory(contextProvider, ioScopeProvider, routingTileDownloadControllerProvider);
  }

  // Leaves the routingTileDownloadController field unset; only get fills it.
  public static RoutingTileDownloadStatus newInstance(Context context, CoroutineScope ioScope,
      RoutingTileDownload download) {
    return new RoutingTileDownloadStatus(context, ioScope, download);
  }
}
