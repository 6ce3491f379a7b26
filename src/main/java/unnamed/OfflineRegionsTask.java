/*
 * Runnable that starts one of two offline-region lookups for a MapSource, chosen by kind. Both
 * modes first require a non-empty cache key and style URL and throw IllegalArgumentException
 * otherwise. They then build an OfflineRegionManager from the default resource options for the
 * loader's app and Mapbox token, and request the region list through a SwitchCallback of kind 16.
 * Kind 0 hands that list to an OfflineRegionDownloadObserver; any other kind hands it to a
 * StyleAssetsDownloadCallback, which also gets a style id and the manager.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.collect.ImmutableSet;
import com.mapbox.maps.OfflineRegionManager;
import com.mapbox.maps.ResourceOptionsManager;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.maps.MapSource;

public final class OfflineRegionsTask implements Runnable {
    public final int kind;
    public final MapStyleLoader styleLoader;
    public final MapSource mapSource;

    public OfflineRegionsTask(MapStyleLoader styleLoader, MapSource mapSource, int kind) {
        this.kind = kind;
        this.styleLoader = styleLoader;
        this.mapSource = mapSource;
    }

    @Override
    public final void run() {
        final MapSource mapSource = this.mapSource;
        MapStyleLoader loader = this.styleLoader;
        switch (this.kind){
            case 0:
            {
                ImmutableSet clusterLayerIds = MapStyleLoader.clusterLayerIds;
                // TextUtils.isEmpty rejects both null and "", and the exception leaves run on the
                // thread executing it.
                if (TextUtils.isEmpty(mapSource.getCacheKey())) {
                    throw new IllegalArgumentException("MapSource does not have a valid cache key.");
                } else if (TextUtils.isEmpty(mapSource.getStyleUrl())) {
                    throw new IllegalArgumentException("MapSource does not have a valid style url.");
                } else {
                    // A new manager is built on every run; nothing is kept between runs.
                    OfflineRegionManager manager = new OfflineRegionManager(ResourceOptionsManager.Companion.getDefault(loader.app, loader.serviceKey.getMapboxToken()).getResourceOptions());
                    OfflineRegionDownloadObserver observer = new OfflineRegionDownloadObserver(loader, mapSource);
                    if (TextUtils.isEmpty(mapSource.getCacheKey())) {
                        throw new IllegalArgumentException("MapSource does not have a valid cache key.");
                    } else {
                        // The region list reaches the observer through SwitchCallback kind 16,
                        // together with the map source.
                        manager.getOfflineRegions(new SwitchCallback(16, observer, mapSource));
                    }
                }
                return;
            }
            default:
            {
                ImmutableSet clusterLayerIds = MapStyleLoader.clusterLayerIds;
                if (TextUtils.isEmpty(mapSource.getCacheKey())) {
                    throw new IllegalArgumentException("MapSource does not have a valid cache key.");
                } else if (TextUtils.isEmpty(mapSource.getStyleUrl())) {
                    throw new IllegalArgumentException("MapSource does not have a valid style url.");
                } else {
                    String styleId = "g://" + mapSource.getCacheKey();
                    OfflineRegionManager manager = new OfflineRegionManager(ResourceOptionsManager.Companion.getDefault(loader.app, loader.serviceKey.getMapboxToken()).getResourceOptions());
                    // Receives the same manager that makes the request below.
                    StyleAssetsDownloadCallback callback = new StyleAssetsDownloadCallback(loader, styleId, mapSource, manager);
                    if (TextUtils.isEmpty(mapSource.getCacheKey())) {
                        throw new IllegalArgumentException("MapSource does not have a valid cache key.");
                    } else {
                        manager.getOfflineRegions(new SwitchCallback(16, callback, mapSource));
                    }
                    return;
                }
            }
        }
    }

}
