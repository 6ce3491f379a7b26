package unnamed;

import com.mapbox.maps.OfflineRegion;

/**
 * Answer of an offline-region lookup for one map source: the region that holds the source's
 * style, none, or an error.
 */
public interface DownloadCallback {
    void onRegionFound(OfflineRegion offlineRegion);

    void onRegionNotFound();

    void onError(String error);
}
