/*
 * Copies saved tile cache directories under SavedMaps from three old source names to their current
 * names, keeping the old directories in place. An attempt counter and a completion flag in
 * settings link doMigration() to needed(), which allows at most three runs until one reaches the
 * end of the try block.
 */
package com.dalsatix.migrations;

import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

public class TileCacheNameMigration implements Migration {
    public static final Logger log = LogUtil.getLogger(TileCacheNameMigration.class);

    @Override
    public void doMigration(Runnable migrationComplete) {
        // Copies saved map tile cache directories from the old names (keys) to the current names (values).
        try {
            // The stored count is raised by one before any copying, so needed() turns false after
            // three runs even if each one fails.
            int num_attempts = MapApplication.getInstance().getSettingsController().getInt("TileCacheNameMigration.attempts", 0);
            MapApplication.getInstance().getSettingsController().putInt("TileCacheNameMigration.attempts", num_attempts + 1);

            HashMap<String, String> directoriesToBeRenamed = new HashMap<>();
            directoriesToBeRenamed.put("caltopousgstopo", "CalTopo");
            directoriesToBeRenamed.put("opencyclemap_topo", "OSMCycleMap");
            directoriesToBeRenamed.put("canada_topo", "nrcantoporama3");

            // HashMap iteration order is unspecified, but each pair is independent, so the order
            // does not matter.
            for (String source : directoriesToBeRenamed.keySet()) {
                File oldLocation = new File(MapApplication.getInstance().getFileUtil().getSubDirInAppDir("SavedMaps").getAbsolutePath(), source);
                File newLocation = new File(MapApplication.getInstance().getFileUtil().getSubDirInAppDir("SavedMaps").getAbsolutePath(), directoriesToBeRenamed.get(source));

                // Missing old directories are skipped silently. A copy failure is logged and the
                // loop goes on with the other names.
                if (oldLocation.exists()) {
                    try {
                        FileUtils.copyDirectory(oldLocation, newLocation);
                    } catch (Exception ioe) {
                        log.error("error moving old map dir", ioe);
                    }
                }
            }

            // The flag and the callback both sit inside the outer try, so an exception before this
            // point leaves the flag false and the callback is not run.
            MapApplication.getInstance().getSettingsController().putBoolean("TileCacheNameMigration.complete", true);
            if (migrationComplete != null) {
                MapApplication.getInstance().runOnMainThread(migrationComplete);
            }
        } catch (Exception ex) {
            log.error("Error in TileCacheNameMigration", ex);
        }
    }

    @Override
    public boolean needed() {
        boolean alreadyProcessed = MapApplication.getInstance().getSettingsController().getBoolean("TileCacheNameMigration.complete", false);
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("TileCacheNameMigration.attempts", 0);
        return !alreadyProcessed && num_attempts < 3;
    }
}
