/*
 * Exposes the map menu's layer lists and the freemium alert flag to the UI through StateFlows, and
 * acts as the LoaderCallbacks for three cursor loaders over the map source content provider.
 * setupLoaders starts the loaders, and onCreateLoader builds one query per id. onLoadFinished and
 * onLoaderReset then publish or clear the matching cursor flow. baseLayerSelected either applies a
 * base layer and tracks it, or raises the alert flag, which the UI clears through
 * freemiumAlertShown once it has shown the alert.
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
import com.dalsatix.migrations.movemap.MapSourceColumns
import com.dalsatix.maps.MapSourceController
import com.dalsatix.subscription.SubscriptionController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import unnamed.ItlyAnalyticsRunnable

@HiltViewModel
class MapMenuViewModel @Inject constructor(
    private val analyticsController: AnalyticsController,
    private val app: MapApplication,
    private val mapSourceController: MapSourceController,
    private val subscriptionController: SubscriptionController
) : ViewModel(), LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Alert flag read by the UI; it is changed only through copy() inside update(), so collectors
     * see a new instance on each change.
     */
    data class UiState(var showFreemiumAlert: Boolean = false)

    /**
     * Each cursor flow stays null until its loader delivers, and goes back to null on reset;
     * collectors must handle null.
     */
    private val _availableLayers = MutableStateFlow<Cursor?>(null)
    val availableLayersCursor: StateFlow<Cursor?> = _availableLayers
    private val _visibleLayers = MutableStateFlow<Cursor?>(null)
    val visibleLayersCursor: StateFlow<Cursor?> = _visibleLayers
    private val _baseLayers = MutableStateFlow<Cursor?>(null)
    val baseLayersCursor: StateFlow<Cursor?> = _baseLayers
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * A layer is applied only if its subscriptionDataset is "gaiafree" or the account has legacy
     * privileges; otherwise nothing changes except the alert flag.
     */
    fun baseLayerSelected(source: MapSource) {
        if ("gaiafree" == source.subscriptionDataset || subscriptionController.hasAndroidLegacyPrivileges) {
            mapSourceController.setSelectedMapSource(source)
            // A null title still produces an analytics event, under the fallback text.
            val title = source.title ?: "Layer not found"
            analyticsController.track(ItlyAnalyticsRunnable(title, 0))
        } else {
            // The flag stays true until freemiumAlertShown() resets it, so a repeated denial while
            // it is still set emits nothing new.
            _uiState.update { it.copy(showFreemiumAlert = true) }
        }

    }

    /**
     * Call this after showing the alert, or it will be shown again to every new collector of
     * uiState.
     */
    fun freemiumAlertShown() {
        _uiState.update { it.copy(showFreemiumAlert = false) }
    }

    // Loader ids: 0 = visible layers, 1 = available layers, 2 = base layers.
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The args bundle is not used; every loader queries the same URI and differs only in
        // selection and sort order.
        val loader: CursorLoader = when (id) {
            0 -> {
                CursorLoader(
                    app.baseContext, MapSourceColumns.CONTENT_URI, null,
                    "selected = 1 AND hidden != 1", null, "sortorder DESC"
                )
            }
            1 -> {
                CursorLoader(
                    app.baseContext, MapSourceColumns.CONTENT_URI, null,
                    "selected != 1 AND hidden != 1", null,
                    "sortorder DESC"
                )
            }
            // Base layers include both selected and unselected non-hidden rows, sorted by
            // ascending sortorder, unlike the two descending lists above.
            2 -> {
                CursorLoader(
                    app.baseContext, MapSourceColumns.CONTENT_URI, null,
                    "hidden != 1", null, "sortorder"
                )
            }
            else -> throw IllegalArgumentException("Invalid loader id")
        }
        return loader
    }

    /**
     * Loaders with an id other than 0, 1 or 2 are ignored here.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        when (loader.id) {
            0 -> {
                _visibleLayers.value = data
            }
            1 -> {
                _availableLayers.value = data
            }
            2 -> {
                _baseLayers.value = data
            }
        }
    }

    /**
     * Clearing the flow drops the reference to a cursor the loader is about to close, so
     * collectors stop reading it.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        when (loader.id) {
            0 -> {
                _visibleLayers.value = null
            }
            1 -> {
                _availableLayers.value = null
            }
            2 -> {
                _baseLayers.value = null
            }
        }
    }

    /**
     * Creates loaders for visible, available layers, and base layers.
     * Responses come in onCreateLoader() and onLoadFinished() callbacks.
     * @param loaderManager  The loader manager.
     * @param savedInstanceState  Passed to the loaders as their arguments.
     */
    fun setupLoaders(loaderManager: LoaderManager, savedInstanceState: Bundle?) {
        // initLoader reuses a loader that already exists for the id, such as after a configuration
        // change, and then delivers its existing data instead of querying again.
        loaderManager.initLoader(2, savedInstanceState, this)
        loaderManager.initLoader(0, savedInstanceState, this)
        loaderManager.initLoader(1, savedInstanceState, this)
    }

    companion object
}
