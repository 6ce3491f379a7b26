/*
 * Builds a GaiaResourceTransformCallback with its no-argument constructor, then writes the proxy
 * server into it through the members injector's static setter.
 */
package com.dalsatix.mapbox;

import com.dalsatix.server.MapTileProxyServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GaiaResourceTransformCallback_Factory implements Factory<GaiaResourceTransformCallback> {
  public final Provider<MapTileProxyServer> mapTileProxyServerProvider;

  public GaiaResourceTransformCallback_Factory(
      Provider<MapTileProxyServer> mapTileProxyServerProvider) {
    this.mapTileProxyServerProvider = mapTileProxyServerProvider;
  }

  /**
   * Resolves the proxy server once per call and returns a new callback each time; any
   * single-instance sharing comes from how this factory is bound.
   */
  @Override
  public GaiaResourceTransformCallback get() {
    GaiaResourceTransformCallback instance = newInstance();
    GaiaResourceTransformCallback_MembersInjector.injectMapTileProxyServer(instance, mapTileProxyServerProvider.get());
    return instance;
  }

  public static GaiaResourceTransformCallback_Factory create(
      Provider<MapTileProxyServer> mapTileProxyServerProvider) {
    return new GaiaResourceTransformCallback_Factory(mapTileProxyServerProvider);
  }

  /**
   * Returns an instance with mapTileProxyServer still null.
   */
  public static GaiaResourceTransformCallback newInstance() {
    return new GaiaResourceTransformCallback();
  }
}
