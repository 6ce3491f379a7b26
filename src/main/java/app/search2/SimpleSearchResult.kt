/*
 * Implements the Java SearchResult interface by returning the title, location and result type
 * given to the constructor. The subtitle is always empty, and timestamp is exposed as a public
 * property.
 */
package app.search2

import com.dalsatix.search.models.SearchResult.SearchResultType
import com.mapbox.geojson.Point

open class SimpleSearchResult(
    id: String,
    title: String,
    location: Point,
    resultType: SearchResultType,
    val timestamp: Long
) : SearchResult {
    // SearchResult is a Java interface, so its getters are overridden as functions.
    private val titleValue = title
    private val locationValue = location
    private val resultTypeValue = resultType

    override fun getTitle(): String = titleValue
    override fun getLocation(): Point = locationValue
    override fun getResultType(): SearchResultType = resultTypeValue
    override fun getSubtitle(): String = ""
}
