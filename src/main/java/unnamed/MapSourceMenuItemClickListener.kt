/*
 * Routes a popup-menu choice for one map source to the delete, zoom-to-extent or view-details
 * callback of its list item.
 */
package unnamed

import android.view.MenuItem
import android.widget.PopupMenu

import com.dalsatix.R
import com.dalsatix.activities.mapmenu.MapSourceItem
import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.RecyclerViewItem

class MapSourceMenuItemClickListener(val item: RecyclerViewItem, val source: MapSource) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.getItemId()) {
            R.id.cab_action_delete -> (item as MapSourceItem).callbacks.delete(source)
            R.id.zoom_to_extent -> (item as MapSourceItem).callbacks.zoomTo(source)
            R.id.view_map_details -> (item as MapSourceItem).callbacks.viewDetails(source)
            else -> {}
        }
        // Returns true for every id, including unmatched ones, so the click always counts as
        // handled.
        return true
    }
}
