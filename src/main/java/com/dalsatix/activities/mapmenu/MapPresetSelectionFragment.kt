/*
 * Builds the map preset picker as one list with three sections: a categories row, an add-preset
 * row and a section of all presets. The all-presets section starts empty and is filled each time
 * the view model's allMapPresetsLiveData emits. Tapping the categories row focuses the search
 * field, and choosing a preset opens its details by id. The observer is tied to
 * viewLifecycleOwner, so it stops when the view is destroyed.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.data.MapPreset
import com.dalsatix.maps.MapSourceController
import com.dalsatix.databinding.FragmentMapPresetSelectionBinding
import com.dalsatix.uiUtil.RecyclerViewSection
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import com.dalsatix.util.safeNavigate
import insets.WindowInsetsUtil
import androidx.lifecycle.Observer
import unnamed.SearchFocusListener

class MapPresetSelectionFragment : Hilt_MapPresetSelectionFragment() {

    private val viewModel: MapPresetSelectionViewModel by viewModels()

    lateinit var app: MapApplication

    lateinit var analyticsController: AnalyticsController

    lateinit var mapSourceController: MapSourceController
    private lateinit var binding: FragmentMapPresetSelectionBinding

    /**
     * Always true for this screen.
     */
    override fun isHeaderVisible(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_preset_selection, container, false)
        binding.searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this, 1))
        // false keeps the normal top-to-bottom order.
        binding.mapPresetsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The sections are added below in this order: categories row, add row, all presets.
        val adapter = SeparatedRecyclerViewAdapter<RecyclerViewSection<*, *>>()
        // Tapping the categories row moves focus to the search field.
        adapter.addSection(ActionRowSection(R.layout.categories_row) { binding.searchView.requestFocus() })
        // The add row's action is NavigateToPresetDetails, built with this fragment.
        adapter.addSection(ActionRowSection(R.layout.mappreset_add_row, NavigateToPresetDetails(this)))
        // presetSelectedListener is declared lower down, but it is a property initialized when the
        // fragment is constructed, so it is already set here. The preset list starts as
        // emptyList() until the first emission.
        val storeAdapter =
            MapPresetRecyclerSection(mapSourceController, getString(R.string.map_packs_all), emptyList(), presetSelectedListener)
        adapter.addSection(storeAdapter)
        binding.mapPresetsList.adapter = adapter
        binding.mapPresetsList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Each emission replaces the section's list entirely instead of merging into it.
        viewModel.allMapPresetsLiveData.observe(
            viewLifecycleOwner,
            Observer { list: List<DisplayMapPreset> ->
                storeAdapter.mapPresetList = list
                // invalidate is called after the list is replaced, so the adapter reads the new
                // contents.
                adapter.invalidate()
            }
        )

        return binding.root
    }

    /** A chosen preset opens its details. */
    private val presetSelectedListener = object : MapPresetRecyclerSection.MapPresetSelectedListener {
        override fun onMapPresetSelected(mapPreset: MapPreset) {
            // Only the chosen preset's id is passed to the details screen.
            findNavController().safeNavigate(MapPresetSelectionFragmentDirections.actionPresetDetails(mapPreset.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            // Insets are applied to the list only when the host is MainActivity.
            WindowInsetsUtil.applyInsets(binding.mapPresetsList, it)
        }
    }
}
