/*
 * Writes a .nomedia file into the app's photos directory to keep photo files out of the Android
 * Gallery. A single settings flag records completion and is the only thing needed() checks, so
 * there is no attempt counter.
 */
package com.dalsatix.migrations;

import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.FileWriter;

import org.slf4j.Logger;

/**
 * Put a .nomedia file in the photos dir to keep photo files out of Android Gallery
 */
public class NoMediaMigration implements Migration {
    public static final Logger log = LogUtil.getLogger(NoMediaMigration.class);

    @Override
    public void doMigration(Runnable migrationComplete) {
        try {
            File photosDir = MapApplication.getInstance().getFileUtil().getSubDirInAppDir("photos");
            File f = new File(photosDir, ".nomedia");
            // FileWriter creates or truncates the file, and close in finally releases it even if
            // write throws.
            FileWriter writer = new FileWriter(f);
            try {
                writer.write("this keeps photos from showing in gallery app");
            } finally {
                writer.close();
            }
        } catch (Exception ex) {
            log.error("error creating nomedia file", ex);
        }

        // Set after the try/catch, so a failed write is logged but still marks the migration
        // complete and it is not retried.
        MapApplication.getInstance().getSettingsController().putBoolean("NoMediaMigration.complete", true);

        if (migrationComplete != null) {
            MapApplication.getInstance().runOnMainThread(migrationComplete);
        }
    }

    @Override
    public boolean needed() {
        boolean alreadyProcessed = MapApplication.getInstance().getSettingsController().getBoolean("NoMediaMigration.complete", false);
        return !alreadyProcessed;
    }
}
