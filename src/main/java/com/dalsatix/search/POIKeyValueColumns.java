/*
 * Constants for the POI key-value provider: an authority made from the application's prefix plus a
 * fixed suffix, the kvs table with locId, key and value columns, its content URI, default sort and
 * MIME types.
 */
package com.dalsatix.search;

import android.net.Uri;
import android.provider.BaseColumns;

import com.dalsatix.MapApplication;

public interface POIKeyValueColumns extends BaseColumns {
    /**
     * Like the search authority, this is computed once when the interface loads, from
     * MapApplication's prefix.
     */
    public static final String AUTHORITY = MapApplication.getAuthorityPrefix() + "_poi";
    public static final String TABLE_NAME = "kvs";

    public static final String POI_ID = "locId";
    public static final String KEY = "key";
    public static final String VALUE = "value";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/"
            + TABLE_NAME);
    public static final String DEFAULT_SORT_ORDER = "_id";
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.poikeyvalues";
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.poikeyvalues";

}
