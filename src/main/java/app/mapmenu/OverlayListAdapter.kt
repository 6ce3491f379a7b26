/*
 * Presents marker categories as a titled section of switch rows. getItem builds a new
 * CheckableItem on each call, using the position as its id, the category's enabled state as
 * checked, and a callback that writes the toggled state back to the category. Replacing items
 * changes what the next count and item calls return.
 */
package app.mapmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.sections.CheckableItem
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.search.MarkerCategory

class OverlayListAdapter(val context: Context) : ListDataSource {
    var items = emptyList<MarkerCategory>()

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val oContext = parent.context
        val view = LayoutInflater.from(oContext).inflate(R.layout.list_item_switch, parent, false)
        return MixedRowViewHolder(view, 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getTitle(): String {
        return context.getString(R.string.map_overlays)
    }

    override fun getItem(position: Int): ListItem {
        val item = items[position]
        val string = context.getString(item.type.nameResId)
        val enabled = item.enabled()
        return CheckableItem(
            id = position.toLong(),
            title = string,
            checked = enabled,
            onCheck = { checked -> item.setEnabled(checked) })
    }
}
