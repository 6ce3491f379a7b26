/*
 * Shows map presets as selectable tiles in a RecyclerView list, where a null entry in the list
 * stands for an extra "add" tile. getItemViewType sorts entries into add tiles (0) and preset
 * tiles (1). onCreateViewHolder gives add tiles their fixed icon and label, and onBindViewHolder
 * fills in preset tiles and sends clicks to the listener. The adapter keeps the selected preset id
 * itself, and setSelectedMapPreset redraws only the rows whose selection changed.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.data.MapPreset
import com.dalsatix.databinding.SelectableTileBinding
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.uiUtil.setImageMapSourceIcon
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * MapPresetTileAdapter displays a list of map presets, one in each tile.
 * The tile will get selected when that map preset is active.
 * Tiles can be clicked.
 */
class MapPresetTileAdapter
    @AssistedInject
    constructor(
        private val mapSourceController: MapSourceController,
        @Assisted diffUtilCallback: DiffUtil.ItemCallback<DisplayMapPreset>,
        @Assisted internal val onMapPresetTileClickedListener: OnMapPresetTileClickedListener,
    ) : ListAdapter<DisplayMapPreset, MapPresetTileAdapter.ViewHolder>(diffUtilCallback) {
        companion object {}

        // Stays empty until setSelectedMapPreset is called, so no tile is selected before then.
        // Each bind compares a tile's preset id with this value.
        private var selectedPresetId: String = ""

        // A null item stands for the "add" tile
        override fun getItemViewType(position: Int): Int {
            // View type 0 tells onCreateViewHolder to style the holder as the add tile. Type 1
            // holders are left for onBindViewHolder to fill in.
            return if (getItem(position) == null) {
                0
            } else {
                1
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Typing the list as nullable lets the null "add" entry be found here.
            val updatedList: List<DisplayMapPreset?> = currentList
            val mapPreset = updatedList[position]
            // The add tile only needs its click listener here, because its icon and text were set
            // when its holder was created.
            if (mapPreset == null) {
                holder.binding.root.setOnClickListener { onMapPresetTileClickedListener.onAddTileClicked() }
                return
            }
            holder.binding.textView.text = mapPreset.preset.name
            // A tile counts as locked or premium if any one of its layers is. For example, a
            // preset with one free layer and one paid layer gets isPremium true.
            holder.binding.isLocked = mapPreset.layerSources.any { mapSourceController.isLocked(it) }
            holder.binding.isPremium = mapPreset.layerSources.any { !mapSourceController.isFree(it) }
            holder.binding.isSelected = mapPreset.preset.id == selectedPresetId
            // The icon comes only from the first layer. The else branch clears the image so that a
            // recycled holder does not keep the previous preset's icon.
            val firstLayer = mapPreset.layerSources.firstOrNull()
            if (firstLayer != null) {
                holder.binding.imageView.setImageMapSourceIcon(firstLayer)
            } else {
                holder.binding.imageView.setImageDrawable(null)
            }
            // Listeners are set again on every bind, so a recycled holder reports its current
            // preset.
            holder.binding.root.setOnClickListener { onMapPresetTileClickedListener.onMapPresetTileClicked(mapPreset.preset) }
            holder.binding.root.setOnLongClickListener {
                onMapPresetTileClickedListener.onMapPresetTileLongPressed(mapPreset.preset)
                // Returning true consumes the long press.
                true
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder {
            val itemView = SelectableTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewHolder = ViewHolder(itemView)

            // The add tile's padded icon and label are set once here, since onBindViewHolder does
            // not restyle it.
            if (viewType == 0) {
                viewHolder.binding.imageView.apply {
                    val pixelValue = UIUtils.getPixelValue(16)
                    setPadding(
                        pixelValue,
                        pixelValue,
                        pixelValue,
                        pixelValue,
                    )
                    setImageResource(R.drawable.ic_add_circle_fill_background)
                }
                viewHolder.binding.textView.setText(R.string.map_packs_add_pack)
            }

            return viewHolder
        }

        // Both indexes are found before selectedPresetId is overwritten, so the old index still
        // uses the previous id. For example, if preset A at index 2 was selected and B at index 5
        // is chosen, only rows 2 and 5 are rebound.
        fun setSelectedMapPreset(preset: MapPreset) {
            val oldSelectedIndex = currentList.indexOfFirst { it?.preset?.id == selectedPresetId }
            val newSelectedIndex = currentList.indexOfFirst { it?.preset?.id == preset.id }
            selectedPresetId = preset.id
            // on initial setting, value is -1 because selectedPresetId is empty
            if (oldSelectedIndex > -1) {
                notifyItemChanged(oldSelectedIndex)
            }
            // A preset that is not in the list gives -1 here. Its id is still stored and applies
            // on later binds.
            if (newSelectedIndex > -1) {
                notifyItemChanged(newSelectedIndex)
            }
        }

        // Dagger supplies the MapSourceController, and the caller passes the DiffUtil callback and
        // the click listener.
        @AssistedFactory
        interface Factory {
            fun create(
                diffUtilCallback: DiffUtil.ItemCallback<DisplayMapPreset>,
                onMapPresetTileClickedListener: OnMapPresetTileClickedListener,
            ): MapPresetTileAdapter
        }

        inner class ViewHolder(val binding: SelectableTileBinding) : RecyclerView.ViewHolder(binding.root)

        interface OnMapPresetTileClickedListener {
            fun onMapPresetTileClicked(preset: MapPreset)

            fun onMapPresetTileLongPressed(preset: MapPreset)

            fun onAddTileClicked()
        }
    }
