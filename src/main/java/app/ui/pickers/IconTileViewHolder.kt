/*
 * Holds a tile's icon binding and the adapter that supplies the outline.
 */
package app.ui.pickers

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconBinding

class IconTileViewHolder(
    val owner: IconPickerAdapter,
    val viewBinding: IconBinding
) : RecyclerView.ViewHolder(viewBinding.root)
