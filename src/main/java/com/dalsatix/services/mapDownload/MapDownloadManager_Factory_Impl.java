/*
 * Adapts MapDownloadManager_Factory to the MapDownloadManager.Factory interface that callers
 * inject, forwarding each create call unchanged to the delegate's get. The static create wraps one
 * adapter in an InstanceFactory, so the Provider it returns hands back that same adapter every
 * time.
 */
package com.dalsatix.services.mapDownload;

import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.TileSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class MapDownloadManager_Factory_Impl implements MapDownloadManager.Factory {
  public final MapDownloadManager_Factory delegateFactory;

  public MapDownloadManager_Factory_Impl(MapDownloadManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapDownloadManager create(MapDownload download, Map<String, TileSource> tileSources,
      MapDownloadService service) {
    return delegateFactory.get(download, tileSources, service);
  }

  public static Provider<MapDownloadManager.Factory> create(
      MapDownloadManager_Factory delegateFactory) {
    return InstanceFactory.create(new MapDownloadManager_Factory_Impl(delegateFactory));
  }
}
