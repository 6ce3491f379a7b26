/*
 * Holds a RecyclerView row built from a ToggleStatusBinding, whose root becomes the item view.
 */
package lorrirex

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ToggleStatusBinding

class AddressViewHolder(val binding: ToggleStatusBinding) : RecyclerView.ViewHolder(binding.root)
