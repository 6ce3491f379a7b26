/*
 * Defines the saveditems table: its column names, the CREATE TABLE statement, and the content URI
 * and MIME types under the shared provider authority. RelatedTypesColumns builds its hike rows
 * from this table, taking only the rows whose relatedtype is 'KnownRoute'.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

@SuppressWarnings("unused")
public class SavedItemColumns implements BaseColumns {
    public static final String
            TABLE_NAME = "saveditems",
            NAME = "name",
            DESCRIPTION = "description",
            TIME = "time",
            MINLAT = "minlat",
            MINLON = "minlon",
            MAXLAT = "maxlat",
            MAXLON = "maxlon",
            GUID = "guid",
            RELATEDTYPE = "relatedtype",
            RELATEDID = "relatedid",
            DIRTY = "dirty",
            ENABLED = "enabled";

    /**
     * The four bounding-box columns get INTEGER affinity. ENABLED is 1 when an insert leaves it
     * out, while the other columns default to NULL. DIRTY and ENABLED, declared SHORT, get numeric
     * affinity in SQLite.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + NAME + " TEXT, "
            + DESCRIPTION + " TEXT, "
            + TIME + " INTEGER, "
            + RELATEDTYPE + " TEXT, "
            + RELATEDID + " TEXT, "
            + GUID + " TEXT, "
            + DIRTY + " SHORT, "
            + MINLAT + " INTEGER, "
            + MAXLAT + " INTEGER, "
            + MINLON + " INTEGER, "
            + MAXLON + " INTEGER, "
            + ENABLED + " SHORT DEFAULT 1);";

    public static final String DEFAULT_SORT_ORDER = _ID;
    public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/saveditems");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps." + TABLE_NAME;
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps." + TABLE_NAME;
}
