/*
 * Implements RoutingTileDownloadManager.Factory by forwarding each create call, with its download,
 * to RoutingTileDownloadManager_Factory.get.
 */
package com.dalsatix.services.routingTileDownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutingTileDownloadManager_Factory_Impl implements RoutingTileDownloadManager.Factory {
  public final RoutingTileDownloadManager_Factory delegateFactory;

  public RoutingTileDownloadManager_Factory_Impl(RoutingTileDownloadManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoutingTileDownloadManager create(RoutingTileDownload download) {
    return delegateFactory.get(download);
  }

  // Wraps a single adapter in an InstanceFactory, so the returned provider hands out that same
  // adapter on every get, while managers are still built anew on each create call.
  public static Provider<RoutingTileDownloadManager.Factory> create(RoutingTileDownloadManager_Factory delegateFactory) {
    return InstanceFactory.create(new RoutingTileDownloadManager_Factory_Impl(delegateFactory));
  }
}
