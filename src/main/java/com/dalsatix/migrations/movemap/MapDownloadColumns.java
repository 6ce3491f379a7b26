package com.dalsatix.migrations.movemap;

import android.net.Uri;

import com.dalsatix.maps.MapsProviderUtils;

/** Columns of the map downloads table */
public class MapDownloadColumns {
    /**
     * Also the last path segment of CONTENT_URI; both read "maps", so keep them in step.
     */
    public static final String TABLE_NAME = "maps";
    /** The content:// style URL for this table */
    public static final Uri CONTENT_URI = Uri.parse("content://" + MapsProviderUtils.AUTHORITY + "/maps");

    /** The MIME type of {@link #CONTENT_URI} providing a directory of map downloads. */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.mapdownload";

    /**
     * The MIME type of a {@link #CONTENT_URI} sub-directory of a single map download.
     */
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.mapdownload";

    /** Default sort order */
    public static final String DEFAULT_SORT_ORDER = "_id";

    /** Primary key */
    public static final String _ID = "_id";

    /** Map source this download was from. (text) */
    public static final String SOURCE = "SOURCE";

    public static final String KEYLIST = "KEYLIST";

    /** Name of the map download. (text) */
    public static final String NAME = "name";

    /** Notes about the map download. (text) */
    public static final String NOTES = "notes";

    /** Transparency of the map. */
    public static final String OPACITY = "opacity";

    public static final String TIMECREATED = "timecreated";

    /**
     * Upper case here while most columns are lower case; SQLite matches column names without
     * regard to case, so either spelling works in SQL.
     */
    public static final String LATESTREVISION = "LATESTREVISION";

    public static final String DIRTY = "dirty";

    public static final String FROMCLOUD = "fromcloud";

    public static final String DOWNLOADCOMPLETE = "downloadcomplete";

    // Location specific columns
    public static final String SWLAT = "swlat";
    /**
     * The bounds are declared INTEGER in CREATE_TABLE, so they hold whole numbers, not fractional
     * degrees.
     */
    public static final String SWLON = "swlon";
    public static final String NELAT = "nelat";
    public static final String NELON = "nelon";

    public static final String MINZOOM = "minzoom";
    public static final String MAXZOOM = "maxzoom";
    public static final String TILECOUNT = "tilecount";

    public static final String LAYEREDMAP = "layeredmap";
    public static final String LAYEREDMAPORDER = "layeredmaporder";

    public static final String GUID = "guid";

    /**
     * SHORT and LONG contain none of SQLite's affinity keywords and so get NUMERIC affinity; FLOAT
     * gets REAL. AUTOINCREMENT keeps _id values from being reused after deletes. With no DEFAULT
     * clauses, columns left out of an insert read back as NULL.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + DOWNLOADCOMPLETE + " SHORT, "
                    + KEYLIST + " SHORT, "
                    + LAYEREDMAP + " TEXT, "
                    + LAYEREDMAPORDER + " SHORT, "
                    + MAXZOOM + " SHORT, "
                    + MINZOOM + " SHORT, "
                    + NAME + " TEXT, "
                    + NELAT + " INTEGER, "
                    + NELON + " INTEGER, "
                    + NOTES + " TEXT, "
                    + OPACITY + " FLOAT, "
                    + SOURCE + " TEXT, "
                    + SWLAT + " INTEGER, "
                    + SWLON + " INTEGER, "
                    + TILECOUNT + " INTEGER, "
                    + TIMECREATED + " LONG, "
                    + DIRTY + " SHORT, "
                    + FROMCLOUD + " SHORT, "
                    + GUID + " TEXT, "
                    + LATESTREVISION + " INTEGER );";
}
