/*
 * Backs a map-layer menu: three cursor loaders query the map-source content provider for visible,
 * available and base layers, and each result is published as a state flow the UI collects. Loader
 * ids 0, 1 and 2 stand for visible, available and base layers in creation, delivery and reset
 * alike. setupLoaders must be called with a LoaderManager before any cursor arrives, and this view
 * model is registered as the callbacks. Choosing a base layer updates the source controller and
 * records an analytics event, while the UI state only tracks a freemium-alert flag.
 */
package com.dalsatix.activities.mapmenu

import android.database.Cursor
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceColumns
import com.dalsatix.maps.MapSourceController

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import unnamed.LayerSelected

@HiltViewModel
class NewMapMenuViewModel @Inject constructor(
    private val analyticsController: AnalyticsController,
    private val app: MapApplication,
    private val mapSourceController: MapSourceController,
) : ViewModel(),
    LoaderManager.LoaderCallbacks<Cursor> {

    // Layers
    private val mutableAvailableLayers = MutableStateFlow<Cursor?>(null)
    /**
     * Null until loader 1 delivers and again after it resets; the CursorLoader closes a previous
     * cursor when it delivers a new one or resets.
     */
    val availableLayersCursor: StateFlow<Cursor?> = mutableAvailableLayers
    private val mutableVisibleLayers = MutableStateFlow<Cursor?>(null)
    val visibleLayersCursor: StateFlow<Cursor?> = mutableVisibleLayers
    private val mutableBaseLayers = MutableStateFlow<Cursor?>(null)
    val baseLayersCursor: StateFlow<Cursor?> = mutableBaseLayers

    // Ui state
    data class UiState(
        var showFreemiumAlert: Boolean = false
    )
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    // Base layer
    fun baseLayerSelected(source: MapSource) {
        // The selection is stored first, and the analytics event is still sent when the title is
        // missing.
        mapSourceController.setSelectedMapSource(source)

        // A null title is reported under a fixed placeholder name, and the second LayerSelected
        // argument is always 0 here.
        val mapName = source.title ?: "Layer not found"
        analyticsController.track(LayerSelected(mapName, 0))
    }

    /**
     * Clears the flag with copy so a new UiState is emitted; a StateFlow drops values equal to its
     * current one, so repeated calls emit nothing.
     */
    fun freemiumAlertShown() = mutableUiState.update { currentState ->
        currentState.copy(showFreemiumAlert = false)
    }

    /**
     * All three queries read the same content URI and differ only in selection and order: id 0
     * takes selected, non-hidden sources, id 1 takes unselected, non-hidden ones, and id 2 takes
     * every non-hidden source sorted ascending, while ids 0 and 1 sort descending. Any other id
     * throws.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> =
        when (id) {
            0 ->
                // visible layers
                CursorLoader(
                    app.baseContext,
                    MapSourceColumns.CONTENT_URI,
                    null,
                    "selected = 1 AND hidden != 1",
                    null,
                    "sortorder DESC"
                )
            1 ->
                // available layers
                CursorLoader(
                    app.baseContext,
                    MapSourceColumns.CONTENT_URI,
                    null,
                    "selected != 1 AND hidden != 1",
                    null,
                    "sortorder DESC"
                )
            2 ->
                // base layers
                CursorLoader(
                    app.baseContext,
                    MapSourceColumns.CONTENT_URI,
                    null,
                    "hidden != 1",
                    null,
                    "sortorder"
                )
            else -> throw IllegalArgumentException("Invalid loader id")
        }

    /**
     * Routes the cursor to the flow for the loader's id; unknown ids are ignored here, although
     * onCreateLoader throws for them.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        when (loader.id) {
            0 -> mutableVisibleLayers.value = data
            1 -> mutableAvailableLayers.value = data
            2-> mutableBaseLayers.value = data
        }
    }

    /**
     * Clears the matching flow so collectors stop holding a cursor the loader is about to close.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        when (loader.id) {
            0 -> mutableVisibleLayers.value = null
            1 -> mutableAvailableLayers.value = null
            2 -> mutableBaseLayers.value = null
        }
    }

    /**
     * initLoader reuses a running loader with the same id, for example after a configuration
     * change, and only calls onCreateLoader when none exists. Base layers are started first.
     */
    fun setupLoaders(loaderManager: LoaderManager, savedInstanceState: Bundle?) {
        loaderManager.initLoader(2, savedInstanceState, this)
        loaderManager.initLoader(0, savedInstanceState, this)
        loaderManager.initLoader(1, savedInstanceState, this)
    }

    companion object
}
