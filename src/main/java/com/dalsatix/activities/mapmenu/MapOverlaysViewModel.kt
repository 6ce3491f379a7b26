/*
 * Exposes the main map's marker categories as a read-only state flow for the overlays menu; the
 * list starts empty and is replaced with the behavior's categories whenever the ready callback
 * runs.
 */
package com.dalsatix.activities.mapmenu

import androidx.lifecycle.ViewModel
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.OnMainMapBehaviorReady
import com.dalsatix.search.MarkerCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MapOverlaysViewModel
    @Inject
    constructor() : ViewModel(), OnMainMapBehaviorReady {
        private val mutableMarkerCategories = MutableStateFlow<List<MarkerCategory>>(emptyList())
        // Collectors see an empty list until onMainMapBehaviorReady has been called.
        val markerCategories: StateFlow<List<MarkerCategory>> = mutableMarkerCategories

        override fun onMainMapBehaviorReady(mainMapBehavior: MainMapBehavior) {
            mutableMarkerCategories.value = mainMapBehavior.getMarkerCategories()
        }
    }
