/*
 * Serves both as the callback of an offline region lookup and as the download observer for one map
 * source, logging each outcome with that source through the loader's logger. A found region is
 * purged through the loader with a null second argument, while a missing region or a listing error
 * only logs that asset deletion was skipped.
 */
package com.dalsatix.mapbox.mapstyles;

import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionObserver;
import com.mapbox.maps.OfflineRegionStatus;
import com.mapbox.maps.ResponseError;
import com.dalsatix.maps.MapSource;

import java.util.Objects;

public final class OfflineRegionLogger implements OfflineRegionLookupCallback, OfflineRegionObserver {
    /**
     * The source named in every log message.
     */
    public final MapSource mapSource;

    public OfflineRegionLogger(MapStyleLoader manager, MapSource mapSource) {
        this.mapSource = mapSource;
    }

    public OfflineRegionLogger(MapSource mapSource) {
        this.mapSource = mapSource;
    }

    @Override // com.dalsatix.mapbox.mapstyles.OfflineRegionLookupCallback
    public void onRegion(OfflineRegion offlineRegion) {
        MapStyleLoader.purgeStyleRegion(offlineRegion, null);
    }

    @Override // com.dalsatix.mapbox.mapstyles.OfflineRegionLookupCallback
    public void onRegionMissing() {
        MapStyleLoader.logger.error("Skipping assets delete for " + this.mapSource + ", unable to find offline region.");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public void mapboxTileCountLimitExceeded(long limit) {
        MapStyleLoader.logger.warn("Offline region download exceeded tile limit for " + this.mapSource + " limit " + limit + ".");
    }

    @Override // com.dalsatix.mapbox.mapstyles.OfflineRegionLookupCallback
    public void onError(String error) {
        MapStyleLoader.logger.error("Skipping assets delete for " + this.mapSource + ", failed to list existing regions (error=" + error + ").");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public void responseError(ResponseError responseError) {
        // Only the message of the response error is logged.
        MapStyleLoader.logger.warn("Offline region download failed for " + this.mapSource + ", error=" + responseError.getMessage() + ".");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public void statusChanged(OfflineRegionStatus offlineRegionStatus) {
        // Only the INACTIVE state produces a log line, reported as a finished download; other
        // states log nothing.
        if (OfflineRegionDownloadState.INACTIVE.equals(offlineRegionStatus.getDownloadState())) {
            MapStyleLoader.logger.info("Offline region downloaded for " + this.mapSource + ".");
            return;
        }
        MapStyleLoader.logger.getClass();
        offlineRegionStatus.getCompletedResourceCount();
        offlineRegionStatus.getRequiredResourceCount();
        Objects.toString(this.mapSource);
    }
}
