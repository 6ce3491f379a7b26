/*
 * Defines the schema of the waypoints table for the content provider. It holds the column name
 * constants, the collection URI, and the directory and item MIME types. It also holds the SQLite
 * statement that creates the table. The `_ID` column is inherited from `BaseColumns`.
 */
package com.dalsatix.locations;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public interface WaypointsColumns
		extends BaseColumns
{
	String IMPORTED = "imported";
	String TABLE_NAME = "waypoints";
	Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + LocationsProviderUtils.AUTHORITY
			+ "/waypoints");
	/**
	 * These are the directory MIME type, for a cursor over many rows, and the item MIME type, for
	 * a single row.
	 */
	String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.waypoint";
	String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.waypoint";
	
	String TRACKID = "trackid";
	String TRACKGUID = "trackguid";
	String ORDER = "trackorder";
	String NAME = "name";
	/**
	 * Some constant names differ from their column names: `NOTES` is stored as "description" and
	 * `ALTITUDE` as "elevation".
	 */
	String NOTES = "description";
	String CATEGORY = "category";
	String ICON = "icon";
	String TYPE = "type";
	String MARKER_TYPE = "marker_type";
	String MARKER_COLOR = "marker_color";
	String MARKER_DECORATION = "marker_decoration";
	String LONGITUDE = "longitude";
	String LATITUDE = "latitude";
	String TIME = "time";
	String ALTITUDE = "elevation";
	String ACCURACY = "accuracy";
	String GUID = "guid";
	String DIRTY = "dirty";
	String WRITE = "write";
	String OWNER = "owner";
	String ITEMPUBLIC = "itempublic";
	String ELEVATION_SOURCE = "elevationsource";
	String DEFAULT_SORT_ORDER = _ID;
	
	/**
	 * Coordinates use INTEGER columns and altitude and accuracy use FLOAT. The flag columns are
	 * declared SHORT, which under SQLite's type-affinity rules gets NUMERIC affinity.
	 */
	String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
			_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
			NAME + " TEXT, " +
			NOTES + " TEXT, " +
			CATEGORY + " TEXT, " +
			ICON + " TEXT, " +
			TRACKID + " INTEGER, " +
			TRACKGUID + " TEXT, " +
			TYPE + " INTEGER, " +
			ORDER + " INTEGER, "+
			MARKER_TYPE + " TEXT, " + 
			MARKER_COLOR + " TEXT, " +
			MARKER_DECORATION + " TEXT, " +
			LONGITUDE + " INTEGER, " +
			LATITUDE + " INTEGER, " +
			TIME + " INTEGER, " +
			ALTITUDE + " FLOAT, " +
			ACCURACY + " FLOAT, " +
			GUID + " TEXT, "+
			DIRTY + " SHORT, "+
			WRITE + " SHORT, "+
			IMPORTED + " SHORT, "+
			OWNER + " SHORT, "+
			ITEMPUBLIC + " SHORT, "+ 
			ELEVATION_SOURCE + " TEXT " +
			");";
}
