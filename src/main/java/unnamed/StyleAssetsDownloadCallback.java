package unnamed;

import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionManager;
import com.mapbox.maps.OfflineRegionTilePyramidDefinition;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.maps.MapSource;

import java.util.Objects;

/**
 * Downloads the style assets of one map source once the existing offline regions are known.
 */
public final class StyleAssetsDownloadCallback implements StyleRegionListener, DownloadCallback {
    // Slots: loader, style url, map source, region manager.
    public Object owner;
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Arguments follow the slot order. For map styles this is loader, style url, map source,
     * region manager.
     */
    public StyleAssetsDownloadCallback(Object owner, Object primary, Object secondary, Object tertiary) {
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onExistingRegion(OfflineRegion region) {
        OfflineRegionTilePyramidDefinition definition = region.getTilePyramidDefinition();
        // A region whose tile pyramid already uses this style URL is left alone. Any other region,
        // including one without a tile pyramid definition, goes through the outdated-region path.
        if (definition != null && definition.getStyleURL().equals((String) primary)) {
            // The region already uses this style.
            Objects.toString((MapSource) secondary);
        } else {
            // The outdated region is purged first; only a successful purge downloads the assets
            // again.
            MapStyleLoader.purgeStyleRegion(region, this::startAssetsDownload);
        }
    }

    @Override
    public final void onError(String error) {
        // A failure to list regions is only logged. No assets are downloaded for this source.
        MapStyleLoader.logger.error("Skipping assets download for " + (MapSource) this.secondary + ", failed to list existing regions (error=" + error + ").");
    }

    /** A region lookup (SwitchCallback kind 16) that finds the source's region checks its style. */
    @Override
    public final void onRegionFound(OfflineRegion offlineRegion) {
        onExistingRegion(offlineRegion);
    }

    /** With no region for the source yet, its assets are downloaded. */
    @Override
    public final void onRegionNotFound() {
        startAssetsDownload();
    }

    @Override
    public final void startAssetsDownload() {
        MapStyleLoader.createStyleOfflineRegion((MapStyleLoader) this.owner, (OfflineRegionManager) this.tertiary,
                (MapSource) this.secondary, (String) this.primary);
    }
}
