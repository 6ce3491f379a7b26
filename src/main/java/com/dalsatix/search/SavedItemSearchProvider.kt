package com.dalsatix.search

import android.database.Cursor
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.search.models.SearchResult

/**
 * Finds saved items whose name holds the query, as WaypointSearchProvider does for waypoints: the
 * query is bound as an argument between two %, so "lake" matches "Big lake camp". The subclasses
 * name the rows and turn each into a result; a row without a place on the map is left out.
 */
abstract class SavedItemSearchProvider : SearchProvider {
    override val requiresNetwork: Boolean
        get() = false

    abstract fun queryByName(nameLike: String): Cursor?

    abstract fun resultFromRow(cursor: Cursor): SearchResult?

    override fun getSearchResults(searchOptionsModel: SearchOptionsModel): List<SearchResult> {
        val query = searchOptionsModel.query
        if (query.isNullOrEmpty()) return emptyList()
        return queryByName("%$query%")?.use { c ->
            val results = ArrayList<SearchResult>(c.count)
            while (c.moveToNext()) {
                resultFromRow(c)?.let { results.add(it) }
            }
            results
        } ?: emptyList()
    }
}
