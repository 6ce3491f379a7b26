package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import app.util3.NavigationHelper

/**
 * Fragment for searching the full list of overlays. Unlike [PresetLayerSearchResultsFragment],
 * [showSourcePreview] uses the overlay search results action in the navigation hierarchy.
 */
class OverlaySearchResultsFragment : Hilt_OverlaySearchResultsFragment() {

    /**
     * Shared through the map_overlay_search_graph back stack entry with the sibling search
     * fragment, so both list the same overlays.
     */
    private val viewModel: OverlaySearchViewModel by hiltNavGraphViewModels(R.id.map_overlay_search_graph)

    /**
     * Results on this screen can only be previewed, not added.
     */
    override val allowAdd = false

    override fun showSourcePreview(mapSource: MapSource) {
        val action = OverlaySearchResultsFragmentDirections.mapOverlaySearchResultsToDetails(mapSource)
        // The view event is logged before navigating and is tagged as a map overlay source.
        ampli.viewLayer(mapSource.uniqueTileCacheKey, ViewLayer.ViewLayerSource.MAP_OVERLAY)
        NavigationHelper.navigateIfExists(findNavController(), action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every overlay list is searched under one category name. LiveData also delivers the
        // current value, if one is set, when the observer is registered.
        viewModel.overlayListLiveData.observe(viewLifecycleOwner) { sources ->
            setSources(sources, sources.associateTo(LinkedHashMap()) { it.sourceKey to "Feature / Weather Overlays" })
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
