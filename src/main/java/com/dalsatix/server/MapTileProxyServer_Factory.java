/*
 * Builds a MapTileProxyServer for Dagger in two steps. First the async runner goes into the
 * constructor, then the six other dependencies are set as fields through the static setters of
 * MapTileProxyServer_MembersInjector. Each dependency comes from its own Provider kept in a field.
 * create() and the constructor only store those providers, and every get() call resolves all seven
 * again, so whether instances are shared depends on the providers themselves.
 */
package com.dalsatix.server;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapTileProxyServer_Factory implements Factory<MapTileProxyServer> {
  /**
   * Feeds the only constructor argument; the other six providers are used for field injection
   * after construction.
   */
  public final Provider<ProxyServerAsyncRunner> proxyServerAsyncRunnerProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MapTileProxyServer_Factory(Provider<ProxyServerAsyncRunner> proxyServerAsyncRunnerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUrlCache> tileUrlCacheProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.proxyServerAsyncRunnerProvider = proxyServerAsyncRunnerProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MapTileProxyServer get() {
    // The injected fields below are assigned only after the constructor returns, so the server's
    // constructor sees none of them.
    MapTileProxyServer instance = newInstance(proxyServerAsyncRunnerProvider.get());
    // Each setter only assigns one field. The order matters only when a provider's get() has side
    // effects or throws, and a throw leaves the later fields unset.
    MapTileProxyServer_MembersInjector.injectMapSourceController(instance, mapSourceControllerProvider.get());
    MapTileProxyServer_MembersInjector.injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    MapTileProxyServer_MembersInjector.injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    MapTileProxyServer_MembersInjector.injectTileUrlCache(instance, tileUrlCacheProvider.get());
    MapTileProxyServer_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
    MapTileProxyServer_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  public static MapTileProxyServer_Factory create(
      Provider<ProxyServerAsyncRunner> proxyServerAsyncRunnerProvider,
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUrlCache> tileUrlCacheProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MapTileProxyServer_Factory(proxyServerAsyncRunnerProvider, mapSourceControllerProvider, mapStyleMetadataCacheProvider, mapsProviderUtilsProvider, tileUrlCacheProvider, httpUtilsProvider, fileUtilProvider);
  }

  /**
   * Builds a server with a given runner without needing a factory instance; it sets none of the
   * injected fields.
   */
  public static MapTileProxyServer newInstance(ProxyServerAsyncRunner asyncRunner) {
    return new MapTileProxyServer(asyncRunner);
  }
}
