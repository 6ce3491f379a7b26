/*
 * On a long press, shows the map context popup anchored to the pressed view. The chosen entry goes
 * to LayeredMapMenuItemClickListener with this row's item, view holder and map source.
 */
package unnamed

import android.view.View
import android.widget.PopupMenu
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.LayeredMapSection
import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.RecyclerViewItem

class LayeredMapLongClickListener(
    val item: RecyclerViewItem,
    val viewHolder: LayeredMapSection.ViewHolder,
    val mapSource: MapSource
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.inflate(R.menu.map_menu_context)
        popupMenu.setOnMenuItemClickListener(LayeredMapMenuItemClickListener(item, viewHolder, mapSource))
        popupMenu.show()
        // Returning true marks the long press as consumed.
        return true
    }
}
