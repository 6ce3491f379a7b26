package app.search2

import com.dalsatix.search.models.SearchResult.SearchResultType
import com.mapbox.geojson.Point

/**
 * Always typed SearchResultType.Waypoint, and description may be null.
 */
class WaypointResult(
    id: String,
    title: String,
    location: Point,
    val description: String?,
    timestamp: Long
) : SimpleSearchResult(
    id,
    title,
    location,
    SearchResultType.Waypoint,
    timestamp
)
