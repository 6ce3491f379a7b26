/*
 * Fills the mapTileProxyServer field of an existing GaiaResourceTransformCallback. injectMembers
 * resolves the provider and calls the static setter, which the factory also calls directly after
 * construction.
 */
package com.dalsatix.mapbox;

import com.dalsatix.server.MapTileProxyServer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GaiaResourceTransformCallback_MembersInjector implements MembersInjector<GaiaResourceTransformCallback> {
  public final Provider<MapTileProxyServer> mapTileProxyServerProvider;

  public GaiaResourceTransformCallback_MembersInjector(
      Provider<MapTileProxyServer> mapTileProxyServerProvider) {
    this.mapTileProxyServerProvider = mapTileProxyServerProvider;
  }

  public static MembersInjector<GaiaResourceTransformCallback> create(
      Provider<MapTileProxyServer> mapTileProxyServerProvider) {
    return new GaiaResourceTransformCallback_MembersInjector(mapTileProxyServerProvider);
  }

  /**
   * Each call resolves the provider again and replaces any server set before.
   */
  @Override
  public void injectMembers(GaiaResourceTransformCallback instance) {
    injectMapTileProxyServer(instance, mapTileProxyServerProvider.get());
  }

  /**
   * Writes the public field directly; a null server is stored without a check and would only fail
   * later in onURL.
   */
  @InjectedFieldSignature("com.dalsatix.mapbox.GaiaResourceTransformCallback.mapTileProxyServer")
  public static void injectMapTileProxyServer(GaiaResourceTransformCallback instance,
      MapTileProxyServer mapTileProxyServer) {
    instance.mapTileProxyServer = mapTileProxyServer;
  }
}
