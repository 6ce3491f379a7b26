/*
 * Maps an integer kind to a fixed value, so each companion instance works as a zero-argument
 * supplier. invoke dispatches on kind: kinds 0 and 2 give four aggregate column expressions, 3
 * through 10 go to query for SQL text, 11 gives EXIF tag names, and any other kind goes to logger.
 */
package unnamed

import com.dalsatix.locations.Folder
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Report
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.SharedFolder
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

/**
 * Supplies column lists, SQL fragments, EXIF tag names or loggers, chosen by [kind].
 */
@Suppress("unused")
class DatabaseQueryFactory(@JvmField val kind: Int) : Function0<Any?> {

    /**
     * A constant is tied to its branch only by the number passed here, so changing a number
     * changes which branch of invoke, query or logger it reaches.
     */
    companion object {
        @JvmField val MIN_MAX_LONLAT_COLUMNS = DatabaseQueryFactory(0)
        @JvmField val FOLDER_LOGGER = DatabaseQueryFactory(1)
        @JvmField val EXTENT_COLUMNS = DatabaseQueryFactory(2)
        @JvmField val FOLDER_RELATED_QUERY = DatabaseQueryFactory(3)
        @JvmField val MAPS_JOIN_QUERY = DatabaseQueryFactory(4)
        @JvmField val SNOOZE_QUERY = DatabaseQueryFactory(5)
        @JvmField val TRACKS_JOIN_QUERY = DatabaseQueryFactory(6)
        @JvmField val TRACKS_OUTER_JOIN_QUERY = DatabaseQueryFactory(7)
        @JvmField val WAYPOINTS_OUTER_JOIN_QUERY = DatabaseQueryFactory(8)
        @JvmField val WAYPOINTS_JOIN_QUERY = DatabaseQueryFactory(9)
        @JvmField val FOLDER_FILTER_QUERY = DatabaseQueryFactory(10)
        @JvmField val EXIF_TAGS= DatabaseQueryFactory(11)
        @JvmField val PHOTO_LOGGER = DatabaseQueryFactory(12)
        @JvmField val REPORT_LOGGER = DatabaseQueryFactory(13)
        @JvmField val SAVED_ITEM_LOGGER = DatabaseQueryFactory(14)
        @JvmField val SHARED_FOLDER_LOGGER = DatabaseQueryFactory(15)
        @JvmField val TRACK_LOGGER = DatabaseQueryFactory(16)
        @JvmField val WAYPOINT_LOGGER = DatabaseQueryFactory(17)
    }

    override fun invoke(): Any? {
        return when(kind) {
            // The column order is min longitude, max latitude, max longitude, min latitude, which
            // gives the west, north, east and south bounds.
            0 -> arrayOf( "min(minlon)", "max(maxlat)", "max(maxlon)", "min(minlat)" )
            2 -> arrayOf( "min(longitude)", "max(latitude)", "max(longitude)", "min(latitude)" )
            // query handles exactly kinds 3 to 10, and kind 10 lands in its else branch.
            3,4,5,6,7,8,9,10 -> query()
            // This kind returns a mutable ArrayList, while kinds 0 and 2 return arrays.
            11 -> arrayListOf(
                "thumbnail:ResolutionUnit",
                "thumbnail:XResolution",
                "thumbnail:YResolution",
                "XResolution",
                "YResolution",
                "DateTimeDigitized",
                "ExifImageWidth",
                "ExifImageLength",
                "thumbnail:ResolutionUnit",
                "Compression",
                "ResolutionUnit" )
            else -> logger()
        }
    }

    /**
     * Called directly with a kind outside 3 to 10, it returns the folder filter fragment, which
     * ends in AND, so the caller must append a further condition.
     */
    fun query(): String =
        when(kind){
            9 -> "waypoints w " +
                    "INNER JOIN folders_related r" +
                    " ON w.guid = r.guid"
            // The newlines and indentation in kinds 8 and 7 are only whitespace inside the SQL.
            8 -> "\n        waypoints w " +
                    "LEFT OUTER JOIN folders_related r ON" +
                    "\n        w.guid = r.guid" +
                    " AND (" +
                    "\n        r.type = 2 OR" +
                    "\n        r.type = 4) "
            7 -> "\n        tracks v " +
                    "LEFT OUTER JOIN folders_related r ON" +
                    "\n        v.guid = r.guid AND " +
                    "\n        (r.type = 1)" +
                    "\n      "
            6 -> "tracks t" +
                    " INNER JOIN folders_related r" +
                    " ON t.guid = r.guid"
            // Keeps rows never snoozed, or rows whose snooze_time plus snooze_duration is before
            // now in Unix seconds; for example, 1000 + 600 < 1700 passes.
            5 -> "snooze_time IS NULL OR snooze_time + snooze_duration < cast(strftime('%s', 'now') as int)"
            4 -> "maps maps LEFT JOIN maps layeredmaps ON maps.layeredmap = layeredmaps.guid"
            // Two positional ? arguments must be bound, type first and then guid.
            3 -> "_id IN (SELECT _id FROM folders_related WHERE type = ? AND guid = ?)"
            else -> "\n        (r.folder_id IS NULL OR r.folder_id IN (" +
                                    "\n        SELECT _id FROM folders WHERE enabled = 1" +
                                    "\n        ) )" +
                    " AND w.type <> 1 AND "
        }


    /**
     * Kinds 1 and 12 to 16 get their own class loggers, and any other kind, including 17, falls to
     * the Waypoint logger.
     */
    fun logger(): Logger =
        when(kind) {
            16 -> LogUtil.getLogger(Track::class.java)
            15 -> LogUtil.getLogger(SharedFolder::class.java)
            14 -> LogUtil.getLogger(SavedItem::class.java)
            13 -> LogUtil.getLogger(Report::class.java)
            12 -> LogUtil.getLogger(Photo::class.java)
            1 -> LogUtil.getLogger(Folder::class.java)
            else -> LogUtil.getLogger(Waypoint::class.java)
        }

}
