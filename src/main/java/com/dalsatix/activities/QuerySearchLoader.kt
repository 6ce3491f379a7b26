/*
 * Runs a text search off the main thread and hands back only the top match. runSearch launches on
 * the IO scope, asks the repository with online search allowed and then switches to mainDispatcher
 * to call the listener.
 */
package com.dalsatix.activities

import android.location.Location
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.search.repositories.SearchRepository
import com.dalsatix.search.repositories.searchActivitiesUnified
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuerySearchLoader @Inject constructor(
    val searchRepository: SearchRepository,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher internal val ioDispatcher: CoroutineDispatcher
){
    /**
     * Created on first use and bound to ioDispatcher, so the repository search runs there.
     */
    private val scope by lazy { CoroutineScope(ioDispatcher) }

    /**
     * onResult receives null when the search returns no results.
     */
    interface QuerySearchListener {
        fun onResult(searchResult: ElementModel?)
    }

    fun runSearch(
        query: String,
        location: Location?,
        queryListener: QuerySearchListener
    ) {
        scope.launch {
            // The location is passed only when one is known; otherwise the search runs without it.
            val searchResults = if (location != null) {
                searchRepository.searchActivitiesUnified(
                    query = query,
                    location = location,
                    onlineSearchAllowed = true
                )
            } else {
                searchRepository.searchActivitiesUnified(
                    query = query,
                    onlineSearchAllowed = true
                )
            }

            // The listener is always called on mainDispatcher, with the first result or null.
            withContext( mainDispatcher ) {
                queryListener.onResult(searchResults.firstOrNull())
            }
        }
    }
}
