/*
 * Shows marker categories as selectable tiles in a ListAdapter and reports clicks through the
 * listener. Submitted lists are diffed by category settings key. Each bind sets the label,
 * selection, icon and dimming from the tile's current flags.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.databinding.SelectableTileBinding
import com.dalsatix.uiUtil.UIUtils

class SavedItemTileAdapter(private val onSavedItemTileClickedListener: OnSavedItemTileClickedListener) : ListAdapter<SavedItemTile, SavedItemTileAdapter.ViewHolder>(DIFF_UTIL_ITEM_CALLBACK) {
    interface OnSavedItemTileClickedListener {
        fun onSavedItemTileClicked(tile: SavedItemTile)
    }

    inner class ViewHolder(val binding: SelectableTileBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Every tile uses one layout, so the view type is always 0.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.binding.textView.setText(item.markerCategory.type.nameResId)
        holder.binding.isSelected = item.isSelected
        val padding = UIUtils.getPixelValue(14)
        holder.binding.imageView.setPadding(
            padding,
            padding,
            padding,
            padding,
        )
        // Alpha is set in both cases because holders are recycled: a view that showed a disabled
        // tile at 0.4 must go back to 1 for an enabled one.
        val alpha = if (item.isDisabled) 0.4f else 1f
        holder.binding.tileLayout.children.forEach { it.alpha = alpha }
        // The icon is tinted with the theme's colorPrimary and is set only when a bitmap comes
        // back.
        UIUtils
            .getBitmapForDrawable(
                item.markerCategory.type.iconResId,
                UIUtils.getThemedColor(R.attr.colorPrimary),
            )?.let {
                holder.binding.imageView.setImageBitmap(it)
            }
        // The click reports the tile captured at this bind; rebinding replaces the listener with
        // the newer tile.
        holder.binding.root.setOnClickListener {
            onSavedItemTileClickedListener.onSavedItemTileClicked(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val binding: SelectableTileBinding = SelectableTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        private val DIFF_UTIL_ITEM_CALLBACK =
            object : DiffUtil.ItemCallback<SavedItemTile>() {
                // Two tiles count as the same row when their categories share a settings key, so a
                // reordered list moves rows rather than recreating them.
                override fun areItemsTheSame(
                    oldItem: SavedItemTile,
                    newItem: SavedItemTile,
                ): Boolean = oldItem.markerCategory.settingsKey == newItem.markerCategory.settingsKey

                // A row is redrawn only when selection, disabled state, category type or key
                // differ; other category fields are not compared.
                override fun areContentsTheSame(
                    oldItem: SavedItemTile,
                    newItem: SavedItemTile,
                ): Boolean =
                    oldItem.isSelected == newItem.isSelected &&
                        oldItem.markerCategory.type == newItem.markerCategory.type &&
                        oldItem.markerCategory.settingsKey == newItem.markerCategory.settingsKey &&
                        oldItem.isDisabled == newItem.isDisabled
            }
    }
}
