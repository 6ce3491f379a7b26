/*
 * Searches locally stored waypoints whose name contains the query and turns the matching cursor
 * rows into WaypointResult items. locationsProviderUtils is lateinit and must be assigned before
 * search runs, or Kotlin throws UninitializedPropertyAccessException. A null or empty query
 * returns an empty list without touching the database.
 */
package app.search

import android.database.Cursor
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import app.search2.WaypointResult
import app.util3.DateFormats
import app.util3.GeometryUtils
import app.data.LocationsDao

class WaypointSearchProvider : SearchProvider {
    lateinit var locationsProviderUtils: LocationsDao

    override fun isRemote(): Boolean {
        return false
    }

    public override fun search(searchOptionsModel: SearchOptionsModel): List<WaypointResult> {
        val query = searchOptionsModel.query
        if (query == null || query.length == 0) {
            return emptyList<WaypointResult>()
        }

        // Wrapping the query in % makes LIKE match anywhere in the name, e.g. "camp" matches "Base
        // Camp"; the text is bound as an argument, not spliced into the SQL.
        val selectionArgs: Array<String?> = arrayOf<String?>("%" + query + "%")
        val cursor =
            this.locationsProviderUtils.queryTrackPoints(1000, "type != 1 AND name like ?", "_id", selectionArgs)
            ?: return emptyList<WaypointResult>()
        // use closes the cursor after the rows are read, even if building a result throws.
        return cursor.use {
            WaypointSearchProvider.cursorToWaypoints(it)
        }
    }

    companion object {
        @JvmStatic
        fun cursorToWaypoints(cursor: Cursor): ArrayList<WaypointResult> {
            // The capacity is only a hint, because rows without a guid are skipped and the list
            // can end up shorter than the cursor.
            val results = java.util.ArrayList<WaypointResult>(cursor.getCount())
            // moveToNext walks every row only if the cursor starts before its first row, as a
            // freshly queried cursor does.
            while (cursor.moveToNext()) {
                val waypoint = Waypoint(cursor)
                val remoteId = waypoint.guid
                if (remoteId == null) {
                    continue
                }
                var name = waypoint.name
                if (name == null) {
                    // An unnamed waypoint is labelled with the time of the waypoint.
                    name = (MapApplication.getInstance().getString(R.string.waypoint_short) + " "
                            + DateFormats.formatDateTime(waypoint.location.time))
                }
                val center: Point = GeometryUtils.toPoint(waypoint.location)
                val icon: String? = waypoint.icon.iconName
                // Both the remote guid and the local rowId are kept, so a result can be traced
                // back to either record.
                results.add(WaypointResult(remoteId, name, center, icon, waypoint.rowId))
            }
            return results
        }
    }
}
