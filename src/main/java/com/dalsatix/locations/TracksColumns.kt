/*
 * Holds the content URI, MIME types, column names and SQL statements for the tracks table, so that
 * every user shares one definition. Each name constant is the literal SQLite column name, and
 * CREATE_TABLE interpolates them in a fixed order. CREATE_INDEXES adds a partial index over the
 * bounding-box columns of enabled tracks.
 */
package com.dalsatix.locations

import android.net.Uri
import android.provider.BaseColumns

/**
 * Various database and provider constants for tracks.
 */
interface TracksColumns : BaseColumns {
    companion object {
        /**
         * Built from the provider authority, so it changes whenever
         * LocationsProviderUtils.AUTHORITY does.
         */
        val CONTENT_URI: Uri = Uri.parse("content://${LocationsProviderUtils.AUTHORITY}/tracks")

        /**
         * The dir type describes a set of track rows and the item type below describes a single
         * row, following Android's cursor MIME convention.
         */
        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.track"
        const val CONTENT_ITEMTYPE = "vnd.android.cursor.item/vnd.gaiagps.track"
        /**
         * Reuses BaseColumns' _id name, which Android cursor adapters expect as the row key.
         */
        const val _ID = BaseColumns._ID
        /**
         * Sorts by row id, ascending by SQLite default.
         */
        const val DEFAULT_SORT_ORDER = _ID
        const val TABLE_NAME = "tracks"
        const val NAME = "name"
        /**
         * The constant name and the column name differ here: NOTES is stored in the description
         * column, and TYPE below in ttype.
         */
        const val NOTES = "description"
        const val ENABLED = "enabled"
        const val COLOR = "color"
        const val CATEGORY = "category"
        const val TYPE = "ttype"
        const val ROUTINGMODE = "routingmode"
        const val SOURCE = "source"
        const val SOURCEID = "sourceid"
        const val GUID = "guid"
        const val LASTPOINTSYNCED = "lastpointsynced"
        const val DIRTY = "dirty"

        const val STARTID = "startid"
        const val STOPID = "stopid"
        const val STARTTIME = "starttime"
        const val STOPTIME = "stoptime"
        const val NUMPOINTS = "numpoints"
        const val TOTALDISTANCE = "totaldistance"
        const val TOTALTIME = "totaltime"
        const val MOVINGTIME = "movingtime"
        /**
         * These four bounding-box columns are declared INTEGER and are the columns covered by
         * CREATE_INDEXES.
         */
        const val MINLAT = "minlat"
        const val MAXLAT = "maxlat"
        const val MINLON = "minlon"
        const val MAXLON = "maxlon"
        const val AVGSPEED = "avgspeed"
        const val AVGMOVINGSPEED = "avgmovingspeed"
        const val MAXSPEED = "maxspeed"
        const val MINELEVATION = "minelevation"
        const val MAXELEVATION = "maxelevation"
        const val ELEVATIONGAIN = "elevationgain"
        const val ELEVATIONLOSS = "elevationloss"
        const val MINGRADE = "mingrade"
        const val MAXGRADE = "maxgrade"
        const val STATSVERSION = "statsversion"

        const val WRITE = "write"
        const val IMPORTED = "imported"
        const val OWNER = "owner"
        const val ITEMPUBLIC = "itempublic"
        const val PRIVACY_ACCESS_LEVEL = "privacy_access_level"
        const val ACTIVITIES = "activities"
        /**
         * The trailing numbers give each column's position, matching cursor indices for a SELECT *
         * on this table, so inserting a column mid-list would shift every later index. Under
         * SQLite's type-name rules, SHORT gets NUMERIC affinity and FLOAT gets REAL affinity.
         */
        const val CREATE_TABLE =
            "CREATE TABLE $TABLE_NAME (" +
                    "$_ID INTEGER PRIMARY KEY AUTOINCREMENT, " + // 0
                    "$NAME TEXT, " + // 1
                    "$NOTES TEXT, " + // 2
                    "$ENABLED SHORT, " + // 3
                    "$COLOR TEXT, " + // 4
                    "$CATEGORY TEXT, " + // 5
                    "$TYPE TEXT, " + // 6
                    "$ROUTINGMODE TEXT, " + // 7
                    "$SOURCE TEXT, " + // 8
                    "$SOURCEID TEXT, " + // 9
                    "$GUID TEXT, " + // 10
                    "$LASTPOINTSYNCED INTEGER, " + // 11
                    "$DIRTY SHORT, " + // 12
                    "$STARTID INTEGER, " + // 13
                    "$STOPID INTEGER, " + // 14
                    "$STARTTIME INTEGER, " + // 15
                    "$STOPTIME INTEGER, " + // 16
                    "$NUMPOINTS INTEGER, " + // 17
                    "$TOTALDISTANCE FLOAT, " + // 18
                    "$TOTALTIME INTEGER, " + // 19
                    "$MOVINGTIME INTEGER, " + // 20
                    "$MINLAT INTEGER, " + // 21
                    "$MAXLAT INTEGER, " + // 22
                    "$MINLON INTEGER, " + // 23
                    "$MAXLON INTEGER, " + // 24
                    "$AVGSPEED FLOAT, " + // 25
                    "$AVGMOVINGSPEED FLOAT, " + // 26
                    "$MAXSPEED FLOAT, " + // 27
                    "$MINELEVATION FLOAT, " + // 28
                    "$MAXELEVATION FLOAT, " + // 29
                    "$ELEVATIONGAIN FLOAT, " + // 30
                    "$ELEVATIONLOSS FLOAT, " + // 31
                    "$MINGRADE FLOAT, " + // 32
                    "$MAXGRADE FLOAT, " + // 33
                    "$STATSVERSION FLOAT, " + // 34
                    "$WRITE SHORT, " + // 35
                    "$IMPORTED SHORT, " + // 36
                    "$OWNER SHORT, " + // 37
                    "$ITEMPUBLIC SHORT, " + // 38
                    "$PRIVACY_ACCESS_LEVEL TEXT, " + // 39
                    "$ACTIVITIES TEXT);" // 40
        /**
         * As a partial index, it covers only rows with enabled = 1, and SQLite uses it only for
         * queries whose WHERE clause implies that. Mixed-case names like maxLat still match the
         * lowercase columns because SQLite identifiers are case-insensitive. IF NOT EXISTS lets
         * the statement run again without error.
         */
        const val CREATE_INDEXES =
            "CREATE INDEX IF NOT EXISTS " +
                    "tracks_tilequery " +
                    "ON " +
                    TABLE_NAME +
                    "(" +
                    "maxLat, " +
                    "minLat, " +
                    "maxLon, " +
                    "minLon" +
                    ") " +
                    "WHERE $ENABLED == 1;"
    }
}
