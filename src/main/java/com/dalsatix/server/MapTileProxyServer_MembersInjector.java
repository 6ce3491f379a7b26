/*
 * Sets the six injected fields of an already constructed MapTileProxyServer, each from its own
 * Provider. injectMembers() calls get() on every provider and hands each result to a static setter
 * per field. MapTileProxyServer_Factory also calls those setters directly after constructing the
 * server with its async runner. The setters write the server's fields directly, so those fields
 * have to stay visible to this package, and a null value from a provider is stored as it is.
 */
package com.dalsatix.server;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MapTileProxyServer_MembersInjector implements MembersInjector<MapTileProxyServer> {
  /**
   * The providers are kept rather than their values, so each injectMembers() call resolves every
   * dependency again.
   */
  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider;

  public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public MapTileProxyServer_MembersInjector(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUrlCache> tileUrlCacheProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.mapStyleMetadataCacheProvider = mapStyleMetadataCacheProvider;
    this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector<MapTileProxyServer> and
   * not on this class.
   */
  public static MembersInjector<MapTileProxyServer> create(
      Provider<MapSourceController> mapSourceControllerProvider,
      Provider<MapStyleMetadataCache> mapStyleMetadataCacheProvider,
      Provider<MapsProviderUtils> mapsProviderUtilsProvider,
      Provider<TileUrlCache> tileUrlCacheProvider, Provider<HttpUtils> httpUtilsProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MapTileProxyServer_MembersInjector(mapSourceControllerProvider, mapStyleMetadataCacheProvider, mapsProviderUtilsProvider, tileUrlCacheProvider, httpUtilsProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(MapTileProxyServer instance) {
    // Runs in a fixed order. If a provider throws, the fields before it stay assigned and the ones
    // after it keep their old values.
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectMapStyleMetadataCache(instance, mapStyleMetadataCacheProvider.get());
    injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
    injectTileUrlCache(instance, tileUrlCacheProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  /**
   * The annotation records which field of MapTileProxyServer this setter writes, by class and
   * field name.
   */
  @InjectedFieldSignature("com.dalsatix.server.MapTileProxyServer.mapSourceController")
  public static void injectMapSourceController(MapTileProxyServer instance,
      MapSourceController mapSourceController) {
    // Plain assignment with no null check and no synchronization, so a second call simply
    // overwrites the earlier controller.
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.server.MapTileProxyServer.mapStyleMetadataCache")
  public static void injectMapStyleMetadataCache(MapTileProxyServer instance,
      MapStyleMetadataCache mapStyleMetadataCache) {
    instance.mapStyleMetadataCache = mapStyleMetadataCache;
  }

  @InjectedFieldSignature("com.dalsatix.server.MapTileProxyServer.mapsProviderUtils")
  public static void injectMapsProviderUtils(MapTileProxyServer instance,
      MapsProviderUtils mapsProviderUtils) {
    instance.mapsProviderUtils = mapsProviderUtils;
  }

  /**
   * Like the other setters, it is static, so the factory can inject a freshly built server without
   * creating an injector.
   */
  @InjectedFieldSignature("com.dalsatix.server.MapTileProxyServer.tileUrlCache")
  public static void injectTileUrlCache(MapTileProxyServer instance, TileUrlCache tileUrlCache) {
    instance.tileUrlCache = tileUrlCache;
  }

  @InjectedFieldSignature("com.dalsatix.server.MapTileProxyServer.httpUtils")
  public static void injectHttpUtils(MapTileProxyServer instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }

  @InjectedFieldSignature("com.dalsatix.server.MapTileProxyServer.fileUtil")
  public static void injectFileUtil(MapTileProxyServer instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
