/*
 * Builds RoutingTileDownloadManager objects whose RoutingTileDownload is passed in by the caller
 * at creation time, while a status factory and a default coroutine scope come from providers.
 * Because get takes an argument, this class does not implement Dagger's Factory interface;
 * RoutingTileDownloadManager_Factory_Impl adapts it to RoutingTileDownloadManager.Factory.
 */
package com.dalsatix.services.routingTileDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Empty scope metadata means unscoped, and get keeps nothing between calls, so each call returns a
 * new manager.
 */
@ScopeMetadata
@QualifierMetadata("com.dalsatix.di.AppDefaultCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadManager_Factory {
  public final Provider<RoutingTileDownloadStatus.Factory> statusFactoryProvider;

  public final Provider<CoroutineScope> defaultScopeProvider;

  public RoutingTileDownloadManager_Factory(
      Provider<RoutingTileDownloadStatus.Factory> statusFactoryProvider,
      Provider<CoroutineScope> defaultScopeProvider) {
    this.statusFactoryProvider = statusFactoryProvider;
    this.defaultScopeProvider = defaultScopeProvider;
  }

  // The caller's download goes straight to the constructor between the two provided values, so a
  // separate manager is built for each download passed in.
  public RoutingTileDownloadManager get(RoutingTileDownload download) {
    return newInstance(statusFactoryProvider.get(), download, defaultScopeProvider.get());
  }

  public static RoutingTileDownloadManager_Factory create(
      Provider<RoutingTileDownloadStatus.Factory> statusFactoryProvider,
      Provider<CoroutineScope> defaultScopeProvider) {
    return new RoutingTileDownloadManager_Factory(statusFactoryProvider, defaultScopeProvider);
  }

  public static RoutingTileDownloadManager newInstance(
      RoutingTileDownloadStatus.Factory statusFactory, RoutingTileDownload routingTileDownload,
      CoroutineScope defaultScope) {
    return new RoutingTileDownloadManager(statusFactory, routingTileDownload, defaultScope);
  }
}
