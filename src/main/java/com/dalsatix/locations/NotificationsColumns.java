/*
 * Defines the notifications table: its content URI, its directory and single-item MIME types, its
 * column names and its CREATE TABLE statement. Rows sort by create_time by default.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

public interface NotificationsColumns extends BaseColumns
{
    public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/notifications");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.notifications";
    public static final String CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.notifications";

    public static final String DEFAULT_SORT_ORDER = "create_time";

    public static final String TABLE_NAME = "notifications";

    public static final String GUID = "guid";
    public static final String TYPE = "type";
    public static final String CREATE_TIME = "create_time";
    public static final String SNOOZE_TIME = "snooze_time";
    public static final String SNOOZE_DURATION = "snooze_duration";
    /**
     * related_id and related_type are both TEXT, so a related row is identified by a string value
     * paired with a type string; no foreign key constraint ties them to another table.
     */
    public static final String RELATED_ID = "related_id";
    public static final String RELATED_TYPE = "related_type";


    /**
     * The time and duration columns are INTEGER with no unit fixed here; _id uses AUTOINCREMENT,
     * so ids of removed rows are not reused.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                                              _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                              GUID + " TEXT, " +
                                              TYPE + " TEXT, " +
                                              CREATE_TIME + " INTEGER, " +
                                              SNOOZE_TIME + " INTEGER, " +
                                              SNOOZE_DURATION + " INTEGER, " +
                                              RELATED_ID + " TEXT, " +
                                              RELATED_TYPE + " TEXT);";
}
