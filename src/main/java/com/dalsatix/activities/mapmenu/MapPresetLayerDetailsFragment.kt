/*
 * Layer details screen inside the preset editing graph. It gives the base class the shared preset
 * view model and, on every preset change, tells it whether the shown source is one of the preset's
 * layers.
 */
package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels

import com.dalsatix.android.gaiagps.pro.R


class MapPresetLayerDetailsFragment() : Hilt_MapPresetLayerDetailsFragment() {
    /**
     * Same graph-scoped MapPresetDetailsViewModel as MapPresetDetailsFragment, so layer callbacks
     * act on the preset being edited there.
     */
    private val viewModel: MapPresetDetailsViewModel by hiltNavGraphViewModels(R.id.map_preset_details_graph)

    override fun getLayerViewModel(): MapLayerDetailsFragment.MapLayerDetailsViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sources are matched by sourceKey, so refreshSourceInfo receives true exactly when some
        // layer of the current preset has this screen's sourceKey.
        viewModel.mapPresetLiveData.observe(viewLifecycleOwner) { preset ->
            refreshSourceInfo(preset.layerSources.find { it.sourceKey == source.sourceKey } != null)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
