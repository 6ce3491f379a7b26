/*
 * Constants for the full-text POI search provider: an authority made from the application's prefix
 * plus a fixed suffix, the locationnames table with its id and name columns, its content URI,
 * default sort and MIME types.
 */
package com.dalsatix.search;

import android.net.Uri;
import android.provider.BaseColumns;

import com.dalsatix.MapApplication;

public interface FulltextSearchResultColumns extends BaseColumns {
    /**
     * This is resolved when the interface is first loaded, so MapApplication must be able to
     * supply the prefix by then.
     */
    public static final String AUTHORITY = MapApplication.getAuthorityPrefix() + "_ftspoi";
    public static final String TABLE_NAME = "locationnames";

    public static final String POI_ID = "id";
    public static final String NAME = "name";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/"
            + TABLE_NAME);
    public static final String DEFAULT_SORT_ORDER = "_id";
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.fulltextsearchpoi";
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.fulltextsearchpoi";

}
