/*
 * Moves a map source to a newer version of itself. Stored downloads for a source key are read
 * through mapsProviderUtils. mapDownloadUtils then keeps only the downloads missing tiles under
 * the new cache key, and three callers use that result. calculateUpdateSize estimates the data to
 * fetch. startUpdate either re-queues those downloads or, when none are missing tiles, swaps the
 * old source for the new one, and shouldFinalizeUpdate checks whether every re-queued download has
 * finished. getUpdatedMapSource, isUpdateInProgress and shouldCreateNotification answer the
 * questions asked before an update is offered.
 */
package com.dalsatix.maps;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.util.Preconditions;

import com.dalsatix.annotations.SourceKey;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.mapstyles.MapStyleController;
import com.dalsatix.notifications.MapSourceUpdateNotification;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.MapDownloadUtils;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;

@Singleton
public class MapSourceUpdateController {


    public static final Logger log = LogUtil.getLogger(com.dalsatix.maps.MapSourceUpdateController.class);
    
    /**
     * The injected fields are public so the members injector can assign them. They stay null
     * between construction and injection, so no method may be called before injection.
     */
    @Inject public LocationsProviderUtils locationsProviderUtils;
    @Inject public MapStyleController mapStyleController;
    @Inject public MapsProviderUtils mapsProviderUtils;
    @Inject public MapDownloadController mapDownloadController;
    @Inject public MapDownloadUtils mapDownloadUtils;

    /**
     * Does no work; all dependencies arrive through field injection after it returns.
     */
    @Inject
    public MapSourceUpdateController() {}

    /**
     * Returns a new list holding only the downloads that checkForMissingTiles reports as lacking
     * at least one tile under newCacheKey; a null list in gives null out, which callers treat as a
     * failure. A download whose map source is null is checked as a non-vector map, and a null
     * count from the check counts as nothing missing, so that download is left out.
     */
    public final ArrayList<MapDownload> filterDownloadsWithMissingTiles(String newCacheKey, ArrayList<MapDownload> downloads) {
        if (downloads == null)
            return null;
        ArrayList<MapDownload> eligibleMapDownloads = new ArrayList<>(downloads.size());
        for (MapDownload download : downloads) {
            MapSource mapSource = download.getMapSource();
            boolean isVector = mapSource != null && mapSource.isVectorMap();
            final Integer missingTiles = mapDownloadUtils.checkForMissingTiles(download, newCacheKey, isVector);
            if (missingTiles != null && missingTiles > 0) {
                eligibleMapDownloads.add(download);
            }
        }
        return eligibleMapDownloads;
    }

    /**
     * Returns a list of all MapDownloads associated with this Source Key.
     * Returns null if no cursor could be obtained.
     */
    public final ArrayList<MapDownload> getMapDownloadsForSource(String sourceKey) {
        // Try-with-resources closes the cursor on every path, and Java allows a null resource, so
        // a null cursor just returns null without a close call.
        try (Cursor cursor = mapsProviderUtils.getMapDownloadsCursor("SOURCE = ?", new String[]{sourceKey}, null, 0)) {
            if (cursor == null) {
                return null;
            }
            // Each row becomes one MapDownload built from the cursor's current position; no rows
            // yields an empty list, not null.
            final ArrayList<MapDownload> allMapDownloads = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                allMapDownloads.add(new MapDownload(cursor));
            }
            return allMapDownloads;
        }
    }

    @SuppressLint("RestrictedApi")
    public int calculateUpdateSize(MapSource oldSource, MapSource newSource) {
        // Both checks throw IllegalArgumentException when false: the sources must share a key and
        // the new version must be strictly higher, e.g. version 3 to 4 passes, 4 to 4 fails.
        Preconditions.checkArgument(oldSource.getSourceKey().equals(newSource.getSourceKey()));
        Preconditions.checkArgument(oldSource.getVersion() < newSource.getVersion());

        ArrayList<MapDownload> allDownloads = getMapDownloadsForSource(oldSource.getSourceKey());
        ArrayList<MapDownload> eligibleDownloads = filterDownloadsWithMissingTiles(newSource.getCacheKey(), allDownloads);
        // Null here means the downloads query got no cursor; that is logged and reported as size
        // 0, the same result as when nothing is missing.
        if (eligibleDownloads == null) {
            log.error("Failed to generate a list of eligible MapDownload updates for " + oldSource.getSourceKey() + ".");
            return 0;
        }
        if (eligibleDownloads.isEmpty()) {
            return 0;
        }
        int averageTileSize = newSource.getAverageTileSize();
        // tileCount is a long so the product below is computed in 64 bits before clamping.
        long tileCount = 0;
        for (MapDownload download : eligibleDownloads) {
            tileCount += download.getTileCount();
        }
        // Sums tiles of the eligible downloads only, times the new source's average tile size. For
        // downloads of 1,000 and 500 tiles with an average size of 20,000 the result is
        // 30,000,000; with 200,000 tiles the product 4,000,000,000 exceeds Integer.MAX_VALUE, so
        // 2,147,483,647 is returned instead.
        return (int) Math.min(tileCount * averageTileSize, Integer.MAX_VALUE);
    }

    /**
     * Returns a new MapSource to update to or null if there is no new version
     * of the given MapSource.
     */
    @WorkerThread
    @Nullable
    public MapSource getUpdatedMapSource(MapSource mapSource) {
        String sourceKey = mapSource.getSourceKey();
        try (Cursor cursor = mapsProviderUtils.getMapSourceUpdateCursor(sourceKey)) {
            if (cursor == null) {
                return null;
            }
            // Both lookups throw IllegalArgumentException if the update cursor lacks either
            // column.
            int oldVersionIndex = cursor.getColumnIndexOrThrow("old_version");
            int newVersionIndex = cursor.getColumnIndexOrThrow("new_version");
            while (cursor.moveToNext()) {
                // The first row whose old_version equals the current version wins. With rows 1→2
                // and 2→3 and a source at version 2, the source stored for version 3 is fetched;
                // that lookup's own result, possibly null, is returned as is.
                if (cursor.getInt(oldVersionIndex) == mapSource.getVersion()) {
                    return mapsProviderUtils.getMapSourceBySourceKeyAndVersion(sourceKey, cursor.getInt(newVersionIndex));
                }
            }
        }
        // Reached when the cursor is null or no row matches the current version.
        return null;
    }

    @WorkerThread
    public boolean isUpdateInProgress(@SourceKey final String sourceKey) {
        String[] selectionArgs = new String[] {sourceKey};
        // Any download of this source still marked incomplete counts as an update in progress,
        // whether or not it is flagged as an update.
        try (Cursor cursor = mapsProviderUtils.getMapDownloadsCursor(
                "SOURCE = ? AND downloadcomplete = 0",
                selectionArgs, null, 1)) {
            return (cursor != null && cursor.getCount() > 0);
        }
    }

    /**
     * Return false if there is already an existing notification to update this mapSource or if
     * there is a current downloading update.
     */
    @WorkerThread
    public boolean shouldCreateNotification(MapSource oldSource, MapSource newSource) {
        // The notification is looked up by the old source's guid, while the in-progress check uses
        // the new source's key; nothing here checks that the two keys match.
        MapSourceUpdateNotification mapSourceUpdateNotification = locationsProviderUtils.getMapSourceUpdateNotification(oldSource.getGuid());
        return mapSourceUpdateNotification == null && !isUpdateInProgress(newSource.getSourceKey());
    }

    /**
     * True if there are MapDownloads for this source and every one of them is a
     * completed update with no missing tiles.
     */
    @WorkerThread
    public boolean shouldFinalizeUpdate(MapSource currentSource) {
        ArrayList<MapDownload> downloads = getMapDownloadsForSource(currentSource.getSourceKey());
        if (downloads == null) {
            log.error("Failed to determine if we should finalize the " + currentSource.getSourceKey() + " update.");
            return false;
        }
        if (downloads.isEmpty()) {
            return false;
        }

        for (MapDownload download : downloads) {
            // The missing-tile count is computed for each download before its flags are checked,
            // against the current source's cache key. Any download that is not an update, not
            // complete, or still missing tiles makes the answer false at once; a null count is
            // treated as no missing tiles.
            final Integer missingTiles = mapDownloadUtils.checkForMissingTiles(download, currentSource.getCacheKey(), currentSource.isVectorMap());
            if (!download.isUpdate() || !download.getDownloadComplete() || (missingTiles != null && missingTiles > 0)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Restarts the MapDownloads that are missing tiles for the new MapSource. If there are
     * none, the old MapSource is replaced by the new one.
     */
    @SuppressLint("RestrictedApi")
    @WorkerThread
    public void startUpdate(MapSource oldSource, final MapSource newSource) {
        // Same argument rules as calculateUpdateSize: equal keys and a strictly higher new
        // version, else IllegalArgumentException.
        Preconditions.checkArgument(oldSource.getSourceKey().equals(newSource.getSourceKey()));
        Preconditions.checkArgument(oldSource.getVersion() < newSource.getVersion());

        ArrayList<MapDownload> allDownloads = getMapDownloadsForSource(oldSource.getSourceKey());
        ArrayList<MapDownload> eligibleDownloads = filterDownloadsWithMissingTiles(newSource.getCacheKey(), allDownloads);
        if (eligibleDownloads == null) {
            log.error("Failed to generate a list of eligible MapDownload updates for " + oldSource.getSourceKey() + ".");
            return;
        }
        // No download lacks tiles under the new cache key, so the new source can replace the old
        // one right away.
        if (eligibleDownloads.isEmpty()) {
            //Delete the old source.
            final String oldGuid = oldSource.getGuid();
            final float oldOpacity = oldSource.getOpacity();
            final boolean wasSelected = oldSource.isSelected();
            final int sortOrder = oldSource.getSortOrder();

            try {
                for (MapDownload mapDownload : allDownloads) {
                    // Tile deletion needs a non-empty old cache key; an empty one is logged once
                    // per download and skipped.
                    if (!TextUtils.isEmpty(oldSource.getCacheKey())) {
                        mapDownloadUtils.deleteTilesForDownload(mapDownload, oldSource.getCacheKey(), newSource);
                    } else {
                        log.error("Failed to delete old tiles for " + oldSource);
                    }
                }
                boolean deletedCache = mapsProviderUtils.deleteCacheForKey(oldSource.getCacheKey());
                if (!deletedCache) {
                    log.error("Failed to delete old cache for " + oldSource);
                }
                // All deletion steps share one try block, so an exception stops the remaining
                // deletion steps but is only logged, and the new source is still saved afterwards.
                oldSource.delete(false);
                mapStyleController.deleteStyleFiles(oldSource);
            } catch (Exception ex) {
                log.error("Failed to delete the old source.", ex);
            }

            //Update the new source.
            try {
                // The new source takes the old guid only when it is non-empty; otherwise its own
                // guid is kept.
                if (!TextUtils.isEmpty(oldGuid)) {
                    newSource.setGuid(oldGuid);
                }
                newSource.setOpacity(oldOpacity);
                newSource.setSelected(wasSelected);
                newSource.setSortOrder(sortOrder);
                // Cleared so the replacement is visible whatever hidden flag it was stored with.
                newSource.setHidden(false);
                newSource.save(true, false);
            } catch (Exception ex) {
                log.error("Failed to update the new source.", ex);
            }

            //Delete the notification associated with this update.
            final MapSourceUpdateNotification notification = locationsProviderUtils.getMapSourceUpdateNotification(oldSource.getGuid());
            if (notification != null) {
                locationsProviderUtils.deleteNotification(notification.getId());
                log.info("Deleted notification for " + oldSource + " update.");
            } else {
                log.error("Unable to find notification for " + oldSource + " to delete.");
            }
            //Clear the update flag on the old downloads.
            for (MapDownload mapDownload : allDownloads) {
                mapDownload.setUpdate(false);
                mapDownload.save(false, false);
            }
            return;
        }
        log.info("Starting " + eligibleDownloads.size() + " downloads.");
        // Each eligible download is marked incomplete, flagged as an update and saved before the
        // resume call, so the stored rows already show it as pending when downloading resumes.
        for (MapDownload mapDownload : eligibleDownloads) {
            mapDownload.setDownloadComplete(false);
            mapDownload.setUpdate(true);
            mapDownload.save(false, false);
        }
        mapDownloadController.resumeIncompleteDownloads();
    }
}
