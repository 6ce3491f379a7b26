package app.search2

import com.mapbox.geojson.Point

/**
 * subtitle is always empty here, and id is taken but not kept.
 */
open class SearchResult2(
    id: String,
    override val title: String,
    override val location: Point,
    override val resultType: ResultType,
    val timestamp: Long
) : SearchResult {
    override val subtitle = ""
}
