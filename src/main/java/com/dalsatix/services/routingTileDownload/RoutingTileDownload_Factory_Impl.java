/*
 * Adapts RoutingTileDownload_Factory to the RoutingTileDownload.Factory interface, so callers pass
 * only bounds and region while the ValhallaJni dependency comes from the wrapped factory. The
 * static create wraps one adapter in a Provider, so every get on that Provider returns the same
 * adapter.
 */
package com.dalsatix.services.routingTileDownload;

import com.mapbox.maps.CoordinateBounds;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoutingTileDownload_Factory_Impl implements RoutingTileDownload.Factory {
  public final RoutingTileDownload_Factory delegateFactory;

  public RoutingTileDownload_Factory_Impl(RoutingTileDownload_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoutingTileDownload create(CoordinateBounds coordinateBounds, String region) {
    // Each call delegates, so each call yields a new RoutingTileDownload.
    return delegateFactory.get(coordinateBounds, region);
  }

  public static Provider<RoutingTileDownload.Factory> create(
      RoutingTileDownload_Factory delegateFactory) {
    return InstanceFactory.create(new RoutingTileDownload_Factory_Impl(delegateFactory));
  }
}
