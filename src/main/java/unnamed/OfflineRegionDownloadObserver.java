/*
 * One callback object for one map source, serving two roles. As a DownloadCallback it handles the
 * lookup of an existing offline region: a found region is purged through MapStyleLoader, while a
 * missing region or a listing error is only logged. As an OfflineRegionObserver it logs download
 * outcomes: a tile-limit overrun, a response error and completion. All messages go to
 * MapStyleLoader's static logger and name the map source.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionObserver;
import com.mapbox.maps.OfflineRegionStatus;
import com.mapbox.maps.ResponseError;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.maps.MapSource;

import java.util.Objects;

import org.slf4j.Logger;

public final class OfflineRegionDownloadObserver implements DownloadCallback, OfflineRegionObserver {
    public final MapSource mapSource;
    public final MapStyleLoader styleLoader;

    public OfflineRegionDownloadObserver(MapStyleLoader mapStyleLoader, MapSource mapSource) {
        this.styleLoader = mapStyleLoader;
        this.mapSource = mapSource;
    }

    @Override
    public final void onRegionFound(OfflineRegion offlineRegion) {
        ImmutableSet immutableSet = MapStyleLoader.clusterLayerIds;
        this.styleLoader.getClass();
        // The purge is a static call and receives null as its second argument here.
        MapStyleLoader.purgeStyleRegion(offlineRegion, null);
    }

    @Override
    public final void onRegionNotFound() {
        MapStyleLoader.logger.error("Skipping assets delete for " + this.mapSource + ", unable to find offline region.");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public final void mapboxTileCountLimitExceeded(long limit) {
        // limit is the tile limit reported by Mapbox.
        MapStyleLoader.logger.warn("Offline region download exceeded tile limit for " + this.mapSource + " limit " + limit + ".");
    }

    @Override
    public final void onError(String error) {
        MapStyleLoader.logger.error("Skipping assets delete for " + this.mapSource + ", failed to list existing regions (error=" + error + ").");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public final void responseError(ResponseError responseError) {
        // The log line includes the ResponseError's message text, not the object itself.
        MapStyleLoader.logger.warn("Offline region download failed for " + this.mapSource + ", error=" + responseError.getMessage() + ".");
    }

    @Override // com.mapbox.maps.OfflineRegionObserver
    public final void statusChanged(OfflineRegionStatus offlineRegionStatus) {
        // Only the INACTIVE state is logged, as a finished download; other states produce no log
        // entry here.
        if (OfflineRegionDownloadState.INACTIVE.equals(offlineRegionStatus.getDownloadState())) {
            MapStyleLoader.logger.info("Offline region downloaded for " + this.mapSource + ".");
            return;
        }
        Logger logger = MapStyleLoader.logger;
        offlineRegionStatus.getCompletedResourceCount();
        offlineRegionStatus.getRequiredResourceCount();
        Objects.toString(this.mapSource);
        logger.getClass();
    }
}
