package unnamed;

import com.mapbox.maps.OfflineRegion;

/**
 * Steps of a map source's style-asset download: each offline region that already exists, a failed
 * region lookup, and the start of the download.
 */
public interface StyleRegionListener {
    void onExistingRegion(OfflineRegion region);

    void onError(String error);

    void startAssetsDownload();
}
