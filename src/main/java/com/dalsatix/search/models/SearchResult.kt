/*
 * Declares what a search hit exposes: string and numeric IDs, a map point, display text, an icon
 * resource and one of seven result kinds, plus two region-type string keys.
 */
package com.dalsatix.search.models

import com.mapbox.geojson.Point

interface SearchResult {
    enum class SearchResultType { Osm, KnownRoute, Coordinate, Geocode, Waypoint, Track, Map }

    val id: String
    val numericId: Long
    val location: Point
    val title: String
    val subtitle: String
    val resultType: SearchResultType
    val iconResId: Int

    companion object {
        const val KNOWN_ROUTE_REGION_TYPE = "known_route"
        const val GEOCODE_REGION_TYPE = "geocode"
    }
}
