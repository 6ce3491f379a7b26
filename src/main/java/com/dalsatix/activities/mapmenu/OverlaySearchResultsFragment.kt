package com.dalsatix.activities.mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.ampli
import com.dalsatix.maps.MapSource
import app.mapmenu.LayerManagementViewModel
import app.util3.NavigationHelper

/**
 * Fragment for searching the full list of overlays. Unlike [PresetLayerSearchResultsFragment],
 * [showSourcePreview] uses the overlay search results action in the navigation hierarchy.
 */
class OverlaySearchResultsFragment : Hilt_OverlaySearchResultsFragment() {

    /**
     * Shared with the parent fragment, so the loading state matches the sibling search fragment.
     */
    private val viewModel: LayerManagementViewModel by viewModels({ requireParentFragment() })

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
        // Every loading change is passed to resultsHandler. LiveData also delivers the current
        // value, if one is set, when the observer is registered.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { resultsHandler(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
