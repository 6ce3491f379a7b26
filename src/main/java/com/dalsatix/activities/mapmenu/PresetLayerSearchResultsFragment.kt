package com.dalsatix.activities.mapmenu

import androidx.navigation.fragment.findNavController
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.ampli
import com.dalsatix.maps.MapSource
import app.util3.NavigationHelper

/**
 * Fragment for searching the full list of presets. Unlike [OverlaySearchResultsFragment],
 * searches are local only and [showSourcePreview] uses a different action in the navigation
 * hierarchy.
 */
class PresetLayerSearchResultsFragment : Hilt_PresetLayerSearchResultsFragment() {

    /**
     * Always true, so searches on this screen never go beyond local sources.
     */
    private val showsSearchResults = true

    override val allowAdd = false

    override fun isLocalOnly() = showsSearchResults

    override fun showSourcePreview(mapSource: MapSource) {
        val action = PresetLayerSearchResultsFragmentDirections.actionPresetSourceDetails(mapSource)
        // The event is tagged as a map pack source, unlike the overlay results screen.
        ampli.viewLayer(mapSource.uniqueTileCacheKey, ViewLayer.ViewLayerSource.MAP_PACK)
        NavigationHelper.navigateIfExists(findNavController(), action)
    }
}
