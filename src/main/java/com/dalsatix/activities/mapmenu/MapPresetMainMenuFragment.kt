package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.dalsatix.android.gaiagps.pro.R

import app.databinding.ScrollListBinding

import factories.MapOverlayTileAdapterFactory
import factories.MapPresetTileAdapterFactory

import javax.inject.Inject

import com.dalsatix.search.MarkerCategoryType

import app.mapmenu.MapOverlayAdapter
import app.mapmenu.MapPresetAdapter
import app.mapmenu.MapPresetTileAdapter
import app.mapmenu.MapSourceViewModel
import mapmenu.PresetTileClickListener

import app.overlay.FeatureDiffCallback

import app.ui2.WeatherDiffCallback

import app.sections.ViewUtils

class MapPresetMainMenuFragment : Hilt_MapPresetMainMenuFragment() {
    /**
     * Scoped to this fragment alone.
     */
    val viewModel: MapSourceViewModel by viewModels()
    @Inject lateinit var mapPresetTileAdapterFactory: MapPresetTileAdapterFactory
    @Inject lateinit var mapOverlayTileAdapterFactory: MapOverlayTileAdapterFactory

    override fun isHeaderVisible(): Boolean {
        return false
    }

    lateinit var binding: ScrollListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.map_preset_main_menu, container, false)
        // Each of the three lists scrolls horizontally in normal (not reversed) order.
        binding.secondList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.firstList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.thirdList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The observers below cast this adapter back to MapPresetTileAdapter, so replacing it with
        // another type throws ClassCastException.
        binding.secondList.adapter =
            mapPresetTileAdapterFactory.create(
                FeatureDiffCallback(),
                PresetTileClickListener(this),
            )
        (binding.secondList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        viewModel.presetsLive.observe(viewLifecycleOwner) {
            (binding.secondList.adapter as MapPresetTileAdapter).submitList(it)
        }
        // The pair's first and second values are passed to setStatus in that order.
        viewModel.statusLive.observe(viewLifecycleOwner) {
            (binding.secondList.adapter as MapPresetTileAdapter).setStatus(it.first(), it.second)
        }
        viewModel.selectedOverlayLive.observe(viewLifecycleOwner) {
            (binding.secondList.adapter as MapPresetTileAdapter).selectedId = it
        }
        // The sourceItemsLive observer casts this adapter to MapOverlayAdapter, so the factory
        // must return that type.
        binding.firstList.adapter =
            mapOverlayTileAdapterFactory.create(WeatherDiffCallback(), PresetTileClickListener(this))
        (binding.firstList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        viewModel.sourceItemsLive.observe(viewLifecycleOwner) {
            (binding.firstList.adapter as MapOverlayAdapter).updateLayers(it)
        }
        // A plain tap selects the item's preset; the "more" tap instead toggles whether its set is
        // expanded.
        val sectionAdapter = MapPresetAdapter { item, more: Boolean ->
            if (!more) {
                viewModel.selectPreset(item.preset)
            } else {
                viewModel.toggleExpandedSet(item.setName)
            }
        }
        binding.thirdList.adapter = sectionAdapter
        viewModel.overlaysLive.observe(viewLifecycleOwner) { sectionAdapter.updateItems(it) }
        binding.submitButton.setOnClickListener { showErrorDialog() }
        // The listener is never removed here, so onLayoutReady runs on every global layout pass,
        // not just the first.
        val vto: ViewTreeObserver = binding.root.viewTreeObserver
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener { viewModel.onLayoutReady() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply { ViewUtils.adjustForActivity(binding.mapPresetsScrollView, this) }
    }

    companion object {
        val DEFAULT_LAYER_TYPES: List<MarkerCategoryType> =
            listOf<MarkerCategoryType>(
                MarkerCategoryType.TRACKS,
                MarkerCategoryType.ROUTES,
                MarkerCategoryType.AREAS,
                MarkerCategoryType.WAYPOINTS,
                MarkerCategoryType.WAYPOINT_LABELS,
                MarkerCategoryType.PUBLIC_TRACKS,
                MarkerCategoryType.KNOWN_ROUTES,
            )
    }
}
