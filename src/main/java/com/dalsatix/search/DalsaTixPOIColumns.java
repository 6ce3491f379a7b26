/*
 * Names a points-of-interest table for a content provider and gives the SQL that creates it. The
 * authority is the application's prefix plus "_poi", and the content URI is built from that
 * authority and the table name. The interface extends BaseColumns, so _ID is the integer primary
 * key and the default sort order.
 */
package com.dalsatix.search;

import android.net.Uri;
import android.provider.BaseColumns;

import com.dalsatix.MapApplication;

/**
 * specifies columns for DB table.
 */
public interface DalsaTixPOIColumns extends BaseColumns {
    /**
     * Evaluated when the interface is first initialized, so MapApplication.getAuthorityPrefix()
     * must already be usable at that point.
     */
    String AUTHORITY = MapApplication.getAuthorityPrefix() + "_poi";
    
    String TABLE_NAME = "trailbehindpoi";
    
    Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    
    String CONTENT_TYPE      = "vnd.android.cursor.dir/vnd.gaiagps.trailbehindpoi";

    String CONTENT_ITEMTYPE  = "vnd.android.cursor.item/vnd.gaiagps.trailbehindpoi";
    
    /**
     * POI name
     * <P>Type: TEXT</P>
     */ 
    String NAME = "name";
    
    /**
     * POI latitude
     * <P>Type: FLOAT</P>
     */
    String LATITUDE = "latitude";
    
    /**
     * POI longitude
     * <P>Type: FLOAT</P>
     */
    String LONGITUDE = "longitude";

    /**
     * Default sort order for this table
     */
    String DEFAULT_SORT_ORDER = _ID;

    String ICON = "icon";
    String ZOOM = "zoom";
    String PAGES = "pages";
    String ADDRESS = "address";
    /**
     * The constant TYPE maps to the column "attribute". That column is separate from the
     * ATTRIBUTE_TYPE ("attribute_type") and TYPE_KEY ("type_key") columns.
     */
    String TYPE = "attribute";
    String TYPE_KEY = "type_key";
    String ATTRIBUTE_TYPE = "attribute_type";
    String ELEVATION = "elevation";

    /**
     * Under SQLite type-affinity rules, the FLOAT columns get REAL affinity, the TEXT columns get
     * TEXT affinity, and ZOOM's "SHORT" gets NUMERIC affinity.
     */
    String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY, "
            + LATITUDE + " FLOAT, "
            + LONGITUDE + " FLOAT, "
            + NAME + " TEXT, "
            + ICON + " TEXT, "
            + ZOOM + " SHORT, "
            + PAGES + " TEXT, "
            + ADDRESS + " TEXT, "
            + ATTRIBUTE_TYPE + " TEXT, "
            + ELEVATION + " FLOAT, "
            + TYPE_KEY + " TEXT, "
            + TYPE + " TEXT );";
}
