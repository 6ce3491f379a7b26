package app.mapmenu

import android.database.Cursor
import androidx.lifecycle.ViewModel
import app.subscription.SubscriptionManager
import com.amplitude.ampli.ampli
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapSourcesColumns
import content.CursorLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import loader.LoaderCallbacks

/**
 * Manages data loaded by cursor loaders for the map layers.
 */
class MapLayerViewModel
(
    private val app: MapApplication,
    private val mapSourceController: MapSourceManager,
    private val subscriptionController: SubscriptionManager,
) : ViewModel(), LoaderCallbacks<Cursor> {

    /**
     * A cursor with data from visible sources which the user has not selected.
     */
    private val _unselectedLayers: MutableStateFlow<Cursor?> = MutableStateFlow(null)
    // Holds the cursor the unselected loader delivered last. It is null before the first load and
    // after a reset.
    val unselectedLayers: StateFlow<Cursor?> = _unselectedLayers

    /**
     * A cursor with data from visible sources which the user has selected.
     */
    private val _selectedLayers: MutableStateFlow<Cursor?> = MutableStateFlow(null)
    val selectedLayers: StateFlow<Cursor?> = _selectedLayers

    /**
     * A cursor with data from all sources that are not hidden (selected and unselected).
     */
    private val _allLayers: MutableStateFlow<Cursor?> = MutableStateFlow(null)
    val allLayers: StateFlow<Cursor?> = _allLayers

    /**
     * Ui state which is set if user wants to make a layer visible, but he does not have a
     * subscription.
     */
    private val _premiumState: MutableStateFlow<UiState> = MutableStateFlow(UiState(false))
    val premiumState: StateFlow<UiState> = _premiumState

    // All three loaders query the same content URI and differ only in filter and sort. Any other
    // id throws IllegalArgumentException.
    override fun onCreateLoader(id: Int): CursorLoader {
        return when (id) {
            // Selected and unselected rows sort by sortorder descending, so the highest sortorder
            // comes first.
            LOADER_ID_SELECTED_LAYERS -> CursorLoader(
                app.getBaseContext(),
                MapSourcesColumns.CONTENT_URI,
                null,
                "selected = 1 AND hidden != 1",
                null,
                "sortorder DESC"
            )

            LOADER_ID_UNSELECTED_LAYERS -> CursorLoader(
                app.getBaseContext(),
                MapSourcesColumns.CONTENT_URI,
                null,
                "selected != 1 AND hidden != 1",
                null,
                "sortorder DESC"
            )

            // This list sorts by sortorder ascending, the reverse of the selected and unselected
            // lists.
            LOADER_ID_ALL_LAYERS -> CursorLoader(
                app.getBaseContext(),
                MapSourcesColumns.CONTENT_URI,
                null,
                "hidden != 1",
                null,
                "sortorder"
            )

            else -> throw IllegalArgumentException("Invalid loader id")
        }
    }

    // Clearing to null means observers stop reading a cursor the loader no longer holds.
    override fun onLoaderReset(loader: CursorLoader) {
        deliverCursor(loader.id, null)
    }

    override fun onLoadFinished(loader: CursorLoader, data: Cursor?) {
        deliverCursor(loader.id, data)
    }

    // Any id other than the three loader ids is ignored.
    fun deliverCursor(id: Int, data: Cursor?) {
        when (id) {
            LOADER_ID_SELECTED_LAYERS -> _selectedLayers.value = data
            LOADER_ID_UNSELECTED_LAYERS -> _unselectedLayers.value = data
            LOADER_ID_ALL_LAYERS -> _allLayers.value = data
        }
    }

    /**
     * Make a map source visible on the map (as an overlay layer). If the source needs a
     * subscription that is not active, instead update [premiumState] to reflect that subscription
     * state is missing.
     *
     * @param mapSource the map source to make visible.
     */
    suspend fun makeLayerVisible(mapSource: MapSource) {
        // Gaia Free users can't use subscription layers.
        if (mapSource.subscriptionDataset != "gaiafree" && !subscriptionController.isAndroidLegacy) {
            // On this path only premiumState changes. The source is not installed and no analytics
            // event is sent.
            _premiumState.update { current -> UiState(true) }
            return
        }
        // The analytics event is sent only after installSource returns. If the install throws, no
        // event is sent.
        mapSourceController.installSource(mapSource)

        ampli.makeMapLayerVisible(
            (mapSource.title ?: "Layer not found"),
            "main map",
            mapSource.uniqueTileCacheKey
        )
    }

    // deliverCursor routes cursors by these ids, so each must stay distinct.
    companion object {
        private const val LOADER_ID_SELECTED_LAYERS = 0
        private const val LOADER_ID_UNSELECTED_LAYERS = 1
        private const val LOADER_ID_ALL_LAYERS = 2
    }
}
