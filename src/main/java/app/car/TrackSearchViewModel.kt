package app.car

import androidx.lifecycle.MutableLiveData
import app.compass.CustomGpsProvider
import app.data.LocationsDao
import coroutines.CoroutineScope

/**
 * searchState must be assigned before applyFilters runs, or the lateinit access throws.
 */
class TrackSearchViewModel {
    lateinit var trackRepository: LocationsDao

    lateinit var filterRepository: CustomGpsProvider

    lateinit var searchState: CarSearchState

    lateinit var dispatcher: CoroutineScope

    @Volatile
    var updatePending = false

    private var allItems: List<RouteListItem>? = null
    private var visibleItems: List<RouteListItem>? = null
    private var sortedItems: List<RouteListItem>? = null

    var searchQuery: String = ""

    private var sourceTracks: List<RouteListItem> = emptyList()

    /**
     * tracks is the same instance as mutableTracks, and it starts out holding the empty
     * sourceTracks list.
     */
    val mutableTracks: MutableLiveData<List<RouteListItem>> = MutableLiveData(sourceTracks)
    val tracks: MutableLiveData<List<RouteListItem>> = mutableTracks

    /**
     * Does nothing while updatePending is true. Otherwise it filters by the source toggles and the
     * name query, sorts according to searchState, and posts the result.
     */
    fun applyFilters() {
        if (updatePending) {
            return
        }
        // The when must cover every RouteSource value, so a new source needs its own toggle here.
        val trackList =
            sourceTracks.filter { track ->
                when (track.type) {
                    CarManager.RouteSource.TRACKS -> searchState.showTracks
                    CarManager.RouteSource.ROUTES -> searchState.showRoutes
                    CarManager.RouteSource.STARRED -> searchState.showStarred
                }
            }.filter { trackMetadata ->
                searchQuery.isEmpty() ||
                    trackMetadata.name.contains(searchQuery, true)
            }
        val inOrder =
            if (searchState.ascending) {
                when (searchState.sortBy) {
                    CarSearchState.SortBy.NAME ->
                        trackList.sortedByDescending { it.name }
                    CarSearchState.SortBy.DATE ->
                        trackList.sortedBy { it.id }
                    CarSearchState.SortBy.DISTANCE -> {
                        String.CASE_INSENSITIVE_ORDER
                        trackList.sortedBy { it.id }
                    }
                    // Tracks with no average moving speed are dropped, so a speed sort can show
                    // fewer tracks than the filters kept.
                    CarSearchState.SortBy.SPEED ->
                        trackList.filter {
                            it.track?.getStats()?.avgMovingSpeed != null
                        }.sortedBy {
                            it.track?.getStats()?.avgMovingSpeed
                        }
                }
            } else {
                when (searchState.sortBy) {
                    CarSearchState.SortBy.NAME ->
                        trackList.sortedBy { it.name }
                    CarSearchState.SortBy.DATE ->
                        trackList.sortedByDescending { it.id }
                    CarSearchState.SortBy.DISTANCE -> {
                        String.CASE_INSENSITIVE_ORDER
                        trackList.sortedByDescending { it.id }
                    }
                    CarSearchState.SortBy.SPEED ->
                        trackList.filter {
                            it.track?.getStats()?.avgMovingSpeed != null
                        }.sortedByDescending {
                            it.track?.getStats()?.avgMovingSpeed
                        }
                }
            }
        // Only the first six are posted. For example, ten matches show six. postValue delivers on
        // the main thread, and of several posts before delivery only the last is seen.
        this.mutableTracks.postValue(inOrder.take(6))
    }
}
