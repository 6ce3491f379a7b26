package com.dalsatix.search

import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.search.models.SearchResult
import java.util.concurrent.atomic.AtomicLong

/**
 * Interface for searching a specific provider.
 */
interface SearchProvider {
    /**
     * Get search results based on the provided SearchOptionsModel.
     */
    fun getSearchResults(searchOptionsModel : SearchOptionsModel): List<SearchResult>

    /**
     * Name identifying this provider.
     */
    val providerName : String

    /**
     * Whether or not call(s) made by this provider require network to succeed.
     */
    val requiresNetwork : Boolean

    /**
     * One process-wide counter starting at 0. getAndIncrement is atomic, so providers on different
     * threads never hand out the same id.
     */
    companion object {
        /**
         * Source of unique numeric ids for search results.
         */
        val ID_GENERATOR = AtomicLong(0)
    }
}
