package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import actions.RowClickListener
import app.sections.SectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceController
import com.dalsatix.databinding.FragmentMapPresetSelectionBinding
import app.ui2.ActionClickListener
import insets.WindowInsetsUtil
import javax.inject.Inject
import app.mapmenu.MapPresetAdapter2
import app.mapmenu.MapPresetViewModel
import app.mapmenu.RowFactory
import androidx.lifecycle.Observer
import app.mapmenu.DisplayMapPreset

class MapPresetSelectionFragment : Hilt_MapPresetSelectionFragment() {

    private val viewModel: MapPresetViewModel by viewModels()

    @Inject
    lateinit var mapSourceController: MapSourceController
    private lateinit var binding: FragmentMapPresetSelectionBinding

    /**
     * The header is shown unconditionally for this screen.
     */
    override fun isHeaderVisible(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_preset_selection, container, false)
        binding.searchView.setOnQueryTextFocusChangeListener(com.google.android.material.datepicker.j_2(this, 4))
        // 1 is VERTICAL. false keeps the normal top-to-bottom order.
        binding.mapPresetsList.layoutManager = LinearLayoutManager(context, 1, false)
        // Sections appear in the order they are added: the two row sections first, the preset list
        // last.
        val adapter = SectionAdapter()
        adapter.addSection(RowFactory(inflater, kotlin.collections.g_2(this, 9)))
        adapter.addSection(RowFactory(inflater, RowClickListener(this, 8)))
        val storeAdapter =
            MapPresetAdapter2(mapSourceController, getString(R.string.map_packs_all), emptyList(), ActionClickListener(this, 14))
        adapter.addSection(storeAdapter)
        binding.mapPresetsList.adapter = adapter
        binding.mapPresetsList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // The observer is tied to viewLifecycleOwner, so it stops with the view and is not
        // duplicated when the view is recreated.
        viewModel.presetsLiveData.observe(
            viewLifecycleOwner,
            Observer { list: List<*> ->
                storeAdapter.mapPresetList = list.map { it as DisplayMapPreset }
                // The items are rebuilt after the new list is assigned, so they reflect it.
                adapter.rebuildItems()
            }
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            WindowInsetsUtil.applyInsets(binding.mapPresetsList, it)
        }
    }
}
