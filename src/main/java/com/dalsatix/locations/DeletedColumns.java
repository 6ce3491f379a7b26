/*
 * Defines the content URI, MIME types, column names and CREATE TABLE statement for the deletes
 * table, which stores one GUID and object type per row plus a permanent flag.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

public class DeletedColumns implements BaseColumns
{
    public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/deletes");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.delete";
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.delete";
    
    public static final String DEFAULT_SORT_ORDER = "_id";

    public static final String TABLE_NAME = "deletes";
    
    public static final String GUID = "guid";
    public static final String OBJECTTYPE = "objectype";
    public static final String PERMANENT = "permanent";
    
    /**
     * The permanent column is declared as short, which SQLite gives NUMERIC affinity; _id uses
     * AUTOINCREMENT, so ids of removed rows are never handed out again.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                                              _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                              OBJECTTYPE + " TEXT, " +
                                              GUID + " TEXT, " +
                                              PERMANENT + " short );";

}
