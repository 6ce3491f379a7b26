/*
 * Turns a typed query into at most one coordinate search result without any network call. The
 * injected detector parses the text; its parsed label, when present, replaces the query as the
 * result's title. Each call takes a new id from the shared generator, which also serves as the
 * result's timestamp.
 */
package com.dalsatix.search

import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.elements.ElementType
import com.dalsatix.search.models.SearchResult
import com.dalsatix.search.models.SimpleSearchResultModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoordinateSearchProvider @Inject constructor(
    val coordinateDetector: CoordinateDetector,
) : SearchProvider {
    override val providerName: String = "Coordinate Provider"
    override val requiresNetwork: Boolean = false

    override fun getSearchResults(searchOptionsModel: SearchOptionsModel): List<SearchResult> {
        // A null or empty query returns an empty list; a query of only spaces passes the check and
        // is trimmed to an empty string.
        val originalQuery = searchOptionsModel.query?.ifEmpty { null }?.trim() ?: return emptyList()
        val point = coordinateDetector.parseCoordinate(originalQuery)
        // The label is read only after parsing; if the detector gives none, the trimmed query is
        // shown instead.
        val label = coordinateDetector.parsedLabel ?: originalQuery

        // An id is drawn on every call, even when no point is found, so a value of 5 yields the id
        // "coordinate5".
        val timestamp = SearchProvider.ID_GENERATOR.getAndIncrement()

        return point?.let {
            arrayListOf(
                SimpleSearchResultModel(
                    "coordinate${timestamp}",
                    label,
                    it,
                    SearchResult.SearchResultType.Coordinate,
                    ElementType.COORDINATE.iconResourceId,
                    null,
                    timestamp
                )
            )
        } ?: emptyList()
    }
}
