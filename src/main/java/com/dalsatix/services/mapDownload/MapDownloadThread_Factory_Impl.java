/*
 * Implements the assisted Factory interface by forwarding each create call unchanged to
 * MapDownloadThread_Factory.get.
 */
package com.dalsatix.services.mapDownload;

import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.TileSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapDownloadThread_Factory_Impl implements MapDownloadThread.Factory {
  public final MapDownloadThread_Factory delegateFactory;

  public MapDownloadThread_Factory_Impl(MapDownloadThread_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapDownloadThread create(MapDownloadManager downloadManager, MapSource mapSource,
      Map<String, TileSource> tileSources, int threadIndex) {
    return delegateFactory.get(downloadManager, mapSource, tileSources, threadIndex);
  }

  // Wraps one Impl instance in an InstanceFactory, so every get() on the returned provider yields
  // that same factory object.
  public static Provider<MapDownloadThread.Factory> create(MapDownloadThread_Factory delegateFactory) {
    return InstanceFactory.create(new MapDownloadThread_Factory_Impl(delegateFactory));
  }
}
