/*
 * Copies waypoints from the old download database file into the current waypoint store, as a
 * Migration step. needed() and the attempts counter work as in the map migration: the counter is
 * raised before any work, and the import stops being offered after three starts or once the
 * complete flag is set. doMigration reads the rows with resource_type 2, builds a Waypoint with a
 * Location for each, and saves them one at a time. It then posts the completion block to the main
 * thread whether or not the import succeeded.
 */
package com.dalsatix.migrations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import com.dalsatix.MapApplication;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.util.LogUtil;

import java.io.File;

import org.slf4j.Logger;

public class Gaia4WaypointMigration implements Migration {
    private static final int DATABASE_VERSION = 3;
    public static final String TABLE_DOWNLOADS = "downloads";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_CREATED_TIME = "created_time";
    public static final String COLUMN_RESOURCE_TYPE = "resource_type";
    public static final String COLUMN_LAT = "lat"; 
    public static final String COLUMN_LON = "lon"; 
    private final static String completeKey = "Gaia4WaypointMigration.complete";
    private final static String attemptsKey = "Gaia4WaypointMigration.attempts";
    private static final Logger log = LogUtil.getLogger(Gaia4WaypointMigration.class);
    
    public Gaia4WaypointMigration() {
        
    }
    
    @Override
    public boolean needed() {
    	boolean done = MapApplication.getInstance().getSettingsController().getBoolean(completeKey, false);
        int attempts = MapApplication.getInstance().getSettingsController().getInt(attemptsKey, 0);
        return !done && attempts < 3;
    }

    @Override
    public void doMigration(Runnable completionBlock) {
        int attempts = MapApplication.getInstance().getSettingsController().getInt(attemptsKey, 0);
        log.debug("Gaia4WaypointMigration Attempt " + attempts);
        // Incremented before the database is touched, so a crash during the import still uses up
        // one of the three attempts.
        MapApplication.getInstance().getSettingsController().putInt(attemptsKey, ++attempts);
        
        try {
            File oldDownloadFile = new File(MapApplication.getInstance().getBaseContext().getDatabasePath("gaiagps_pro_download.db").getPath());
            if (oldDownloadFile.exists()) {
                DatabaseHelper helper = new DatabaseHelper(MapApplication.getInstance().getBaseContext(), oldDownloadFile.getAbsolutePath());
                SQLiteDatabase db = helper.getWritableDatabase();
                if (db != null) {
                    log.debug("Gaia4MapMigration Opened Database, will now attempt migration");
                    Cursor c=null;
                    try {
                        // resource_type 2 rows hold waypoints, with their lat and lon columns in
                        // the same table as the map downloads.
                        c = db.query(TABLE_DOWNLOADS, null, COLUMN_RESOURCE_TYPE+"=2", null, null, null, null);
                       
                        int indexTitle = c.getColumnIndexOrThrow(COLUMN_TITLE); 
                        int indexDescription = c.getColumnIndexOrThrow(COLUMN_DESCRIPTION);
                        int indexDate = c.getColumnIndexOrThrow(COLUMN_CREATED_TIME);
                        // A missing lat or lon column throws here and goes to the catch below, so
                        // no waypoints are imported on this attempt.
                        int indexLat = c.getColumnIndexOrThrow(COLUMN_LAT);
                        int indexLon = c.getColumnIndexOrThrow(COLUMN_LON);
                        int count = 0;
                        int errorCount = 0;
                        
                        while (c.moveToNext()) {
                        	// Each row has its own try, so a bad row is counted in errorCount and
                        	// the loop moves on; rows saved before a later failure stay saved.
                        	try {
	                            Waypoint wp = new Waypoint();
	                            wp.setName(c.getString(indexTitle));
	                            wp.setNotes(c.getString(indexDescription));
	                            wp.setTime(c.getLong(indexDate));
	                            // The string is only the provider name carried by the Location;
	                            // the coordinates are copied in as stored, with no range check.
	                            Location loc = new Location("migration");
	                            loc.setLatitude(c.getDouble(indexLat));
	                            loc.setLongitude(c.getDouble(indexLon));
	                            wp.setLocation(loc);
	                            wp.save(true, true);
	                            count ++;
                        	} catch (Exception ex) {
                        		log.error("Error in waypoint migration loop", ex);
                        		errorCount ++;
                        	}
                        }
                        
                        log.debug("migrated "+count+" waypoints, with "+errorCount+" errors");
                        
                    } catch (Exception ex) {
                        log.error("Gaia4WaypointMigration error iterating downloads", ex);
                        // Rethrown after the finally block closes the cursor and database, so the
                        // outer catch logs it a second time.
                        throw ex;
                    } finally {
                        if (c != null) c.close();
                        if (db != null)  db.close();
                    }
                }
            } else {
                log.debug("Gaia4WaypointMigration Old download database does not exist, update not needed");
            }
            // Reached when the file is absent or after the loop, even if rows failed. An exception
            // while opening or querying the database skips this, leaving the import for another attempt.
            MapApplication.getInstance().getSettingsController().putBoolean(completeKey, true);
        } catch (Exception ex) {
            log.error("Error in Gaia4WaypointMigration", ex);
        }
        
        // Runs after both success and failure, so the callback does not tell the caller whether
        // waypoints were imported.
        if (completionBlock != null) {
            MapApplication.getInstance().runOnMainThread(completionBlock);
        }
    }

    /**
     * Opens the old file by absolute path only; the empty onCreate and onUpgrade mean no table is
     * created or altered.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context, String databaseFileName) {
            super(context, databaseFileName, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
           // this is only for creating migrations, so we don't need it
        }
    }
}
