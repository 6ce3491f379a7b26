/*
 * Menu click listener: action 0 removes the fragment's source from the layer view model, and any
 * other action adds it.
 */
package unnamed

import android.view.MenuItem

import com.dalsatix.activities.mapmenu.MapLayerDetailsFragment

class MapLayerMenuClickListener(
    val fragment: MapLayerDetailsFragment,
    val action: Int,
) : MenuItem.OnMenuItemClickListener {

    /**
     * Always returns true, which marks the click as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        when (action) {
            0 -> {
                fragment.getLayerViewModel().removeSource(fragment.source)
                true
            }
            else -> {
                fragment.getLayerViewModel().addSource(fragment.source)
                true
            }
        }
}
