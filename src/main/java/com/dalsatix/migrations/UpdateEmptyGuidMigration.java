/*
 * Gives locally stored records a non-empty guid, with a cap on retries. doMigration first records
 * the attempt in settings, then runs nine passes in a fixed order. Deleted-record rows with an
 * empty guid are removed. Folders, map downloads, map sources, photos, reports, saved items,
 * tracks and waypoints are read 100 at a time, given a fresh id through ensureGuid, and saved.
 * Each pass catches its own exceptions and returns false, so one failing table does not stop the
 * others. The completion flag is written only when all nine passes succeed, and needed() reads the
 * same two settings keys.
 */
package com.dalsatix.migrations;

import android.database.Cursor;
import android.text.TextUtils;

import com.dalsatix.MapApplication;
import com.dalsatix.gaiaCloud.GaiaCloudUtils;
import com.dalsatix.gaiaCloud.Syncable;
import com.dalsatix.locations.DeletedColumns;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.Report;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.util.LogUtil;

import java.util.List;

import org.slf4j.Logger;

import unnamed.StringHelpers;

public class UpdateEmptyGuidMigration implements Migration {
    public static final Logger logger = LogUtil.getLogger(UpdateEmptyGuidMigration.class);

    /**
     * Rows in the deleted table that lack a guid are dropped rather than given one. The filter
     * coalesce(guid, '') = '' matches both NULL and empty-string guids. This runs as a single bulk
     * call with no batching. On any exception it logs only the elapsed time, not the exception,
     * and returns false.
     */
    public static boolean migrateDeletedEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try {
            int deleted = MapApplication.getInstance().getLocationProviderUtils()
                    .bulkDelete(DeletedColumns.CONTENT_URI, "coalesce(guid, '') = ''", null);
            logger.info("UpdateEmptyGuidMigration(Deleted) processed " + deleted + " rows in " + (System.currentTimeMillis() - startTime) + " ms");

            return true;

        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(Deleted) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    /**
     * Processes one batch, then recurses while batches come back full. This relies on saved rows
     * no longer matching the filter. Example: 250 empty-guid folders give batches of 100, 100 and
     * 50, and the pass stops at 50. Exactly 200 gives 100, 100, then an empty batch that returns
     * true. Recursion depth grows by one per 100 rows.
     */
    public static boolean migrateFoldersEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try {
            List<Folder> folders = MapApplication.getInstance().getLocationProviderUtils()
                    .getFolders("coalesce(guid, '') = ''", null, 100);
            for (Folder folder : folders) {
                ensureGuid(folder);
            }
            logger.info("UpdateEmptyGuidMigration(Folders) processed " + folders.size() + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (folders.size() >= 100) {
                return migrateFoldersEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(Folders) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migrateMapDownloadsEmptyGuids() {
        long startTime = System.currentTimeMillis();
        // The recursive call happens inside this try block, so this cursor stays open while later
        // batches run. It is closed on return or on an exception, before the catch runs.
        try (Cursor cursor = MapApplication.getInstance().getMapsProviderUtils()
                .getMapDownloadsCursor("coalesce(guid, '') = ''", null, null, 100)) {
            // The row count is taken before iterating and doubles as the batch size for the
            // full-batch check.
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                // Each row is wrapped in its model object so ensureGuid can set the guid and save
                // through that object.
                ensureGuid(new MapDownload(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(MapDownload) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migrateMapDownloadsEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(MapDownload) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migrateMapSourcesEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try (Cursor cursor = MapApplication.getInstance().getMapsProviderUtils()
                .getMapSourceCursor("coalesce(guid, '') = ''", null, null, 100)) {
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                ensureGuid(new MapSource(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(MapSource) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migrateMapSourcesEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(MapSource) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migratePhotosEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try (Cursor cursor = MapApplication.getInstance().getLocationProviderUtils()
                .getPhotosCursor("coalesce(guid, '') = ''", 100, null)) {
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                ensureGuid(new Photo(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(Photos) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migratePhotosEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(Photos) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migrateReportsEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try (Cursor cursor = MapApplication.getInstance().getLocationProviderUtils()
                .getReportsCursor("coalesce(guid, '') = ''", 100, null)) {
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                ensureGuid(new Report(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(Report) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migrateReportsEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(Report) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migrateSavedItemsEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try (Cursor cursor = MapApplication.getInstance().getLocationProviderUtils()
                .getSavedItemsCursor("coalesce(guid, '') = ''", 100, null)) {
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                ensureGuid(new SavedItem(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(SavedItem) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migrateSavedItemsEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(SavedItem) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migrateTracksEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try (Cursor cursor = MapApplication.getInstance().getLocationProviderUtils()
                .getTracksCursor("coalesce(guid, '') = ''", 100, null)) {
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                ensureGuid(new Track(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(Tracks) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migrateTracksEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(Tracks) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    public static boolean migrateWaypointsEmptyGuids() {
        long startTime = System.currentTimeMillis();
        try (Cursor cursor = MapApplication.getInstance().getLocationProviderUtils()
                .getWaypointsCursor("coalesce(guid, '') = ''", 100, null)) {
            int count = cursor.getCount();
            while (cursor.moveToNext()) {
                ensureGuid(new Waypoint(cursor));
            }
            logger.info("UpdateEmptyGuidMigration(Waypoint) processed " + count + " rows in " + (System.currentTimeMillis() - startTime) + " ms");
            if (count >= 100) {
                return migrateWaypointsEmptyGuids();
            }
            return true;
        } catch (Exception e) {
            logger.error("UpdateEmptyGuidMigration(Waypoint) failed after " + (System.currentTimeMillis() - startTime) + " ms");
        }
        return false;
    }

    /**
     * Callers fetch only empty-guid rows, but the check still keeps any guid that is already set
     * from being overwritten. save runs either way, with both flags false. Exceptions from save
     * propagate to the calling pass, which then fails as a whole.
     */
    public static void ensureGuid(Syncable item) {
        if (TextUtils.isEmpty(item.getGuid())) {
            item.setGuid(GaiaCloudUtils.generateUniqueId());
        }
        item.save(false, false);
    }

    @Override
    public void doMigration(Runnable migrationCallback) {
        // The counter is incremented and stored before any work, so a crash partway through still
        // counts as an attempt. Example: a stored 2 becomes 3, and needed() is false afterwards
        // because 3 < 3 fails.
        int attempts = MapApplication.getInstance().getSettingsController().getInt("UpdateEmptyGuidMigration.attempts", 0) + 1;

        logger.info(StringHelpers.concatInt("UpdateEmptyGuidMigration attempt ", attempts));

        MapApplication.getInstance().getSettingsController().putInt("UpdateEmptyGuidMigration.attempts", attempts);
        try {
            // Failures are accumulated rather than returned early, so every table gets its pass.
            boolean failure = false;
            if (!migrateDeletedEmptyGuids()) {
                failure = true;
            }
            if (!migrateFoldersEmptyGuids()) {
                failure = true;
            }
            if (!migrateMapDownloadsEmptyGuids()) {
                failure = true;
            }
            if (!migrateMapSourcesEmptyGuids()) {
                failure = true;
            }
            if (!migratePhotosEmptyGuids()) {
                failure = true;
            }
            if (!migrateReportsEmptyGuids()) {
                failure = true;
            }
            if (!migrateSavedItemsEmptyGuids()) {
                failure = true;
            }
            if (!migrateTracksEmptyGuids()) {
                failure = true;
            }
            // The waypoint pass sits on the left of && so it runs even after earlier failures. The
            // flag is set only if it and every earlier pass succeeded.
            if (migrateWaypointsEmptyGuids() && !failure) {
                MapApplication.getInstance().getSettingsController().putBoolean("UpdateEmptyGuidMigration.complete", true);
            }
        } catch (Exception e) {
            // Each pass catches its own Exceptions, so this mainly covers the settings calls.
            logger.error("Error in UpdateEmptyGuidMigration", e);
        }

        // The callback is posted to the main thread whether or not the migration completed; a null
        // callback is skipped.
        if (migrationCallback != null) {
            MapApplication.getInstance().runOnMainThread(migrationCallback);
        }
    }

    @Override
    public boolean needed() {
        // Missing keys count as not complete and zero attempts. Example: recorded attempts of 0, 1
        // or 2 mean needed, while 3 or a true complete flag mean not needed.
        return !MapApplication.getInstance().getSettingsController().getBoolean("UpdateEmptyGuidMigration.complete", false) &&
                MapApplication.getInstance().getSettingsController().getInt("UpdateEmptyGuidMigration.attempts", 0) < 3;
    }
}
