package app.ui.pickers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Selects the clicked icon tile: the old and new tiles are rebound and the tile's decoration is
 * applied to the waypoint being edited.
 */
class IconTileClickListener(
    private val holder: IconTileViewHolder,
    private val adapter: IconPickerAdapter,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // If there is no bound position, or the icon is already selected, the method
        // returns before any rebinding.
        val pos = holder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION || pos == adapter.selectedPosition) {
            return
        }
        val prevSelected = adapter.selectedPosition
        adapter.selectedPosition = pos
        // The previous item is rebound only if something was selected before.
        if (prevSelected != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(prevSelected)
        }
        adapter.notifyItemChanged(adapter.selectedPosition)

        // The tile's decoration is applied as the waypoint's icon; a tile without data
        // applies nothing.
        adapter.icons.getValue()?.get(pos)?.let {
            adapter.viewModel.applyIconName(it.decoration)
        }
    }
}
