package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.dalsatix.android.gaiagps.pro.R

import app.mapmenu.LayerManagementViewModel
import app.mapmenu.MapSourceCallbacks

class MapOverlayLayerDetailsFragment() : Hilt_MapOverlayLayerDetailsFragment() {
    /**
     * Scoped to the map_menu_graph back stack entry, so fragments in that graph share one view
     * model instance.
     */
    private val viewModel: LayerManagementViewModel by hiltNavGraphViewModels(R.id.map_menu_graph)

    override fun getLayerViewModel(): MapSourceCallbacks {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and a recreated
        // view does not add a second one.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showErrorDialog() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
