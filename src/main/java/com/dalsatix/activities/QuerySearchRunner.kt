/*
 * Builds search options from the query and location, awaits the repository search, then switches
 * to the loader's main dispatcher so the listener gets the first result, or null, on that
 * dispatcher.
 */
package com.dalsatix.activities

import android.location.Location
import com.dalsatix.activities.search.models.SearchOptionsModel
import kotlinx.coroutines.withContext

class QuerySearchRunner(
    private val loader: QuerySearchLoader,
    private val query: String,
    private val location: Location,
    private val listener: QuerySearchLoader.QuerySearchListener
) {

    suspend fun run() {
        val options: SearchOptionsModel = SearchOptionsModel.Builder()
            .setQuery(query)
            .setLocation(location)
            .build()
        val searchResults = loader.searchRepository.searchElementModels(options)
        withContext(loader.mainDispatcher) {
            FirstResultDelivery(listener, searchResults).deliver()
        }
    }
}
