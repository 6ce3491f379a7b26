/*
 * Repairs saved items whose relatedid is null while relatedtype holds a value containing a digit.
 * The value is moved into relatedid and relatedtype is set to the known-route type. Attempt count
 * and completion flag in settings link doMigration() to needed(), which stops after three attempts
 * or one clean pass.
 */
package com.dalsatix.migrations;

import android.database.Cursor;

import com.dalsatix.MapApplication;
import com.dalsatix.elements.ElementType;
import com.dalsatix.locations.SavedItem;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

/**
 * Fix up saved items without a relatedid whose relatedtype holds an id:
 *      the id is moved to relatedid and relatedtype is set to the known route type.
 */
public class RelatedIdTypeBugMigration implements Migration {
    public static final Logger log = LogUtil.getLogger(RelatedIdTypeBugMigration.class);

    @Override
    public void doMigration(Runnable migrationComplete) {
        // Stored before any query, so a run that crashes still uses up one of the three attempts.
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("RelatedIdTypeBugMigration.attempts", 0)+1;
        String attemptsStr = "RelatedIdTypeBugMigration attempt " + num_attempts;
        log.info(attemptsStr);
        MapApplication.getInstance().getSettingsController().putInt("RelatedIdTypeBugMigration.attempts", num_attempts);

        Cursor savedItemsCursor = null;
        try {
            long startTime = System.currentTimeMillis();

            savedItemsCursor = MapApplication.getInstance()
                    .getLocationProviderUtils()
                    .getSavedItemsCursor("relatedid IS NULL AND relatedtype GLOB '*[0-9]*'", -1);
            SavedItem si;
            int count = 0;
            while(savedItemsCursor.moveToNext()) {
                count++;
                si = new SavedItem(savedItemsCursor);
                // Order matters: relatedtype is copied into relatedid before it is overwritten.
                // After saving, the row has a relatedid, so a rerun no longer selects it.
                si.setRelatedId(si.getRelatedType());
                si.setRelatedType(ElementType.KNOWN_ROUTE.savedItemType);
                si.save(false, false);
            }

            long endTime = System.currentTimeMillis();

            log.info("RelatedIdTypeBugMigration processed " + count + " rows in " + (endTime - startTime) + " ms");

            // Skipped when any row throws. Rows saved before the failure keep their fix and are
            // not selected again.
            MapApplication.getInstance().getSettingsController().putBoolean("RelatedIdTypeBugMigration.complete", true);
        } catch (Exception ex) {
            log.error("Error in RelatedIdTypeBugMigration", ex);
        } finally {
            // Closed in finally so the cursor is released on both the success and exception paths.
            if (savedItemsCursor != null) {
                savedItemsCursor.close();
            }
        }

        if (migrationComplete != null) {
            MapApplication.getInstance().runOnMainThread(migrationComplete);
        }
    }

    @Override
    public boolean needed() {
        boolean alreadyProcessed = MapApplication.getInstance().getSettingsController().getBoolean("RelatedIdTypeBugMigration.complete", false);
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("RelatedIdTypeBugMigration.attempts", 0);
        return !alreadyProcessed && num_attempts < 3;
    }
}
