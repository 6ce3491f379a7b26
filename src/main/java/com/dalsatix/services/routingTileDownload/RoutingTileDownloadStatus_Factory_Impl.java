/*
 * Adapts RoutingTileDownloadStatus_Factory to the RoutingTileDownloadStatus.Factory interface,
 * passing each download to its get method, so every create call builds a new status object.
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
public final class RoutingTileDownloadStatus_Factory_Impl implements RoutingTileDownloadStatus.Factory {
  public final RoutingTileDownloadStatus_Factory delegateFactory;

  public RoutingTileDownloadStatus_Factory_Impl(RoutingTileDownloadStatus_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoutingTileDownloadStatus create(RoutingTileDownload download) {
    return delegateFactory.get(download);
  }

  // InstanceFactory holds a single adapter, so every lookup through the returned provider gives
  // back that same adapter.
  public static Provider<RoutingTileDownloadStatus.Factory> create(RoutingTileDownloadStatus_Factory delegateFactory) {
    return InstanceFactory.create(new RoutingTileDownloadStatus_Factory_Impl(delegateFactory));
  }
}
