/*
 * Routes popup menu actions on a map source row to the fragment reached through the item's
 * callbacks: delete asks for confirmation, zoom goes to the source's extent, and details opens a
 * preview.
 */
package app.mapmenu

import android.view.MenuItem
import android.widget.PopupMenu
import app.sections.ListItem
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch

/**
 * Popup menu actions for one map source row. Every handled action casts item to CursorMapSourceItem,
 * which throws for any other item type.
 */
class MapSourceMenuClickListener(
    private val item: ListItem?,
    private val holder: ItemViewHolder,
    private val mapSource: MapSource
) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val sectionType = holder.rowBinding as SectionType
        val itemId = menuItem.itemId

        if (itemId == R.id.cab_action_delete) {
            (item as CursorMapSourceItem).callbacks.fragment.confirmDeleteSource(mapSource)
        } else if (itemId == R.id.zoom_to_extent) {
            val fragment: MapMenuFragment =
                (item as CursorMapSourceItem).callbacks.fragment

            // The zoom runs in the fragment's IO lifecycle scope, so it is cancelled along with
            // that scope.
            fragment.ioLifecycleScope.launch {
                fragment.zoomToExtent(
                    mapSource.trackOverlay
                )
            }
        } else if (itemId == R.id.view_map_details) {
            (item as CursorMapSourceItem).callbacks.fragment.showSourcePreview(mapSource)
        }

        // Returns true for every menu id, including unhandled ones, which marks the click as
        // consumed.
        return true
    }
}
