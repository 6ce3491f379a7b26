/*
 * Adds an optional icon name to the simple search result model.
 */
package com.dalsatix.search.models

import com.mapbox.geojson.Point

/**
 * Always passes 0 as iconResId to the parent, whatever the caller supplies.
 */
class WaypointSearchResultModel(
    id: String,
    title: String,
    location: Point,
    resultType: SearchResult.SearchResultType,
    val iconName: String?,
    subtitle: String? = "",
    numericId: Long = 0,
) : SimpleSearchResultModel(id, title, location, resultType, 0, subtitle, numericId)
