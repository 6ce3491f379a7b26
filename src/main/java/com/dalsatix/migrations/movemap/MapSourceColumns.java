package com.dalsatix.migrations.movemap;

import android.net.Uri;

import com.dalsatix.maps.MapsProviderUtils;

/** Columns of the mapsource table */
public class MapSourceColumns {
    /**
     * Also the last path segment of CONTENT_URI; both read "mapsources", so keep them in step.
     */
    public static final String TABLE_NAME = "mapsources";
    /** The content:// style URL for this table */
    public static final Uri CONTENT_URI = Uri.parse("content://" + MapsProviderUtils.AUTHORITY + "/mapsources");

    /** The MIME type of {@link #CONTENT_URI} providing a directory of map sources. */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.mapsource";

    /**
     * The MIME type of a {@link #CONTENT_URI} sub-directory of a single map source.
     */
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.mapsource";

    /** Default sort order */
    public static final String DEFAULT_SORT_ORDER = "_id";

    public static final String _ID = "_id";

    /** URL pattern for map source. */
    public static final String TILEURL = "tileurl";

    /** Min zoom level for map source. */
    public static final String MINZOOM = "minzoom";

    /** Max zoom level for map source. */
    public static final String MAXZOOM = "maxzoom";

    /** Unique key for this map source. */
    public static final String SOURCEKEY = "uniquetilecachekey";

    /** Source class name for this map source. */
    public static final String SOURCECLASSNAME = "sourceclassname";

    /** Whether this map source is a basemap or overlay. (boolean) */
    public static final String ISBASEMAP = "isbasemap";

    /**
     * The bounds are declared INTEGER in CREATE_TABLE, so they hold whole numbers, not fractional
     * degrees.
     */
    public static final String SWLAT = "swlat";
    public static final String SWLON = "swlon";
    public static final String NELAT = "nelat";
    public static final String NELON = "nelon";

    /** Projection of this map source. */
    public static final String PROJECTION = "projection";

    /** Whether the Y axis of this map source's tiles is reversed. */
    public static final String REVERSEDYAXIS = "reversedyaxis";

    /** Whether this map source is a subscription-only map source. */
    public static final String ISSUBSCRIPTION = "issubscription";

    /** Whether this map source is a hidden map source. */
    public static final String HIDDEN = "hidden";

    /** Whether this map source is a user added source. */
    public static final String USERADDED = "useradded";

    public static final String TITLE = "title";
    public static final String ICON = "icon";
    public static final String LONGDESCRIPTION = "longdescription";
    public static final String ATTRIBUTION = "attribution";
    public static final String CATEGORY = "category";

    /** Watermark image for this map source. */
    public static final String WATERMARK = "watermark";

    /** URL to legend for this map source. */
    public static final String LEGENDURL = "legend";

    /** Download limit for this map source. */
    public static final String MAXDOWNLOAD = "maxdownload";

    /**
     * Declared INTEGER, so an average size is stored as a whole number.
     */
    public static final String AVERAGETILESIZE = "averagetilesize";
    public static final String TIMECREATED = "timecreated";
    /**
     * SELECTED and SORTORDER are SHORT columns, which SQLite gives NUMERIC affinity.
     */
    public static final String SELECTED = "selected";
    public static final String SORTORDER = "sortorder";
    public static final String NOTES = "notes";
    public static final String OPACITY = "opacity";
    public static final String UPDATEAVAILABLE = "updateavailable";
    public static final String LOCALFILENAME = "localfilename";
    /**
     * Lower case here but upper case in MapDownloadColumns; SQLite treats both spellings as the
     * same column name.
     */
    public static final String LATESTREVISION = "latestrevision";
    public static final String DIRTY = "dirty";

    public static final String GUID = "guid";

    /**
     * SOURCEKEY is stored under the column name "uniquetilecachekey", so raw SQL must use that
     * name, not the constant's. Column order here differs from the order of the constants, which
     * does not matter for inserts by name. SHORT and LONG get NUMERIC affinity and FLOAT gets
     * REAL. No column has a DEFAULT, so unset values read back as NULL.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + ATTRIBUTION + " TEXT, "
                    + AVERAGETILESIZE + " INTEGER, "
                    + CATEGORY + " TEXT, "
                    + ICON + " TEXT, "
                    + ISBASEMAP + " SHORT, "
                    + ISSUBSCRIPTION + " SHORT, "
                    + HIDDEN + " SHORT, "
                    + LEGENDURL + " TEXT, "
                    + LOCALFILENAME + " TEXT, "
                    + LONGDESCRIPTION + " TEXT, "
                    + MAXDOWNLOAD + " INTEGER, "
                    + MINZOOM + " SHORT, "
                    + MAXZOOM + " SHORT, "
                    + NELAT + " INTEGER, "
                    + NELON + " INTEGER, "
                    + NOTES + " TEXT, "
                    + OPACITY + " FLOAT, "
                    + PROJECTION + " TEXT, "
                    + REVERSEDYAXIS + " SHORT, "
                    + SELECTED + " SHORT, "
                    + SORTORDER + " SHORT, "
                    + SOURCECLASSNAME + " TEXT, "
                    + SWLAT + " INTEGER, "
                    + SWLON + " INTEGER, "
                    + TILEURL + " TEXT, "
                    + TITLE + " TEXT, "
                    + TIMECREATED + " LONG, "
                    + SOURCEKEY + " TEXT, "
                    + UPDATEAVAILABLE + " SHORT, "
                    + USERADDED + " SHORT, "
                    + WATERMARK + " TEXT, "
                    + GUID + " TEXT, "
                    + LATESTREVISION + " INTEGER, "
                    + DIRTY + " SHORT"
                    + ");";
}
