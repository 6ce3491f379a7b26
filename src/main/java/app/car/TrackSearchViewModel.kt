/*
 * Filters and sorts car search entries by the toggles and sort mode in a shared search state, then
 * publishes a short result list through LiveData. The lateinit fields must be set before
 * applyFilters runs, and applyFilters does nothing while updatePending is set.
 */
package app.car

import androidx.lifecycle.MutableLiveData
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.services.carservice.CarSearchSortMode
import com.dalsatix.services.carservice.CarSearchState
import com.dalsatix.services.carservice.SearchEntryType
import kotlinx.coroutines.CoroutineScope

class TrackSearchViewModel {
    lateinit var trackRepository: LocationsProviderUtils

    lateinit var filterRepository: CustomGpsProvider

    lateinit var searchState: CarSearchState

    lateinit var dispatcher: CoroutineScope

    /**
     * Volatile so that a flag set on one thread is seen by applyFilters on another; while it is
     * true, the last posted list stays unchanged.
     */
    @Volatile
    var updatePending = false

    private var allItems: List<RouteListItem>? = null
    private var visibleItems: List<RouteListItem>? = null
    private var sortedItems: List<RouteListItem>? = null

    var searchQuery: String = ""

    private var sourceTracks: List<RouteListItem> = emptyList()

    val mutableTracks: MutableLiveData<List<RouteListItem>> = MutableLiveData(sourceTracks)
    /**
     * This is the same object as mutableTracks, so observers of either one see every posted list.
     */
    val tracks: MutableLiveData<List<RouteListItem>> = mutableTracks

    /**
     * Entries are kept by their type toggle and then by a case-insensitive name match, and an
     * empty query keeps all of them; for example, the query "lake" keeps "Lake Loop".
     */
    fun applyFilters() {
        if (updatePending) {
            return
        }
        // The when must cover every SearchEntryType value, so a new type needs its own toggle here.
        val trackList =
            sourceTracks.filter { track ->
                when (track.type) {
                    SearchEntryType.TRACK -> searchState.includeTracks
                    SearchEntryType.ROUTE -> searchState.includeRoutes
                    SearchEntryType.WAYPOINT -> searchState.includeWaypoints
                }
            }.filter { trackMetadata ->
                searchQuery.isEmpty() ||
                    trackMetadata.name.contains(searchQuery, true)
            }
        val inOrder =
            if (searchState.reverseSortDirection) {
                when (searchState.sortMode) {
                    CarSearchSortMode.TITLE ->
                        trackList.sortedByDescending { it.name }
                    CarSearchSortMode.NEWEST ->
                        trackList.sortedBy { it.id }
                    CarSearchSortMode.DISTANCE ->
                        trackList.sortedByDescending { it.distance }
                    CarSearchSortMode.LENGTH ->
                        trackList.filter {
                            it.track?.getStats()?.averageMovingSpeed != null
                        }.sortedBy {
                            it.track?.getStats()?.averageMovingSpeed
                        }
                }
            } else {
                // By default titles sort A to Z, the highest id comes first, and the nearest entry
                // comes first; a reversed direction flips each of these.
                when (searchState.sortMode) {
                    CarSearchSortMode.TITLE ->
                        trackList.sortedBy { it.name }
                    CarSearchSortMode.NEWEST ->
                        trackList.sortedByDescending { it.id }
                    CarSearchSortMode.DISTANCE ->
                        trackList.sortedBy { it.distance }
                    // Entries whose track, stats or average moving speed is null are dropped, so
                    // this mode can return fewer entries than the filter kept.
                    CarSearchSortMode.LENGTH ->
                        trackList.filter {
                            it.track?.getStats()?.averageMovingSpeed != null
                        }.sortedByDescending {
                            it.track?.getStats()?.averageMovingSpeed
                        }
                }
            }
        // postValue hands the list to the main thread, so this can run on a background thread; at
        // most six entries are published, so ten matches yield six.
        this.mutableTracks.postValue(inOrder.take(6))
    }
}
