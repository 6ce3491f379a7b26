/*
 * Holds the car search entries and turns them into the short visible list shown to the user. load
 * starts a single background run of SearchResultsLoader on the IO scope, and loadResults runs
 * SearchLoadCoroutine on Dispatchers.IO; both receive this loader. combineResults merges the
 * per-type result lists. updateResults filters allEntries by the searchState toggles and the
 * query, sorts by the chosen mode and direction, keeps the first six and posts them to
 * searchResults.
 */
package com.dalsatix.services.carservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.services.di.CarAppServiceScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SearchLoadCoroutine
import unnamed.SearchResultsLoader

@CarAppServiceScope
class SearchLoader @Inject constructor() {

    /**
     * Input to updateResults; the filtering and sorting build new lists and never modify it.
     */
    var allEntries: List<SearchEntry> = emptyList()

    @Inject
    lateinit var searchState: CarSearchState

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    @Inject
    @AppIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope

    @Inject
    lateinit var customGpsProvider: CustomGpsProvider

    @Volatile
    var loadStarted: Boolean = false

    /**
     * An empty query matches every entry; any other value is matched as a case-insensitive
     * substring of the name.
     */
    var searchQuery: String = ""

    /**
     * Null means no results of that kind yet; combineResults treats null as empty.
     */
    var routeResults: List<SearchEntry>? = null
    var trackResults: List<SearchEntry>? = null
    var waypointResults: List<SearchEntry>? = null

    private val searchResultsData: MutableLiveData<List<SearchEntry>> = MutableLiveData(emptyList())
    val searchResults: LiveData<List<SearchEntry>> = searchResultsData

    /**
     * Order is routes, then tracks, then waypoints; for example, 2 routes, null tracks and 1
     * waypoint give 3 entries.
     */
    internal fun combineResults(): List<SearchEntry> {
        val results = ArrayList<SearchEntry>()
        results.addAll(routeResults ?: emptyList())
        results.addAll(trackResults ?: emptyList())
        results.addAll(waypointResults ?: emptyList())
        return results
    }

    /**
     * Checked before it is set, so repeated calls after the first do nothing.
     */
    fun load() {
        if (loadStarted) {
            return
        }

        loadStarted = true

        ioCoroutineScope.launch {
            SearchResultsLoader(this@SearchLoader).run()
        }
    }

    /**
     * Suspends the caller until SearchLoadCoroutine returns on the IO dispatcher.
     */
    suspend fun loadResults() {
        withContext(Dispatchers.IO) {
            SearchLoadCoroutine(this@SearchLoader)
        }
    }

    /**
     * Re-runs the full filter and sort, because a toggle or sort change needs the same pipeline as
     * a query change.
     */
    fun updateFiltering() {
        updateResults()
    }

    fun updateResults() {

        // Nothing in this class clears loadStarted, so updates resume only if other code resets
        // it.
        if (loadStarted) {
            // results are not updated while a load is in progress
            return
        }

        // Each type is kept only while its include toggle in searchState is on.
        val visibleResults = allEntries.filter {
            when(it.type) {
                SearchEntryType.WAYPOINT -> searchState.includeWaypoints
                SearchEntryType.ROUTE -> searchState.includeRoutes
                SearchEntryType.TRACK -> searchState.includeTracks
            }
        }.filter {
            if (searchQuery.isEmpty()) {
                true
            } else {
                it.name.contains(searchQuery, true)
            }
        }.let {
            // sortedWith is stable, so entries that compare equal keep their order from
            // allEntries.
            if (!searchState.reverseSortDirection) {
                when (searchState.sortMode) {
                    CarSearchSortMode.DISTANCE -> it.sortedWith { a, b ->
                        compareValues(a.distance, b.distance)
                    }

                    // Entries without a total distance, including every waypoint, are dropped
                    // here, so LENGTH can show fewer entries than other modes.
                    CarSearchSortMode.LENGTH -> it.filter {
                        it.track?.statistics?.totalDistance != null
                    }.sortedWith { a, b ->
                        compareValues(
                            a.track?.statistics?.totalDistance,
                            b.track?.statistics?.totalDistance
                        )
                    }

                    // b is compared before a, so larger dateCreated values come first; the reverse
                    // branch below swaps them to list the oldest first.
                    CarSearchSortMode.NEWEST -> it.sortedWith { a, b ->
                        compareValues(b.dateCreated, a.dateCreated)
                    }

                    // Case-insensitive, so "alpha" and "Alpha" sort together.
                    CarSearchSortMode.TITLE -> it.sortedWith { a, b ->
                        String.CASE_INSENSITIVE_ORDER.compare(a.name, b.name)
                    }
                }
            } else {
                when (searchState.sortMode) {
                    CarSearchSortMode.DISTANCE -> it.sortedWith { a, b ->
                        compareValues(b.distance, a.distance)
                    }

                    CarSearchSortMode.LENGTH -> it.filter {
                        it.track?.statistics?.totalDistance != null
                    }.sortedWith { a, b ->
                        compareValues(
                            b.track?.statistics?.totalDistance,
                            a.track?.statistics?.totalDistance
                        )
                    }

                    CarSearchSortMode.NEWEST -> it.sortedWith { a, b ->
                        compareValues(a.dateCreated, b.dateCreated)
                    }

                    CarSearchSortMode.TITLE -> it.sortedWith { a, b ->
                        String.CASE_INSENSITIVE_ORDER.compare(b.name, a.name)
                    }
                }
            }
        }.take(6)

        // postValue works from any thread; observers get only the latest value if several are
        // posted before the main thread runs.
        searchResultsData.postValue(visibleResults)
    }

    /**
     * The query is stored first so that updateResults filters with the new text.
     */
    fun updateSearchQuery(searchString: String) {
        searchQuery = searchString
        updateResults()
    }

}
