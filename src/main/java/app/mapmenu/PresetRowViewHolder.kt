/*
 * View holder that exposes a toggle row binding to its adapter.
 */
package app.mapmenu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleRowBinding

class PresetRowViewHolder(val binding: ToggleRowBinding) : RecyclerView.ViewHolder(binding.root)
