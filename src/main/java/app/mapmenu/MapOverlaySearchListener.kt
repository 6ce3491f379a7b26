/*
 * Handles a map source chosen from the overlay search list. It logs a view-layer analytics event
 * with the source's tile-cache key under the map-overlay category, then navigates to that source's
 * details screen.
 */
package app.mapmenu

import androidx.navigation.fragment.findNavController
import app.util3.NavigationHelper
import com.amplitude.ampli.ViewLayer
import com.amplitude.ampli.getAmpli
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.activities.mapmenu.OverlaySearchFragment
import com.dalsatix.maps.MapSource

class MapOverlaySearchListener(val fragment: OverlaySearchFragment) : MapSourceRecyclerSection.MapSourceSelectedListener {
    override fun onMapSourceSelected(source: MapSource) {
        getAmpli()
            .viewLayer(
                source.uniqueTileCacheKey,
                ViewLayer.ViewLayerSource.MAP_OVERLAY,
            )
        // The event is sent before this call, so logging does not depend on whether the navigation
        // helper actually navigates.
        NavigationHelper.navigateIfExists(
            fragment.findNavController(),
            MapOverlaySearchToDetailsDirections(source)
        )
    }

    /**
     * Required by MapSourceSelectedListener, and this screen reacts only to selection.
     */
    override fun onMapSourceToggled(source: MapSource, activated: Boolean) {
        // Toggling has no effect here.
    }
}
