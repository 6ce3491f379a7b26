package com.dalsatix.mapbox.mapstyles;

import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionObserver;
import com.mapbox.maps.OfflineRegionStatus;
import com.mapbox.maps.ResponseError;
import com.dalsatix.maps.MapSource;

import java.util.Objects;

/**
 * Logs offline download progress for one map source and, as a region lookup callback, purges the
 * found region.
 */
public final class OfflineRegionLogger implements OfflineRegionCallback2, OfflineRegionObserver {
    public final MapSource mapSource;

    /**
     * The manager argument is not kept.
     */
    public OfflineRegionLogger(MapStyleManager manager, MapSource mapSource) {
        this.mapSource = mapSource;
    }

    public OfflineRegionLogger(MapSource mapSource) {
        this.mapSource = mapSource;
    }

    @Override // com.dalsatix.mapbox.mapstyles.OfflineRegionCallback2
    public void onRegion(OfflineRegion offlineRegion) {
        // Purges the region with a null second argument.
        MapStyleManager.purgeRegion(offlineRegion, null);
    }

    @Override // com.dalsatix.mapbox.mapstyles.OfflineRegionCallback2
    public void onRegionMissing() {
        MapStyleManager.LOG.error("Skipping assets delete for " + this.mapSource + ", unable to find offline region.");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public void mapboxTileCountLimitExceeded(long j) {
        MapStyleManager.LOG.warn("Offline region download exceeded tile limit for " + this.mapSource + " limit " + j + ".");
    }

    @Override // com.dalsatix.mapbox.mapstyles.OfflineRegionCallback2
    public void onError(String str) {
        MapStyleManager.LOG.error("Skipping assets delete for " + this.mapSource + ", failed to list existing regions (error=" + str + ").");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public void responseError(ResponseError responseError) {
        MapStyleManager.LOG.warn("Offline region download failed for " + this.mapSource + ", error=" + responseError.getMessage() + ".");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public void statusChanged(OfflineRegionStatus offlineRegionStatus) {
        // Only INACTIVE is logged, as downloaded. Other states only read the counts, and nothing
        // is logged.
        if (OfflineRegionDownloadState.INACTIVE.equals(offlineRegionStatus.getDownloadState())) {
            MapStyleManager.LOG.info("Offline region downloaded for " + this.mapSource + ".");
            return;
        }
        MapStyleManager.LOG.getClass();
        offlineRegionStatus.getCompletedResourceCount();
        offlineRegionStatus.getRequiredResourceCount();
        Objects.toString(this.mapSource);
    }
}
