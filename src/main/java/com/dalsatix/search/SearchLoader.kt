/*
 * Runs repository searches in the ViewModel's IO scope and hands the results to a listener on the
 * main dispatcher. Both methods do the same steps: fetch in the background, copy into a fresh
 * ArrayList, then switch dispatcher for the callback.
 */
package com.dalsatix.search

import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.di.MainDispatcher
import com.dalsatix.di.ViewModelIoCoroutineScope
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.search.repositories.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchLoader @Inject constructor(private val repository: SearchRepository,
                                       @ViewModelIoCoroutineScope private val scope: CoroutineScope,
                                       @MainDispatcher private val dispatcher: CoroutineDispatcher){
    interface SearchResultsListener {
        fun onResult(searchResults: ArrayList<ElementModel>)
    }

    /**
     * Returns the launched Job so the caller can cancel the search; if it is cancelled before the
     * results are delivered, withContext throws and onResult is never called.
     */
    fun runCategorySearch(searchOptionsModel: SearchOptionsModel,
                                  resultsListener: SearchResultsListener): Job = scope.launch{
        val searchResults: ArrayList<ElementModel> = ArrayList()
        searchResults.addAll(repository.searchElementModels(searchOptionsModel))
        // The listener is always invoked on the main dispatcher, never on the IO thread that
        // fetched the results.
        withContext(dispatcher) {
            resultsListener.onResult(searchResults)
        }
    }

    /**
     * Same flow as runCategorySearch, using discoverElementModels with discover options in place
     * of a category search.
     */
    fun runHikeSearch(discoverOptionsModel: DiscoverOptionsModel, resultsListener: SearchResultsListener): Job = scope.launch {
        val searchResults: ArrayList<ElementModel> = ArrayList()
        searchResults.addAll(repository.discoverElementModels(discoverOptionsModel))
        withContext(dispatcher) {
            resultsListener.onResult(searchResults)
        }
    }
}
