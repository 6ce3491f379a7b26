/*
 * Shows map overlays as selectable tiles in a ListAdapter, where a null entry in the list stands
 * for an "add overlays" tile. The item type picks the view type, and onCreateViewHolder styles add
 * tiles once at creation. onBindViewHolder fills overlay tiles from DisplayMapOverlay and
 * MapSourceController, and routes clicks, long presses and add-tile taps to
 * OnMapOverlaysUpdatedListener. The adapter holds no selection state of its own, so a tile changes
 * only when a new list is submitted.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay
import com.dalsatix.data.MapOverlay
import com.dalsatix.databinding.SelectableTileBinding
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.uiUtil.setImageMapSourceIcon
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Built through Factory: Dagger injects MapSourceController, and the caller passes the diff
 * callback and the listener.
 */
class MapOverlayTileAdapter @AssistedInject constructor(
    private val mapSourceController: MapSourceController,
    @Assisted diffUtilCallback: DiffUtil.ItemCallback<DisplayMapOverlay>,
    @Assisted val onMapOverlaysUpdatedListener: OnMapOverlaysUpdatedListener,
) : ListAdapter<DisplayMapOverlay, MapOverlayTileAdapter.ViewHolder>(diffUtilCallback) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(MapOverlayTileAdapter::class.java) }

    interface OnMapOverlaysUpdatedListener {
        fun onMapOverlaySelectionChanged(overlay: MapOverlay, selected: Boolean)
        fun onMapOverlayLongPress(overlay: MapSource)
        fun onAddTileClicked()
    }

    @AssistedFactory
    interface Factory {
        fun create(
            diffUtilCallback: DiffUtil.ItemCallback<DisplayMapOverlay>,
            onMapOverlaysUpdatedListener: OnMapOverlaysUpdatedListener
        ): MapOverlayTileAdapter
    }

    inner class ViewHolder(val binding: SelectableTileBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {}

    // A null item is the "add overlays" tile.
    override fun getItemViewType(position: Int): Int {
        // Example: in a list of [null, overlayA], position 0 gets type 0 (add tile) and position 1
        // gets type 1. Holders are therefore never reused across the two kinds.
        return if (getItem(position) == null) {
            0
        } else {
            1
        }
    }

    /**
     * Type-0 holders are bound only to null items, so the long-click listener set for overlays
     * below is never left on an add tile.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList.get(position)
        if (item == null) {
            holder.binding.root.setOnClickListener {
                onMapOverlaysUpdatedListener.onAddTileClicked()
            }

            // The add tile's icon, padding and label were already set in onCreateViewHolder, so
            // only the click listener is needed here.
            return
        }

        holder.binding.textView.text = item.mapSource.title
        holder.binding.isLocked =
            item.mapSource.let { mapSourceController.isLocked(it) }
        holder.binding.isPremium =
            !mapSourceController.isFree(item.mapSource)
        holder.binding.isSelected = item.isSelected
        // An icon that fails to load is only logged; title and flags are already bound, so the
        // tile still appears.
        try {
            holder.binding.imageView.setImageMapSourceIcon(item.mapSource)
        } catch (e: Exception) {
            logger.error("Failed to load image for icon", e)
        }

        // Reports the opposite of the bound state, e.g. a selected tile reports false. The tile
        // looks the same until a list with the new state is submitted.
        holder.binding.root.setOnClickListener {
            val isSelected = !item.isSelected
            onMapOverlaysUpdatedListener.onMapOverlaySelectionChanged(item.mapOverlay, isSelected)
        }

        // Returning true consumes the long press, so the click listener above does not also fire.
        holder.binding.root.setOnLongClickListener {
            onMapOverlaysUpdatedListener.onMapOverlayLongPress(item.mapSource)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SelectableTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(binding)

        // The add tile's look is set once here instead of in onBindViewHolder, since its content
        // never changes. The padding is 16, passed through UIUtils.getPixelValue.
        if (viewType == 0) {
            val padding = UIUtils.getPixelValue(16)
            viewHolder.binding.imageView.setPadding(padding, padding, padding, padding)
            viewHolder.binding.imageView.setImageResource(R.drawable.ic_add_circle_fill_background)
            viewHolder.binding.textView.setText(R.string.map_packs_add_overlays)
        }
        return viewHolder
    }
}
