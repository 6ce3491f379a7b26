/*
 * View holder keeping a selectable tile's binding for MapPresetAdapter to fill.
 */
package app.mapmenu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleRowBinding

class SelectableTileViewHolder(val binding: ToggleRowBinding) : RecyclerView.ViewHolder(binding.root)
