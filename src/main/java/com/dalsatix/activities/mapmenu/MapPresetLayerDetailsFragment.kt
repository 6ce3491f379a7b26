package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.dalsatix.android.gaiagps.pro.R

import app.mapmenu.MapSourceCallbacks
import app.mapmenu.PresetViewModel

class MapPresetLayerDetailsFragment() : Hilt_MapPresetLayerDetailsFragment() {
    /**
     * Same graph-scoped PresetViewModel as MapPresetDetailsFragment, so layer callbacks act on the
     * preset being edited there.
     */
    private val viewModel: PresetViewModel by hiltNavGraphViewModels(R.id.map_menu_graph)

    override fun getLayerViewModel(): MapSourceCallbacks {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel.selectedResultLiveData.observe(viewLifecycleOwner) { showErrorDialog() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
