package app.search2

import com.mapbox.geojson.Point

/**
 * Always typed ResultType.Waypoint, and description may be null.
 */
class WaypointResult(
    id: String,
    title: String,
    location: Point,
    val description: String?,
    timestamp: Long
) : SearchResult2(
    id,
    title,
    location,
    ResultType.Waypoint,
    timestamp
)
