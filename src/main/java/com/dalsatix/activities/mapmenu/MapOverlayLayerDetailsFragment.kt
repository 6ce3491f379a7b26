package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.dalsatix.android.gaiagps.pro.R


class MapOverlayLayerDetailsFragment() : Hilt_MapOverlayLayerDetailsFragment() {
    /**
     * Scoped to the map_overlay_search_graph back stack entry, so fragments in that graph share
     * one view model instance.
     */
    private val viewModel: OverlaySearchViewModel by hiltNavGraphViewModels(R.id.map_overlay_search_graph)

    override fun getLayerViewModel(): MapLayerDetailsFragment.MapLayerDetailsViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and a recreated
        // view does not add a second one.
        // Keys are compared as strings, and refresh learns whether this source is among the
        // active layers.
        viewModel.selectedOverlaysLiveData.observe(viewLifecycleOwner) { activeLayerKeys ->
            refreshSourceInfo(activeLayerKeys.find { it == source.sourceKey } != null)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
