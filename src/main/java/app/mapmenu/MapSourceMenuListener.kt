/*
 * Dispatches popup menu choices for a source row. Delete asks for confirmation, zoom to extent
 * launches MapSourceLoadBlock with 1 as its last argument instead of the 0 used for a plain tap,
 * and map details opens a preview. Each action requires the list item to be a MapMenuSourceItem,
 * or the cast throws.
 */
package app.mapmenu

import android.view.MenuItem
import android.widget.PopupMenu
import app.sections.ListItem
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch

class MapSourceMenuListener(val listItem: ListItem, val mapSource: MapSource) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.cab_action_delete) {
            val callbacks = (listItem as MapMenuSourceItem).callbacks
            MapMenuFragment.confirmDeleteSource(callbacks.fragment, mapSource)
        } else if (id == R.id.zoom_to_extent) {
            val callbacks = (listItem as MapMenuSourceItem).callbacks
            val fragment = callbacks.fragment
            fragment.ioLifecycleScope.launch(block = MapSourceLoadBlock(fragment, mapSource, null, 1))
        } else if (id == R.id.view_map_details) {
            val callbacks = (listItem as MapMenuSourceItem).callbacks
            MapMenuFragment.showSourcePreview(callbacks.fragment, mapSource)
        }
        // Every choice is reported as handled, including ids that match no branch.
        return true
    }
}
