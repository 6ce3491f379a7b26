/*
 * Makes sure the locations database has a related_types_view object. It creates the view when the
 * object is missing and logs an error when the name is held by something other than a view. The
 * settings keys for the attempt count and completion flag tie doMigration() to needed(), which
 * allows up to three runs until one finishes without an exception.
 */
package com.dalsatix.migrations;

import android.util.Log;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProvider;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

/**
 * Create the related_types_view if it doesn't exist.
 */
public class MissingRelatedTypesViewMigration implements Migration {
    public static final Logger log = LogUtil.getLogger(MissingRelatedTypesViewMigration.class);

    @Override
    public void doMigration(final Runnable migrationComplete) {
        // Incremented and saved before the database work, so a crash mid-run still counts toward
        // the limit of three.
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("MissingRelatedTypesViewMigration.attempts", 0)+1;
        String attemptsStr = "MissingRelatedTypesViewMigration attempt " + num_attempts;
        log.info(attemptsStr);
        MapApplication.getInstance().getSettingsController().putInt("MissingRelatedTypesViewMigration.attempts", num_attempts);

        try {
            long startTime = System.currentTimeMillis();

            //check if related_types_view schema exists.
            LocationsProvider lp = MapApplication.getInstance().getLocationProviderUtils().getLocationsProvider();
            // A null result is the only case that leads to CREATE VIEW, so an existing object of
            // any type is never replaced.
            String objType = lp.getSqliteObjectType("related_types_view");
            if (objType == null) {
                log.info("MissingRelatedTypesViewMigration found no related_types_view, creating it.");
                // The view joins four tables into one shape: _id, a literal type tag, guid, name,
                // notes, timecreated. Where a table lacks a column, it is aliased or filled in:
                // waypoints get empty notes, tracks use starttime, and saved items use time. Only
                // saved items with relatedtype 'KnownRoute' are included, and maps flagged
                // savedItem, hidden, marked for deletion or with positive layeredmaporder are left
                // out.
                lp.getDb().execSQL(
                        "CREATE VIEW related_types_view AS "+
                                "SELECT _id, 'map' AS type, "+
                                "guid, "+
                                "name, "+
                                "notes, "+
                                "timecreated AS timecreated "+
                                "FROM maps "+
                                "WHERE (relatedtype != 'savedItem' OR relatedtype IS NULL) "+
                                "AND layeredmaporder <= 0 "+
                                "AND shoulddelete = 0 "+
                                "AND hidden = 0 "+
                                "UNION ALL "+
                                "SELECT _id, 'waypoint' AS type, "+
                                "guid, "+
                                "name, "+
                                "'' AS notes, "+
                                "time AS timecreated "+
                                "FROM waypoints "+
                                "WHERE type != 1 "+
                                "UNION ALL "+
                                "SELECT _id, 'track' AS type, "+
                                "guid, "+
                                "name, "+
                                "description AS notes, "+
                                "starttime AS timecreated "+
                                "FROM tracks "+
                                "UNION ALL "+
                                "SELECT _id, 'hike' AS type, "+
                                "guid, "+
                                "name, "+
                                "description AS notes, "+
                                "time AS timecreated "+
                                "FROM saveditems "+
                                "WHERE relatedtype = 'KnownRoute'");
            }else if (!"view".equalsIgnoreCase(objType)) {
                // A non-view object under this name is only reported, and the run still falls
                // through to mark itself complete, so it is not retried.
                LogUtil.consoleFirebase(log, Log.ERROR, "MissingRelatedTypesViewMigration found a wrong type for related_types_view: " + objType);
            } else {
                //object exists, do nothing
            }

            long endTime = System.currentTimeMillis();
            log.info("MissingRelatedTypesViewMigration finished in " + (endTime - startTime) + " ms");

            // Reached only when no exception was thrown. After an error the flag stays false and
            // needed() allows another attempt.
            MapApplication.getInstance().getSettingsController().putBoolean("MissingRelatedTypesViewMigration.complete", true);
        } catch (Exception ex) {
            log.error("Error in MissingRelatedTypesViewMigration", ex);
        }


        // Runs after both success and failure, so callers always get the callback once, posted to
        // the main thread.
        if (migrationComplete != null) {
            MapApplication.getInstance().runOnMainThread(migrationComplete);
        }
    }

    @Override
    public boolean needed() {
        boolean alreadyProcessed = MapApplication.getInstance().getSettingsController().getBoolean("MissingRelatedTypesViewMigration.complete", false);
        int num_attempts = MapApplication.getInstance().getSettingsController().getInt("MissingRelatedTypesViewMigration.attempts", 0);
        return !alreadyProcessed && num_attempts < 3;
    }
}
