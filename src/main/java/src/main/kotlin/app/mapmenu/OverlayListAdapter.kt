package app.mapmenu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.sections.CheckableItem
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder
import app.settings.OverlayToggle
import com.dalsatix.android.gaiagps.pro.R

class OverlayListAdapter(val context: Context) : ListDataSource {
    /**
     * getItem reads this list on each call, so a replaced list shows up in rows built after that.
     */
    var items = emptyList<OverlayToggle>()

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val oContext = parent.context
        val view = LayoutInflater.from(oContext).inflate(R.layout.list_item_switch, parent, false)
        return ListItemViewHolder(view, 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override val title: String
        get() {
            // Looked up on each access, so the title follows the current configuration.
            val context = this.context
            val string = context.getString(R.string.map_overlays)
            return string
        }

    override fun getItem(position: Int): ListItem {
        val item = items[position]
        val context = this.context
        val string = context.getString(item.type.titleRes)
        val enabled = item.isEnabled
        // The id is the position, so an item's id changes if the list order changes. enabled is
        // read when the item is built.
        val listItem = CheckableItem(
            id = position,
            title = string,
            enabled = enabled,
            onClick = { item.toggle() })
        return listItem
    }
}
