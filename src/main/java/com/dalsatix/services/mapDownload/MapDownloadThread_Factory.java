/*
 * Holds Dagger providers for the four injected dependencies of MapDownloadThread and combines them
 * with the four caller-supplied assisted arguments to build each thread. get pulls a value from
 * each provider on every call and hands all eight values to newInstance, which calls the
 * constructor.
 */
package com.dalsatix.services.mapDownload;

import android.content.Context;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.TileSource;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.util.HttpUtils;

import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapDownloadThread_Factory {
  public final Provider<Context> contextProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public final Provider<MapStyleMetadataCache> styleMetadataCacheProvider;

  public final Provider<TileUrlCache> tileUrlCacheProvider;

  public MapDownloadThread_Factory(Provider<Context> contextProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<MapStyleMetadataCache> styleMetadataCacheProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    this.contextProvider = contextProvider;
    this.httpUtilsProvider = httpUtilsProvider;
    this.styleMetadataCacheProvider = styleMetadataCacheProvider;
    this.tileUrlCacheProvider = tileUrlCacheProvider;
  }

  // Queries the providers on every call, so whether threads share a dependency instance depends on
  // how that dependency is bound and scoped.
  public MapDownloadThread get(MapDownloadManager downloadManager, MapSource mapSource,
      Map<String, TileSource> tileSources, int threadIndex) {
    return newInstance(contextProvider.get(), httpUtilsProvider.get(), styleMetadataCacheProvider.get(), tileUrlCacheProvider.get(), downloadManager, mapSource, tileSources, threadIndex);
  }

  public static MapDownloadThread_Factory create(Provider<Context> contextProvider,
      Provider<HttpUtils> httpUtilsProvider,
      Provider<MapStyleMetadataCache> styleMetadataCacheProvider,
      Provider<TileUrlCache> tileUrlCacheProvider) {
    return new MapDownloadThread_Factory(contextProvider, httpUtilsProvider, styleMetadataCacheProvider, tileUrlCacheProvider);
  }

  // Arguments are passed in the constructor's exact order, with the injected dependencies first
  // and the assisted values last, so the two lists must change together.
  public static MapDownloadThread newInstance(Context context, HttpUtils httpUtils,
      MapStyleMetadataCache styleMetadataCache, TileUrlCache tileUrlCache,
      MapDownloadManager downloadManager, MapSource mapSource,
      Map<String, TileSource> tileSources, int threadIndex) {
    return new MapDownloadThread(context, httpUtils, styleMetadataCache, tileUrlCache, downloadManager, mapSource, tileSources, threadIndex);
  }
}
