/*
 * Builds MapDownloadManager instances by pairing two held providers with the per-download
 * arguments given at call time. get asks each provider for a value on every call and passes those,
 * with the download, tile sources and service, to newInstance, which just calls the constructor.
 * The static create wraps a provider pair in a new factory.
 */
package com.dalsatix.services.mapDownload;

import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileSource;

import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadManager_Factory {
  public final Provider<DownloadStatusController> controllerProvider;

  public final Provider<MapsProviderUtils> utilsProvider;

  public MapDownloadManager_Factory(Provider<DownloadStatusController> controllerProvider,
      Provider<MapsProviderUtils> utilsProvider) {
    this.controllerProvider = controllerProvider;
    this.utilsProvider = utilsProvider;
  }

  public MapDownloadManager get(MapDownload download, Map<String, TileSource> tileSources,
      MapDownloadService service) {
    // Both providers are queried anew on each call, so every manager gets whatever instances they
    // return at that moment.
    return newInstance(controllerProvider.get(), utilsProvider.get(), download, tileSources, service);
  }

  public static MapDownloadManager_Factory create(
      Provider<DownloadStatusController> controllerProvider,
      Provider<MapsProviderUtils> utilsProvider) {
    return new MapDownloadManager_Factory(controllerProvider, utilsProvider);
  }

  public static MapDownloadManager newInstance(DownloadStatusController statusController,
      MapsProviderUtils providerUtils, MapDownload download, Map<String, TileSource> tileSources,
      MapDownloadService service) {
    return new MapDownloadManager(statusController, providerUtils, download, tileSources, service);
  }
}
