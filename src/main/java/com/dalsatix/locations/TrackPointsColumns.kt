package com.dalsatix.locations

import android.net.Uri
import android.provider.BaseColumns

interface TrackPointsColumns : BaseColumns {
    companion object {
        /**
         * TABLE_NAME is a const declared below. The statements further down read the column
         * constants, which are therefore declared before them.
         */
        val CONTENT_URI: Uri = Uri.parse("content://${LocationsProviderUtils.AUTHORITY}/$TABLE_NAME")

        const val _ID = "_id"

        /*
       * The default sort order for this table
	   */
        const val DEFAULT_SORT_ORDER = _ID

        const val TABLE_NAME = "trackpoints"

        /*
	   * Table columns. Constants for the
	   * names of each column
	   */
        const val TIME = "time"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        /**
         * The Kotlin name is ALTITUDE, but the stored column is "elevation".
         */
        const val ALTITUDE = "elevation"
        const val ACCURACY = "accuracy"

        /*
	   * Foreign key columns
	   */
        const val TRACKID = "trackid"

        /**
         * The sensor BLOB column has no name constant and is not filled by COMPILED_INSERT.
         */
        const val CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            TRACKID + " INTEGER, " +
            LONGITUDE + " INTEGER, " +
            LATITUDE + " INTEGER, " +
            TIME + " INTEGER, " +
            ALTITUDE + " FLOAT, " +
            ACCURACY + " FLOAT, " +
            "sensor BLOB" +
            ");"

        /**
         * Binding order is trackid, latitude, longitude, time, elevation, accuracy. Latitude comes
         * before longitude here, unlike in CREATE_TABLE.
         */
        const val COMPILED_INSERT = "INSERT INTO " + TABLE_NAME + " (" +
            TRACKID + ", " +
            LATITUDE + ", " +
            LONGITUDE + ", " +
            TIME + ", " +
            ALTITUDE + ", " +
            ACCURACY + ") " +
            "VALUES (?, ?, ?, ?, ?, ?);"

        /**
         * The trackid index serves per-track lookups. IF NOT EXISTS lets this statement be rerun
         * without error.
         */
        const val CREATE_INDEXES = "CREATE INDEX IF NOT EXISTS trackpoint_" + TRACKID +
            " ON " + TABLE_NAME + "(" + TRACKID + ");"

        const val CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.google.trackpoint"

        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.google.trackpoint"
    }
}
