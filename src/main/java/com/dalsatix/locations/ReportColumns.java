/*
 * Defines the reports table: its column names, the CREATE TABLE statement built from them, and the
 * content URI and MIME types under the shared provider authority.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

@SuppressWarnings("unused")
public class ReportColumns implements BaseColumns {

	/**
	 * NOTES names the column "description", so code using NOTES reads and writes that column.
	 * DIRTY is declared SHORT, which gives it numeric affinity in SQLite.
	 */
	public static final String
			TABLE_NAME = "reports",
			NOTES = "description",
			TIME = "time",
			GUID = "guid",
			RELATEDTYPE = "relatedtype",
			RELATEDID = "relatedid",
			DIRTY = "dirty",
			STARS = "stars";

	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
			+ _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
			+ NOTES + " TEXT, "
			+ TIME + " INTEGER, "
			+ RELATEDTYPE + " TEXT, "
			+ RELATEDID + " TEXT, "
			+ STARS + " INTEGER, "
			+ GUID + " TEXT, "
			+ DIRTY + " SHORT);";

	public static final String DEFAULT_SORT_ORDER = _ID;
	public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/reports");
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps." + TABLE_NAME;
	public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps." + TABLE_NAME;

}
