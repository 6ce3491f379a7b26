/*
 * Main map menu in the drawer, with three horizontal rows: map presets, saved overlays and
 * saved-item tiles for the marker categories. Each row's adapter is filled from a LiveData of
 * MapPresetMenuViewModel observed on the view lifecycle. Taps on tiles go to the view model, while
 * long presses and add tiles navigate to the details, search or selection screens. The fragment
 * also shows the paywall when the view model raises its flag, and offers buttons to close the
 * drawer and to start downloading maps.
 */
package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.amplitude.ampli.ampli
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay
import com.dalsatix.activities.mapmenu.mappresets.NullableDisplayMapOverlayItemCallback
import com.dalsatix.activities.mapmenu.mappresets.NullableDisplayMapPresetItemCallback
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.data.MapOverlay
import com.dalsatix.data.MapPreset
import com.dalsatix.databinding.MapPresetMainMenuBinding
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.search.MarkerCategoryType
import com.dalsatix.util.ItlyEventSource
import com.dalsatix.util.safeNavigate

import insets.WindowInsetsUtil
import javax.inject.Inject

class MapPresetMainMenuFragment : Hilt_MapPresetMainMenuFragment(),
    MapPresetTileAdapter.OnMapPresetTileClickedListener,
    SavedItemTileAdapter.OnSavedItemTileClickedListener {
    val viewModel: MapPresetMenuViewModel by viewModels()
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var app: MapApplication
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var mapPresetTileAdapterFactory: MapPresetTileAdapter.Factory
    @Inject lateinit var mapOverlayTileAdapterFactory: MapOverlayTileAdapter.Factory

    /**
     * Returning false keeps the base class header hidden for this screen.
     */
    override fun isHeaderVisible(): Boolean {
        return false
    }

    lateinit var binding: MapPresetMainMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = MapPresetMainMenuBinding.inflate(inflater, container, false)
        binding.mapPresetsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.mapOverlaysList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.savedItemsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The fragment itself is the preset tile listener, so preset taps, long presses and the
        // add tile arrive in the override methods below.
        val presetAdapter = mapPresetTileAdapterFactory.create(NullableDisplayMapPresetItemCallback(), this)
        binding.mapPresetsList.adapter = presetAdapter
        (binding.mapPresetsList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // The leading null item is shown as the "add pack" tile
        viewModel.savedPresetsLiveData.observe(viewLifecycleOwner) { presets ->
            val listWithAddButton = mutableListOf<DisplayMapPreset?>(null)
            listWithAddButton.addAll(presets)
            // The callback runs after the new list is committed. Decorations are then recomputed
            // so their offsets match the new item positions.
            presetAdapter.submitList(listWithAddButton) {
                binding.mapPresetsList.invalidateItemDecorations()
            }
        }
        viewModel.selectedPresetLiveData.observe(viewLifecycleOwner) {
            // The selected preset is passed to the adapter separately from the list, so the
            // adapter does not need a new list when only the selection changes.
            presetAdapter.setSelectedMapPreset(it)
        }
        val overlayAdapter = mapOverlayTileAdapterFactory.create(
            NullableDisplayMapOverlayItemCallback(),
            object : MapOverlayTileAdapter.OnMapOverlaysUpdatedListener {
                override fun onMapOverlaySelectionChanged(overlay: MapOverlay, selected: Boolean) {
                    viewModel.onOverlaySelectionChanged(overlay, selected)
                }

                // A long press on an overlay tile opens the details screen for that overlay.
                override fun onMapOverlayLongPress(overlay: MapSource) {
                    findNavController().safeNavigate(
                        MapPresetMainMenuFragmentDirections.mapPresetMenuToSavedMapOverlayDetails(overlay)
                    )
                }

                override fun onAddTileClicked() {
                    findNavController().safeNavigate(
                        MapPresetMainMenuFragmentDirections.mapPresetMenuToOverlaySearch()
                    )
                }
            }
        )
        binding.mapOverlaysList.adapter = overlayAdapter
        (binding.mapOverlaysList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
        // The leading null item is shown as an extra tile in front of the overlays
        viewModel.savedOverlaysLiveData.observe(viewLifecycleOwner) { overlays ->
            val listWithAddButton = mutableListOf<DisplayMapOverlay?>(null)
            listWithAddButton.addAll(overlays)
            overlayAdapter.submitList(listWithAddButton)
        }
        val savedItemAdapter = SavedItemTileAdapter(this)
        binding.savedItemsList.adapter = savedItemAdapter
        viewModel.markerCategoriesLiveData.observe(viewLifecycleOwner) { markers ->
            val waypointTile = markers.find { it.type == MarkerCategoryType.WAYPOINTS }
            // The value is true when the list has no WAYPOINTS entry or when that entry is
            // disabled.
            val tilesHidden = waypointTile?.enabled()?.not() ?: true
            // Tiles follow the order of defaultMarkerCategories, and a category absent from the
            // emitted list gets no tile. The waypoint labels tile is disabled when waypoints are
            // missing or hidden.
            val tiles = ArrayList<SavedItemTile>()
            // Example: markers holding WAYPOINT_LABELS, TRACKS and a disabled WAYPOINTS give three
            // tiles in the order TRACKS, WAYPOINTS, WAYPOINT_LABELS, and the labels tile gets true
            // as its third argument.
            defaultMarkerCategories.forEach { markerType ->
                markers.find { it.type == markerType }?.let { marker ->
                    tiles.add(
                        SavedItemTile(
                            marker,
                            marker.enabled(),
                            markerType == MarkerCategoryType.WAYPOINT_LABELS && tilesHidden
                        )
                    )
                }
            }
            savedItemAdapter.submitList(tiles)
        }
        viewModel.showPaywallLiveData.observe(viewLifecycleOwner) { showPaywall ->
            if (showPaywall) {
                app.mainActivity.showPaywall(PaywallTriggerSource.PremiumLayer)
                // The flag is reset after the paywall is shown. Otherwise LiveData would deliver
                // the stored true again to the observer of a recreated view, and the paywall would
                // show a second time.
                viewModel.showPaywallLiveData.value = false
            }
        }
        binding.closeButton.setOnClickListener { app.mainActivity.hideMapMenuDrawer() }
        binding.downloadMapsButton.setOnClickListener {
            // If there is no main map behavior, the button does nothing.
            app.mainActivity.getMainMapBehavior()?.startDownloadMapBehavior(ItlyEventSource.MAP_PACKS_MENU)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply { WindowInsetsUtil.applyInsets(binding.root, this) }
    }

    override fun onMapPresetTileClicked(preset: MapPreset) {
        viewModel.onMapPresetSelected(preset)
    }

    override fun onMapPresetTileLongPressed(preset: MapPreset) {
        // An analytics event with the preset's id and name is logged before the preset details
        // screen opens.
        ampli.editMapPack(preset.id, preset.name)
        findNavController().safeNavigate(
            MapPresetMainMenuFragmentDirections.mapPresetMenuToPresetDetails(preset.id)
        )
    }

    /**
     * Opens preset selection. The overlay row's add tile is handled by its own listener object
     * above, which opens overlay search instead.
     */
    override fun onAddTileClicked() {
        findNavController().safeNavigate(MapPresetMainMenuFragmentDirections.mapPresetMenuToPresetSelection())
    }

    override fun onSavedItemTileClicked(tile: SavedItemTile) {
        // Only the tile's marker category is passed on, and the view model decides the new state.
        // The row is redrawn when markerCategoriesLiveData emits again.
        viewModel.onSavedItemSelectionChanged(tile.markerCategory)
    }

    companion object {
        /**
         * This order sets the order of the saved-item tiles. A category type left out of this list
         * never gets a tile, even when the view model emits it.
         */
        val defaultMarkerCategories: List<MarkerCategoryType> =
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
