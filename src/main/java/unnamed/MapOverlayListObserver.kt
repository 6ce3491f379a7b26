/*
 * Submits the visible overlays to the overlay tile adapter, with one null entry placed first.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapOverlayTileAdapter
import com.dalsatix.databinding.MapPresetMainMenuBinding

class MapOverlayListObserver(private val binding: MapPresetMainMenuBinding) : (List<Any?>) -> Unit {

    override fun invoke(visibleOverlays: List<Any?>) {
        // Nothing is submitted when the list's adapter is not a MapOverlayTileAdapter.
        @Suppress("UNCHECKED_CAST")
        (binding.mapOverlaysList.adapter as? MapOverlayTileAdapter)?.submitList((listOf(null) + visibleOverlays) as List<Nothing?>)
    }
}
