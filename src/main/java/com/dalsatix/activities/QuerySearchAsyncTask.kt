/*
 * Runs one text search off the main thread and reports the first hit to a listener. Callers set
 * querySearchListener and then call submitSearch, which stores the query and location for
 * doInBackground to read and hands the task to the network executor. onPostExecute then calls
 * either onResult or onNoResult.
 */
package com.dalsatix.activities

import android.location.Location
import android.os.AsyncTask

import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.elements.ElementType
import com.dalsatix.search.SearchResult
import com.dalsatix.search.repositories.SearchRepository
import com.dalsatix.threading.ThreadPoolExecutors

import javax.inject.Inject

class QuerySearchAsyncTask @Inject constructor() : AsyncTask<Void?, Void?, SearchResult?>() {
    var searchQuery: String? = null
    var searchLocation: Location? = null
    var querySearchListener: QuerySearchListener? = null

    @Inject
    lateinit var searchRepository: SearchRepository

    @Inject
    lateinit var threadPoolExecutors: ThreadPoolExecutors

    fun submitSearch(query: String?, location: Location?) {
        // Null and empty queries are both rejected here, before any field changes or any work is
        // queued.
        if (query.isNullOrEmpty()) {
            throw IllegalArgumentException("Invalid search query.")
        }
        searchQuery = query
        searchLocation = location
        threadPoolExecutors.submitNetwork(this)
    }

    override fun doInBackground(vararg params: Void?): SearchResult? {
        // Restricts the search to the OTHER element type; firstOrNull turns an empty result list
        // into null.
        return searchRepository.searchSearchResults(
            SearchOptionsModel.Builder().setElementTypes(ElementType.createSet(ElementType.OTHER))
                .setLocation(searchLocation).setQuery(searchQuery).build()
        ).firstOrNull()
    }

    override fun onPostExecute(searchResult: SearchResult?) {
        // With no listener set, the result is dropped silently.
        querySearchListener?.apply {
            if (searchResult != null) {
                onResult(searchResult)
            } else {
                onNoResult()
            }
        }
    }

    interface QuerySearchListener {
        fun onResult(searchResult: SearchResult?)
        fun onNoResult()
    }

}
