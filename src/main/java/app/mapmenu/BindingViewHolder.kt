/*
 * Wraps a data binding as a RecyclerView holder, with the binding's root view as the row.
 */
package app.mapmenu

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckStatusBindingBase

class BindingViewHolder(val binding: CheckStatusBindingBase) : RecyclerView.ViewHolder(binding.root)
