/*
 * Plugs downloaded maps into SavedItemSearchProvider. That class wraps the query in % signs, walks
 * the cursor and calls resultFromRow once for each matching row.
 */
package com.dalsatix.search

import android.database.Cursor
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.search.models.SearchResult
import com.dalsatix.search.models.SimpleSearchResultModel
import com.mapbox.geojson.Point
import javax.inject.Inject
import javax.inject.Singleton

/** Downloaded maps found by name; each result stands at the middle of the map's bounds. */
@Singleton
class MapSearchProvider @Inject constructor(
    private val mapsProviderUtils: MapsProviderUtils,
) : SavedItemSearchProvider() {
    override val providerName = "MapSearchProvider"

    /**
     * At most 1000 rows come back.
     */
    override fun queryByName(nameLike: String): Cursor? =
        mapsProviderUtils.getMapDownloadsCursor("name like ?", arrayOf(nameLike), null, 1000)

    override fun resultFromRow(cursor: Cursor): SearchResult {
        val map = MapDownload(cursor)
        // Averages the opposite corners. For example, swlon -106 and nelon -104 give -105, and
        // swlat 38 and nelat 40 give 39.
        val center = Point.fromLngLat((map.swlon + map.nelon) / 2, (map.swlat + map.nelat) / 2)
        return SimpleSearchResultModel(map.getGuid(), map.name, center, SearchResult.SearchResultType.Map, 0, "", map.getId())
    }
}
