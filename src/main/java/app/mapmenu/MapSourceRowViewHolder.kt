package app.mapmenu

import android.view.View
import app.sections.ListItem
import app.sections.SectionViewHolder
import com.dalsatix.mapSourceManager.MapSourceManagerRow

class MapSourceRowViewHolder(
    val row: MapSourceManagerRow,
    view: View,
    val showSwitch: Boolean
) : SectionViewHolder(view) {

    companion object {
        const val TYPE = 0
    }

    override fun bind(item: ListItem) {
        if (item !is MapSourceItem4) return
        val source = item.source

        // The row binds the icon, premium badge, both lines and the switch state itself.
        row.setMapSource(source)

        row.infoButton.setOnClickListener(
            MapSourceClickListener(item, source)
        )

        row.toggleButton.visibility = when {
            !showSwitch -> View.GONE
            else -> View.VISIBLE
        }

        // A user toggle of the switch goes to the item's onToggled with this source.
        row.setToggleListener(object : MapSourceManagerRow.ToggleListener {
            override fun onToggle(toggled: Boolean) {
                item.onToggled(source, toggled)
            }
        })
    }
}
