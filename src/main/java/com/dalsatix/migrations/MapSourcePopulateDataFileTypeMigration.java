/*
 * Backfills datafiletype "mbtiles" on every map source row whose sourceclassname is 'mbtiles', and
 * marks those rows dirty and localfiledirty. needed() and doMigration() share two settings keys:
 * an attempt counter and a completion flag.
 */
package com.dalsatix.migrations;

import android.content.ContentValues;
import android.content.Context;

import com.dalsatix.MapApplication;
import com.dalsatix.migrations.movemap.MapSourceColumns;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

/**
 * Populate new map source field datafiletype=mbtiles for existing mbtiles map sources.
 */
public class MapSourcePopulateDataFileTypeMigration implements Migration {
    public static final Logger log = LogUtil.getLogger(MapSourcePopulateDataFileTypeMigration.class);

    @Override
    public void doMigration(Runnable migrationComplete) {
        // The counter is bumped and saved before the update runs, so a run that throws or dies
        // still uses up an attempt. Stored values go 1, 2, 3, and needed() stops at 3.
        int attemptsInt = MapApplication.getInstance().getSettingsController().getInt("MapSourcePopulateDataFileTypeMigration.attempts", 0)+1;
        String attemptsStr = "MapSourcePopulateDataFileTypeMigration attempt " + attemptsInt;
        log.info(attemptsStr);
        MapApplication.getInstance().getSettingsController().putInt("MapSourcePopulateDataFileTypeMigration.attempts", attemptsInt);

        Context context = MapApplication.getInstance().getBaseContext();

        ContentValues updateValues = new ContentValues();
        updateValues.put("datafiletype", "mbtiles");
        updateValues.put("localfiledirty", 1);
        updateValues.put("dirty", 1);

        // The selection is a literal string with no arguments, so the last parameter is null. If
        // this call throws, nothing here catches it, and the completion flag and callback are
        // skipped.
        context.getContentResolver().update(MapSourceColumns.CONTENT_URI,
                updateValues,
                "sourceclassname == 'mbtiles'",
                null);

        // The completion flag is written only after update returns. From then on needed() is false
        // whatever the attempt count.
        MapApplication.getInstance().getSettingsController().putBoolean("MapSourcePopulateDataFileTypeMigration.complete", true);

        if (migrationComplete != null) {
            MapApplication.getInstance().runOnMainThread(migrationComplete);
        }
    }

    @Override
    public boolean needed() {
        boolean alreadyProcessed = MapApplication.getInstance().getSettingsController().getBoolean("MapSourcePopulateDataFileTypeMigration.complete", false);
        int numAttempts = MapApplication.getInstance().getSettingsController().getInt("MapSourcePopulateDataFileTypeMigration.attempts", 0);
        return !alreadyProcessed && numAttempts < 3;
    }
}
