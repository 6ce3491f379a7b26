/*
 * Searches stored waypoints by name in the local locations provider, so it needs no network.
 * getSearchResults builds a substring LIKE pattern and queries a cursor. resultsFromCursor then
 * maps each row to a WaypointSearchResultModel. A null or empty query, or a null cursor, gives an
 * empty list.
 */
package com.dalsatix.search

import android.database.Cursor
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Waypoint
import com.dalsatix.search.models.SearchResult
import com.dalsatix.search.models.WaypointSearchResultModel
import com.dalsatix.util.GeometryUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WaypointSearchProvider @Inject constructor() : SearchProvider {
    @Inject lateinit var locationsProviderUtils: LocationsProviderUtils
    override val providerName = "WaypointSearchProvider"
    override val requiresNetwork: Boolean
        get() = false

    override fun getSearchResults(searchOptionsModel: SearchOptionsModel): List<SearchResult> {
        val queryValid = !searchOptionsModel.query.isNullOrEmpty()
        return if (queryValid) {
            // Wrapping the query in % makes LIKE match it anywhere in the name; for example "lake"
            // becomes "%lake%". The pattern is passed as a bound argument instead of being spliced
            // into the SQL.
            val searchTokens = "%" + searchOptionsModel.query + "%"
            val cursor = locationsProviderUtils.getWaypointsCursor(
                    "type != 1 AND name like ?", 1000, arrayOf(searchTokens))
            // use closes the cursor even if mapping throws.
            cursor?.use { c -> resultsFromCursor(c) } ?: emptyList()
        } else {
            emptyList()
        }
    }

    companion object {
        /**
         * Reads from the cursor's current position to its end, so a cursor already moved past its
         * first row yields fewer results. Rows whose waypoint has a null guid are skipped, and a
         * null name falls back to Waypoint.getDefaultName().
         */
        fun resultsFromCursor(cursor: Cursor): ArrayList<SearchResult> {
            // Capacity is the row count, which is an upper bound on the results since rows without
            // a guid are dropped.
            val output: ArrayList<SearchResult> = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                Waypoint(cursor).let { waypoint ->
                    waypoint.guid?.let { guid ->
                        val result: SearchResult = WaypointSearchResultModel(
                                guid,
                                waypoint.name ?: Waypoint.getDefaultName(),
                                GeometryUtil.pointFromLocation(waypoint.location),
                                SearchResult.SearchResultType.Waypoint,
                                waypoint.icon.iconName,
                                null,
                                waypoint.id.toLong()
                        )
                        output.add(result)
                    }
                }
            }
            return output
        }
    }
}
