/*
 * Shows a preset's overlays as selectable tiles, with a null entry in the list standing for an
 * "add overlay" tile. View type 0 marks that null entry, so onCreateViewHolder dresses its holder
 * with the add icon and label once, and RecyclerView reuses such holders only for the add tile.
 * Overlay tiles take their title, visibility, enabled and selected state and icon from the map
 * source, and pass clicks and long clicks to the listener.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ToggleRowBinding
import app.images.MapSourceImages
import app.lists.OverlayDiffCallback
import app.overlays.MapOverlayItem
import app.sections.ViewUtils
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceController
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapOverlayAdapter(
    val mapSourceController: MapSourceController,
    diffUtilCallback: OverlayDiffCallback,
    val onMapOverlaysUpdatedListener: OnMapOverlaysUpdatedListener
) : ListAdapter<MapOverlayItem?, PresetRowViewHolder>(diffUtilCallback) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(MapOverlayAdapter::class.java) }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) 0 else 1
    }

    override fun onBindViewHolder(holder: PresetRowViewHolder, position: Int) {
        val overlayItem = getItem(position)
        // A null item is the 'add item' button
        if (overlayItem == null) {
            holder.binding.root.setOnClickListener {
                onMapOverlaysUpdatedListener.onAddOverlay()
            }
            return
        }
        val mapSource = overlayItem.mapSource
        val binding = holder.binding
        binding.let {
            it.title.text = mapSource.title
            // The boolean from getMaxZoom2 drives the tile's visible flag directly.
            val isMaxZoom = mapSourceController.getMaxZoom2(mapSource)
            it.setVisible(isMaxZoom)
            val root = it.root
            // Sources for which isGaiaFree is true are shown disabled.
            val isNotBeforeGaiaFree = !MapSourceController.isGaiaFree(mapSource)
            it.setEnabled(isNotBeforeGaiaFree)
            it.setSelected(overlayItem.isSelected)
            // A failed icon load is logged, and the rest of the row still binds.
            try {
                MapSourceImages.load(it.icon, mapSource)
            } catch (e: Exception) {
                logger.error("Failed to load image for icon", e)
            }
            root.setOnClickListener {
                onMapOverlaysUpdatedListener.onOverlayClicked(overlayItem)
            }
            root.setOnLongClickListener {
                onMapOverlaysUpdatedListener.onOverlayLongClicked(overlayItem)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetRowViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ToggleRowBinding>(
            layoutInflater, R.layout.selectable_tile, parent, false
        )
        val viewHolder = PresetRowViewHolder(binding)
        if (viewType == 0) {
            // Get the icon instance from the binding
            val iconView = binding.icon

            // 16 dp is converted to pixels for the current screen density, then applied as padding
            // on all four sides of the add icon.
            val dpNumber = 16
            val padding = ViewUtils.dpToPx(dpNumber)

            // Set the icon and padding programmatically
            iconView.setPadding(padding, padding, padding, padding)
            iconView.setImageResource(R.drawable.ic_add_circle_fill_background)

            // Label the add button
            binding.title.setText(R.string.map_packs_add_overlays)
        }
        return viewHolder
    }
}
