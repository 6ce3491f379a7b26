/*
 * Sends visible map packs to the preset list adapter, with a null entry added at the start, so
 * packs [A, B] become [null, A, B]. After the adapter has applied the new list, it restores any
 * saved list state.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter
import com.dalsatix.databinding.MapPresetMainMenuBinding

private class MapPresetListUpdater(
    private val fragment: MapPresetMainMenuFragment,
    private val binding: MapPresetMainMenuBinding
) : (List<Any>) -> Unit {
    override fun invoke(visiblePacks: List<Any>) {
        val items = mutableListOf<Any?>(null).apply { addAll(visiblePacks) }
        (binding.mapPresetsList.adapter as? MapPresetTileAdapter)?.submitList(items) {
            MapPresetMainMenuFragment.restorePendingMapPresetListState(fragment, binding)
        }
    }
}
