/*
 * Defines the sharedfolders table: its column names, the CREATE TABLE statement built from them,
 * and the content URI and MIME types under the shared provider authority.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

@SuppressWarnings("unused")
public class SharedFolderColumns implements BaseColumns {
    public static final String
            TABLE_NAME = "sharedfolders",
            FOLDERID = "folderid",
            ADMIN = "admin",
            ITEMSLASTSYNCED = "itemslastsynced",
            ITEMSLASTUPDATED = "itemslastupdated",
            OWNERUSER = "owneruser",
            OWNERORGANIZATION = "ownerorganization",
            WRITE = "write",
            GUID = "guid";

    /**
     * ADMIN and WRITE are declared SHORT, which gives them numeric affinity in SQLite. The two
     * sync times are TEXT, so SQL compares them as strings, not as numbers.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ADMIN + " SHORT, "
            + FOLDERID + " TEXT, "
            + GUID + " TEXT, "
            + ITEMSLASTSYNCED + " TEXT, "
            + ITEMSLASTUPDATED + " TEXT, "
            + OWNERORGANIZATION + " TEXT, "
            + OWNERUSER + " TEXT, "
            + WRITE + " SHORT);";

    public static final String DEFAULT_SORT_ORDER = _ID;
    public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/sharedfolders");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps." + TABLE_NAME;
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps." + TABLE_NAME;
}
