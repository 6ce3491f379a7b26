/*
 * Implements SearchResult by storing the constructor values directly.
 */
package com.dalsatix.search.models

import com.mapbox.geojson.Point

open class SimpleSearchResultModel(
    override val id: String,
    override val title: String,
    override val location: Point,
    override val resultType: SearchResult.SearchResultType,
    override val iconResId: Int,
    subtitle: String? = "",
    override val numericId: Long = 0,
) : SearchResult {
    /**
     * A null subtitle becomes an empty string, so this property is never null.
     */
    override val subtitle: String = subtitle ?: ""
}
