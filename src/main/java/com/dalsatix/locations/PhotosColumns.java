/*
 * Defines the photos table: its content URI, MIME types, column names and CREATE TABLE statement.
 * Each row ties a photo's local file or remote URL to a waypoint, by id and GUID, along with
 * position, time and sync flags.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

public interface PhotosColumns extends BaseColumns
{
    public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/photos");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.photo";
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.photo";
    
    public static final String DEFAULT_SORT_ORDER = "_id";

    public static final String TABLE_NAME = "photos";
    
    public static final String NAME = "name";
    /**
     * Several constants differ from their column names: NOTES maps to description, LOCALFILENAME
     * to filename and ALTITUDE to elevation, so raw SQL must use the column strings, not the
     * constant names.
     */
    public static final String NOTES = "description";
    public static final String WAYPOINTID = "waypointid";
    public static final String WAYPOINTGUID = "waypointguid";
    public static final String TYPE = "type";
    public static final String LOCALFILENAME = "filename";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String TIME = "time";
    public static final String ALTITUDE = "elevation";
    public static final String ACCURACY = "accuracy";
    public static final String BEARING = "bearing";
    public static final String GUID = "guid";
    public static final String DIRTY = "dirty";
    public static final String WRITE = "write";
    public static final String OWNER = "owner";
    public static final String ITEMPUBLIC = "itempublic";
    public static final String REMOTEPHOTOURL = "remotephotourl";
    
    /**
     * Longitude and latitude are INTEGER columns while altitude, accuracy and bearing are FLOAT,
     * so coordinates must be converted to integers before storage. The flag columns use the type
     * name SHORT, which SQLite stores with NUMERIC affinity.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                                              _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                              NAME + " TEXT, " +
                                              NOTES + " TEXT, " +
                                              WAYPOINTID + " INTEGER, " +
                                              WAYPOINTGUID + " TEXT, " +
                                              TYPE + " INTEGER, " +
                                              LOCALFILENAME + " TEXT, " +
                                              LONGITUDE + " INTEGER, " +
                                              LATITUDE + " INTEGER, " +
                                              TIME + " INTEGER, " +
                                              ALTITUDE + " FLOAT, " +
                                              ACCURACY + " FLOAT, " +
                                              BEARING+ " FLOAT, " +
                                              GUID + " TEXT, " + 
                                              DIRTY + " SHORT, " +
                                              WRITE + " SHORT, " +
                                              OWNER + " SHORT, " +
                                              ITEMPUBLIC + " SHORT, " +
                                              REMOTEPHOTOURL + " TEXT);";

}
