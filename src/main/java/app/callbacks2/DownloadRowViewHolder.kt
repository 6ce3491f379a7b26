/*
 * Wraps a row's data binding, whose root becomes the holder's item view.
 */
package app.callbacks2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloadProgressBindingBase

class DownloadRowViewHolder(val binding: DownloadProgressBindingBase) : RecyclerView.ViewHolder(binding.root)
