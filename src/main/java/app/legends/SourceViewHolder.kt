/*
 * Holds a row's data binding together with the adapter that created it.
 */
package app.legends

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextRowBindingBase

class SourceViewHolder(
    val owner: MapSourceAdapter,
    val binding: TextRowBindingBase
) :
    RecyclerView.ViewHolder(binding.root)
