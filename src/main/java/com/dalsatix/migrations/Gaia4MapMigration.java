/*
 * Imports data from an older install into the current map storage, as one of the app's Migration
 * steps. needed() keeps it on offer until the complete flag is stored or three attempts have been
 * counted in settings. doMigration first fills typeMap, which turns old numeric source types into
 * source keys. It then copies user-defined tile sources out of a JSON setting, and then rebuilds
 * map download records from the old download database file. Both steps catch and log their own
 * exceptions, so the complete flag is stored once they return, and the completion block is then
 * posted to the main thread.
 */
package com.dalsatix.migrations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nutiteq.components.Envelope;
import com.nutiteq.utils.TileUtils;
import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.util.LogUtil;

import java.io.File;

import org.slf4j.Logger;

public class Gaia4MapMigration implements Migration {
    /**
     * Keyed by the old numeric source type and read by both migrateSources and
     * migrateDownloadRecords, so it must be filled before either runs. Downloads whose type maps
     * to sourceToDelete, or whose type has no entry, are dropped rather than migrated.
     */
    SparseArray<String> typeMap = new SparseArray<String>();

    private static final int DATABASE_VERSION = 3;
    public static final String TABLE_DOWNLOADS = "downloads";
    public static final String TABLE_DOWNLOAD_PARAMS = "download_params";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_CREATED_TIME = "created_time";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_RESOURCE_TYPE = "resource_type";
    public static final String COLUMN_SOURCE_TYPE = "source_type";
    public static final String COLUMN_START_ZOOM = "start_zoom";
    public static final String COLUMN_END_ZOOM = "end_zoom";
    public static final String COLUMN_DOWNLOAD_ID = "download_id";
    public static final String COLUMN_COUNT = "total_file_count";
    public static final String COLUMN_START_X = "start_x";
    public static final String COLUMN_END_X = "end_x";
    public static final String COLUMN_START_Y = "start_y";
    public static final String COLUMN_END_Y = "end_y";
    public static final String COLUMN_ZOOM = "zoom";
    public static final int STATUS_COMPLETED = 11;
    private final static String completeKey = "Gaia4MapMigration.complete";
    private final static String attemptsKey = "Gaia4MapMigration.attempts";
    /**
     * Marker value in typeMap for old source types whose downloads are skipped; it is only
     * compared with equals, never used as a real source key.
     */
    static final String sourceToDelete = "toDelete";

    private static final Logger log = LogUtil.getLogger(Gaia4MapMigration.class);
    
    public Gaia4MapMigration() {
        
    }
    
    @Override
    public boolean needed() {
        // doMigration raises the attempt counter before any work, so a run that crashes still
        // counts: after a third start the counter is 3 and this returns false even if the flag was
        // never set.
        boolean done = MapApplication.getInstance().getSettingsController().getBoolean(completeKey, false);
        int attempts = MapApplication.getInstance().getSettingsController().getInt(attemptsKey, 0);
        return !done && attempts < 3;
    }

    @Override
    public void doMigration(Runnable completionBlock) {
        int attempts = MapApplication.getInstance().getSettingsController().getInt(attemptsKey, 0);
        log.debug("Gaia4MapMigration Attempt " + attempts);
        // Stored before the migration steps so the attempt is recorded even if the process dies
        // partway.
        MapApplication.getInstance().getSettingsController().putInt(attemptsKey, ++attempts);
        
        // Filled on every call; put on an existing key replaces the value, so repeated calls leave
        // the same nine entries. Types 2 and 3 share one key.
        typeMap.put(0, "CalTopo");
        typeMap.put(1, "OSMCycleMap");
        typeMap.put(7, "nrcantoporama3");
        typeMap.put(8, "caltopotestaerial");
        typeMap.put(2, "mapquestosm");
        typeMap.put(3, "mapquestosm");
        typeMap.put(4, sourceToDelete);
        typeMap.put(5, sourceToDelete);
        typeMap.put(6, sourceToDelete);

        // By this point typeMap is complete; the two steps read different stores and do not depend
        // on each other's results.
        migrateSources();
        migrateDownloadRecords();
        MapApplication.getInstance().getSettingsController().putBoolean(completeKey, true);
        
        if (completionBlock != null) {
            MapApplication.getInstance().runOnMainThread(completionBlock);
        }
    }
    
    private void migrateSources() {
        // A null setting means there is nothing to import, and the method returns without changing
        // anything.
        String json = MapApplication.getInstance().getSettingsController().getString("global.map_sources.other", null);
    	if (json != null) {
    		try {
    			ObjectMapper mapper = new ObjectMapper();
    			JsonNode node = mapper.readTree(json);
    			if (node.isArray()) {
					for (JsonNode entry : node) {
						// Entries missing any of the six fields are skipped silently. A parse
						// failure anywhere aborts the rest of the import at the catch below, and
						// sources saved before it stay saved.
						if (entry.get("id") != null && entry.get("uniqueId") != null &&
							entry.get("name") != null && entry.get("url") != null &&
							entry.get("min_zoom") != null && entry.get("max_zoom") != null) {
							
							int id = entry.get("id").intValue();
							// Only ids with no typeMap entry become user-added sources; ids 0 to 8
							// name built-in types and are skipped. For example, an entry with id
							// 12 is imported, and one with id 4 is not.
							if (typeMap.get(id) == null) {
								MapSource source = new MapSource();
								source.setUniqueTileCacheKey(entry.get("uniqueId").asText());
								source.setMinZoom(entry.get("min_zoom").asInt());
								source.setMaxZoom(entry.get("max_zoom").asInt());
								source.setTitle(entry.get("name").asText());
								source.setTileUrl(entry.get("url").asText());
								source.setUserAdded(true);
								source.save(true, true);
							}
						}

					}
				}

    		} catch (Exception ex) {
    			log.error("error parsing old sources", ex);
    		}
    	}
    }

    private void migrateDownloadRecords() {
        try {
            // The old file is looked up by name in the app's database directory; when it is
            // absent, the else branch only logs.
            File oldDownloadFile = new File(MapApplication.getInstance().getBaseContext().getDatabasePath("gaiagps_pro_download.db").getPath());
            if (oldDownloadFile.exists()) {
                DatabaseHelper helper = new DatabaseHelper(MapApplication.getInstance().getBaseContext(), oldDownloadFile.getAbsolutePath());
                SQLiteDatabase db = helper.getWritableDatabase();
                if (db != null) {
                    log.debug("Gaia4MapMigration Opened Database, will now attempt migration");
                    Cursor c=null;
                    try {
                        // resource_type 1 selects the rows treated as map downloads; the waypoint
                        // migration reads type 2 rows from the same table.
                        c = db.query(TABLE_DOWNLOADS, null, COLUMN_RESOURCE_TYPE+"=1", null, null, null, null);
                       
                        // getColumnIndexOrThrow throws if a column is missing, which lands in the
                        // outer catch and skips every row, not just one.
                        int indexID = c.getColumnIndexOrThrow(COLUMN_ID);
                        int indexTitle = c.getColumnIndexOrThrow(COLUMN_TITLE); 
                        int indexDescription = c.getColumnIndexOrThrow(COLUMN_DESCRIPTION);
                        int indexSourceType = c.getColumnIndexOrThrow(COLUMN_SOURCE_TYPE);
                        int indexDate = c.getColumnIndexOrThrow(COLUMN_CREATED_TIME);
                        int indexStatus = c.getColumnIndexOrThrow(COLUMN_STATUS);
                        int indexMin = c.getColumnIndexOrThrow(COLUMN_START_ZOOM);
                        int indexMax = c.getColumnIndexOrThrow(COLUMN_END_ZOOM);
                        
                        while (c.moveToNext()) {
                            Cursor c2=null;
                            int oldid = c.getInt(indexID);
                            
                            MapDownload download = new MapDownload();
                            download.setName(c.getString(indexTitle));
                            download.setNotes(c.getString(indexDescription));
                            download.setTimeCreated(c.getLong(indexDate));
                            download.setMinZoom(c.getShort(indexMin));
                            download.setMaxZoom(c.getShort(indexMax));
                            int status = c.getInt(indexStatus);
                            // 11 is the same value as STATUS_COMPLETED; any other status imports
                            // the download as incomplete.
                            download.setDownloadComplete(status == 11);
                            int source = c.getInt(indexSourceType);
                            final String mapName = typeMap.get(source);
                            // A type with no mapping gives null, and a type mapped to
                            // sourceToDelete is dropped. For example, source_type 5 is skipped and
                            // source_type 7 continues with its mapped key. The row is skipped
                            // before any params are read or anything is saved.
                            if (mapName == null || mapName.equals(sourceToDelete)) {
                                log.debug("Gaia4MapMigration NOT migrating download for "+mapName);
                                continue;
                            }
                            log.debug("Gaia4MapMigration migrating download for "+mapName);
                            download.setSourceKey(mapName);
                           
                            try {
                                // Params rows for this download, highest zoom first, so the first
                                // row alone supplies the bounding box while every row adds to the
                                // tile count.
                                c2 = db.query(TABLE_DOWNLOAD_PARAMS, null, COLUMN_DOWNLOAD_ID+"=?", new String[] {Integer.toString(oldid)}, null, null, COLUMN_ZOOM+" DESC");
                                
                                int indexCount = c2.getColumnIndexOrThrow(COLUMN_COUNT);
                                int indexStartX = c2.getColumnIndexOrThrow(COLUMN_START_X);
                                int indexEndX = c2.getColumnIndexOrThrow(COLUMN_END_X);
                                int indexStartY = c2.getColumnIndexOrThrow(COLUMN_START_Y);
                                int indexEndY = c2.getColumnIndexOrThrow(COLUMN_END_Y);
                                int indexZoom = c2.getColumnIndexOrThrow(COLUMN_ZOOM);
                                
                                int totalCount = 0;
                                if (c2.moveToFirst()) {
                                    int startx = c2.getInt(indexStartX);
                                    int endx = c2.getInt(indexEndX);
                                    int starty = c2.getInt(indexStartY);
                                    int endy = c2.getInt(indexEndY);
                                    int zoom = c2.getInt(indexZoom);
                                    
                                    
                                    // Bounds of the two corner tiles at that zoom. Taking the max
                                    // and min of both envelopes below gives the outer box
                                    // whichever corner is which, so a start tile at x 12 and an
                                    // end tile at x 10 still span all three columns.
                                    Envelope b = TileUtils.TileBoundsLatLon(startx, starty, zoom);
                                    Envelope b2 = TileUtils.TileBoundsLatLon(endx, endy, zoom);
                                    
                                    download.setNelat(Math.max(b.getMaxY(), b2.getMaxY()));
                                    download.setSwlat(Math.min(b.getMinY(), b2.getMinY()));
                                    download.setNelon(Math.max(b.getMaxX(), b2.getMaxX()));
                                    download.setSwlon(Math.min(b.getMinX(), b2.getMinX()));
                                    
                                    // Count from the first row. The while below starts from the
                                    // second row because moveToFirst left the cursor on the first
                                    // one. With counts 64, 16 and 4 the total is 84; with no rows
                                    // it stays 0.
                                    int count = c2.getInt(indexCount);
                                    totalCount += count;
                                }
                                
                               while (c2.moveToNext()) {
                                   int count = c2.getInt(indexCount);
                                   totalCount += count;
                               }
                               
                               // A download with no params rows gets a tile count of 0 and no
                               // bounds.
                               download.setTileCount(totalCount);
                                
                            } catch (Exception ex) {
                                // A failure here is only logged; the download is still saved below
                                // with the fields set so far.
                                log.error("Gaia4MapMigration error iterating download_params", ex);
                            } finally {
                                if (c2 != null) c2.close();
                            }
                            download.save(true, true);

                        }
                    } catch (Exception ex) {
                        log.error("Gaia4MapMigration error iterating downloads", ex);
                    } finally {
                        if (c != null) c.close();
                        // Cursors are closed first, then the database, even when iteration fails.
                        db.close();
                    }
                }
            } else {
                log.debug("Gaia4MapMigration Old download database does not exist, update not needed");
            }
        } catch (Exception ex) {
            log.error("Error in Gaia4MapMigration", ex);
        }
    }

    /**
     * Opens the existing old database file by its absolute path. onCreate and onUpgrade are empty,
     * so the helper never creates or changes tables; it only supplies the version number that the
     * open call requires.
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
