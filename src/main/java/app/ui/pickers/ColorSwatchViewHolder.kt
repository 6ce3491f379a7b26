/*
 * Holds a color swatch binding and passes taps on its root view to the listener. It hands over
 * itself so the listener can read selectedColor.
 */
package app.ui.pickers

import app.colors.ColorClickListener
import com.dalsatix.databinding.SelectableColorSwatchBinding
import androidx.recyclerview.widget.RecyclerView

class ColorSwatchViewHolder(
    val viewBinding: SelectableColorSwatchBinding,
    val onClickListener: ColorClickListener
) : RecyclerView.ViewHolder(viewBinding.root) {
    /**
     * Null until the adapter binds a color to this holder.
     */
    public var selectedColor: Int? = null

    // Setup click listener on root item
    init {
        viewBinding.root.setOnClickListener {
            onClickListener.onColorClicked(this)
        }
    }
}
