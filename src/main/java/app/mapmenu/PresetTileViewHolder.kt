/*
 * Holds a tile's data binding and uses its root as the item view.
 */
package app.mapmenu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleRowBinding

class PresetTileViewHolder(val binding: ToggleRowBinding) : RecyclerView.ViewHolder(binding.root)
