/*
 * Handles menu clicks on the layer details screen. Index 0 removes the fragment's source through
 * the layer view model, and any other index adds it. It always returns true, so the click counts
 * as consumed.
 */
package app.mapmenu

import com.dalsatix.activities.mapmenu.MapLayerDetailsFragment

import android.view.MenuItem

internal class MenuClickListener(
    private val fragment: MapLayerDetailsFragment,
    private val index: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (index) {
            0 -> {
                fragment.getLayerViewModel().removeSource(fragment.source)
            }
            else -> {
                fragment.getLayerViewModel().addSource(fragment.source)
            }
        }
        return true
    }

}
