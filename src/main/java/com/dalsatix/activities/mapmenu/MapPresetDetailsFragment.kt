package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.android.gaiagps.pro.R

import app.database.factories.MapPreset

import app.databinding.ScrollableListBindingBase

import factories.MapPresetLayerRecyclerSectionFactory

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.mapmenu.DisplayMapPreset
import app.mapmenu.PresetViewModel

import app.sections.ReorderableListAdapter

import app.sections.ViewUtils

class MapPresetDetailsFragment : Hilt_MapPresetDetailsFragment() {
    val viewModel: PresetViewModel by hiltNavGraphViewModels(R.id.map_menu_graph)
    @Inject lateinit var mapPresetLayerRecyclerSectionFactory: MapPresetLayerRecyclerSectionFactory
    lateinit var binding: ScrollableListBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "mapPresetId" argument means a new, empty preset is created below.
        val presetId: String? = arguments?.getString("mapPresetId")
        val presetViewModel = viewModel
        // The view model outlives this fragment, so an already loaded preset with the same id is
        // kept as is. A null id never matches, so opening without an id always starts a fresh
        // preset.
        if (presetViewModel.presetId == presetId && presetId != null) {
            return
        }
        presetViewModel.presetId = presetId
        presetViewModel.isNewPreset = false
        if (presetId != null) {
            // Launched on the view model's coroutineScope, not the fragment's lifecycleScope.
            presetViewModel.coroutineScope.launch { presetViewModel.loadPreset(presetId) }
            return
        }
        // no preset id given: start editing a new, empty preset
        val preset = MapPreset()
        // From here the view model tracks the generated id of the new preset.
        presetViewModel.presetId = preset.id
        presetViewModel.preset = preset
        presetViewModel.isNewPreset = true
        // Publishing the empty preset at once lets the observer show the top layout before
        // available layers finish loading.
        presetViewModel.selectedResultLiveData.value = DisplayMapPreset(preset, emptyList(), false, true)
        presetViewModel.coroutineScope.launch { presetViewModel.loadAvailableLayers() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_map_preset_details,
                container,
                false,
            )
        // Reordering is off, so the touch helper attached below does not let rows be dragged.
        val sectionAdapter = ReorderableListAdapter().apply { reorderEnabled = false }
        val layerRecyclerSection =
            mapPresetLayerRecyclerSectionFactory.create(emptyList()) { layer ->
                viewModel.selectLayer(layer)
                // The whole list is redrawn after a layer is selected.
                sectionAdapter.notifyDataSetChanged()
            }
        sectionAdapter.addSection(layerRecyclerSection)
        binding.listView.adapter = sectionAdapter
        // reverseLayout is true, so the first item is drawn at the bottom.
        binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binding.listView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        // Both layouts stay hidden until the first non-null result arrives.
        binding.topLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        val helper = sectionAdapter.getItemTouchHelper()
        helper.attachToRecyclerView(binding.listView)
        binding.overlayLayout.setOnClickListener { viewModel.showOverlays() }
        binding.downloadButton.setOnClickListener { viewModel.downloadPreset() }
        viewModel.selectedResultLiveData.observe(viewLifecycleOwner) {
            // Null results are ignored and the current views are left unchanged.
            it ?: return@observe
            binding.topLayout.visibility = View.VISIBLE
            binding.deactivatedLayout.visibility =
                if (it.preset.active) View.GONE else View.VISIBLE
            // The offline section appears only when the preset lists at least one offline layer
            // id.
            binding.offlineLayout.isVisible = it.preset.offlineMapLayerIdList.isNotEmpty()
            layerRecyclerSection.onContentChanged(sectionAdapter)
            // setup bottom layout
            binding.bottomLayout.visibility =
                if (it.preset.usedProducts.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        return binding.root
    }

    /**
     * Adds no menu items for this screen.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply { ViewUtils.adjustForActivity(binding.mapPresetDetailsNestedScrollView, this) }
    }
}
