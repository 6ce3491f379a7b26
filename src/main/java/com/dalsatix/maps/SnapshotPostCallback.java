/*
 * Handles the result of posting one map source snapshot for MapSourceReporter by rewriting the
 * reporter's cache file. Success stores the loaded snapshots with the current time as the sync
 * date; failure adds this snapshot to the cached list and keeps the previous sync date.
 */
package com.dalsatix.maps;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import app.util3.ValueHandler;

public final class SnapshotPostCallback implements ValueHandler {
    public final MapSourceReporter repository;
    public final MapSourceSnapshot snapshot;

    public SnapshotPostCallback(MapSourceReporter mapSourceReporter, MapSourceSnapshot mapSourceSnapshot) {
        this.repository = mapSourceReporter;
        this.snapshot = mapSourceSnapshot;
    }

    @Override
    public final void onValue(int code) {
        MapSourceReporter mapSourceReporter = this.repository;
        mapSourceReporter.getLogger().info("Posting map sources success: " + code);
        Date date = new Date();
        // The current time becomes the new last sync date, which restarts the 14-day check in
        // SyncSuspendLambda.
        mapSourceReporter.writeCacheFile(new MapSourceReportFile(mapSourceReporter.loadSnapshots(), date));
    }

    @Override
    public final void onInitialStatus(Integer httpCode, String body, Integer errorCode) {
        MapSourceReporter mapSourceReporter = this.repository;
        mapSourceReporter.getLogger().getClass();
        List<MapSourceSnapshot> loadSnapshots = mapSourceReporter.loadSnapshots();
        MapSourceSnapshot mapSourceSnapshot = this.snapshot;
        // Keep the unsent snapshot cached for a later retry
        List plus = CollectionsKt.plus(loadSnapshots, CollectionsKt.listOf(mapSourceSnapshot));
        MapSourceReportFileForReading cacheFile = mapSourceReporter.readCacheFile();
        Date lastSyncDate = null;
        if (cacheFile != null) {
            lastSyncDate = cacheFile.getLastSyncDate();
        }
        // Falls back to time 0 when there is no cache file or date, so a failure never moves the
        // sync date forward.
        Date syncDate = new Date(0L);
        if (lastSyncDate != null) {
            syncDate = lastSyncDate;
        }
        mapSourceReporter.writeCacheFile(new MapSourceReportFile(plus, syncDate));
    }
}
