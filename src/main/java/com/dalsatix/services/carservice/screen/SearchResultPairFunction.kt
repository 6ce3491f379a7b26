/*
 * Combines a track-distance list and a search string, either possibly null, into one pair; a
 * single shared instance is kept in the companion.
 */
package com.dalsatix.services.carservice.screen

import com.dalsatix.services.carservice.TrackDistance

class SearchResultPairFunction :
    (List<TrackDistance>?, String?) -> Pair<List<TrackDistance>?, String?> {
    companion object {
        val instance = SearchResultPairFunction()
    }

    override fun invoke(
        searchList: List<TrackDistance>?,
        searchString: String?
    ) = Pair(searchList, searchString)
}
