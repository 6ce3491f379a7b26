/*
 * Constants for the composite map source layer table in the maps content provider: its name,
 * content URI under the provider authority, default sort, MIME types and its creation SQL.
 */
package com.dalsatix.maps;

import android.net.Uri;
import android.provider.BaseColumns;

public interface CompositeMapSourceLayerColumns extends BaseColumns {
    public static final String TABLE_NAME = "compositeSourceLayer";
    public static final Uri CONTENT_URI = Uri.parse("content://" + MapsProviderUtils.AUTHORITY
            + "/compositeSourceLayer");
    public static final String DEFAULT_SORT_ORDER = "_id";

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.compositeSourceLayer";
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.compositeSourceLayer";

    /**
     * Apart from the _ID column that BaseColumns names, this table has no columns either.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ");";

}
