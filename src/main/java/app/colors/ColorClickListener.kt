package app.colors

import androidx.recyclerview.widget.RecyclerView
import app.ui.pickers.ColorSaveListener
import app.ui.pickers.ColorSwatchViewHolder
import app.ui.pickers.PickerAdapter

/**
 * Handles a tap on a swatch of a color [PickerAdapter]: the tapped swatch becomes the selected
 * one, the old and new rows are redrawn, and the adapter's [ColorSaveListener] gets the color.
 */
class ColorClickListener(private val adapter: PickerAdapter) {
    fun onColorClicked(holder: ColorSwatchViewHolder) {
        val position = holder.bindingAdapterPosition
        // A holder that is being removed has no position; the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        if (oldPosition != position) {
            if (oldPosition >= 0) adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)
        }
        (adapter.listener as ColorSaveListener).onColorSelected(holder.selectedColor)
    }
}
