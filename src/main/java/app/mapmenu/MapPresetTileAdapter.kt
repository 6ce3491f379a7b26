/*
 * RecyclerView list adapter for preset tiles. A null entry is the add-pack tile with view type 0,
 * and every real preset has type 1. The selection is kept as a preset id and compared while
 * binding, so it survives resubmitted lists. Clicks, long presses and the add tile go to the
 * listener. The null entry itself is prepended by the caller that submits the list.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import app.database.factories.MapPreset
import app.databinding.ToggleRowBinding
import app.images.MapSourceImages
import app.lazy.LazyFactory
import app.overlay.FeatureDiffCallback
import app.sections.ViewUtils
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceManager
import org.slf4j.LoggerFactory

class MapPresetTileAdapter(
    private val mapSourceController: MapSourceManager,
    diffUtilCallback: FeatureDiffCallback,
    private val onMapPresetTileClickedListener: PresetTileClickListener
) : ListAdapter<DisplayMapPreset?, PresetTileViewHolder>(
    diffUtilCallback
) {
    private val logger = LazyFactory.create { LoggerFactory.getLogger(MapPresetTileAdapter::class.java) }
    /**
     * The selection is tracked by preset id rather than position, so reordering or diffing the
     * list does not lose it.
     */
    private var selectedPresetId: String? = ""

    fun setSelectedPreset(preset: MapPreset) {
        val diff = currentList

        // Both indexes are found before the id changes, so oldIndex still points to the previous
        // selection. Example: for [null, A, B] with A selected, selecting B refreshes positions 1
        // and 2.
        val oldIndex = diff.indexOfFirst { it != null && it.preset.id == selectedPresetId }
        val newIndex = diff.indexOfFirst { it != null && it.preset.id == preset.id }
        // Update selection
        this.selectedPresetId = preset.id
        // Refresh old and new selected items
        if (oldIndex > -1) {
            notifyItemChanged(oldIndex)
        }
        if (newIndex > -1) {
            notifyItemChanged(newIndex)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val preset = getItem(position)
        return if (preset == null) 0 else 1
    }

    override fun onBindViewHolder(holder: PresetTileViewHolder, position: Int) {
        val displayMapPreset = getItem(position)
        if (displayMapPreset == null) {
            // Handle the "Add Pack" button

            holder.binding.root.setOnClickListener {
                onMapPresetTileClickedListener.onAddPackClicked()
            }
            // The add tile's image and title are set once in onCreateViewHolder, so binding only
            // attaches its click handler.
            return
        }

        val preset = displayMapPreset.preset
        val sources = displayMapPreset.layerSources
        val binding = holder.binding

        binding.titleView.text = preset.name

        val isAnySourceAvailableToUser =
            sources.any { s -> mapSourceController.isAvailableToUser(s) }
        // Shown only if at least one layer source is available to the user; an empty source list
        // hides the tile.
        binding.setVisible(isAnySourceAvailableToUser)

        val itemView = binding.root
        val iconView = binding.imageView

        val presetHasNonGaiaSources = sources.any { s -> !mapSourceController.isGaiaFree(s) }
        // Enabled only when some source is not Gaia-free; empty sources leave it disabled.
        binding.setEnabled(presetHasNonGaiaSources)

        binding.setSelected(preset.id == this.selectedPresetId)

        val firstSource = sources.firstOrNull()
        if (firstSource != null) {
            MapSourceImages.loadThumbnail(iconView, firstSource)
        } else {
            // Clearing the image stops a recycled holder from showing the previous preset's
            // thumbnail.
            iconView.setImageDrawable(null)
        }

        itemView.setOnClickListener {
            onMapPresetTileClickedListener.onPresetSelected(displayMapPreset)
        }

        itemView.setOnLongClickListener {
            onMapPresetTileClickedListener.onPresetLongPress(displayMapPreset)
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetTileViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ToggleRowBinding =
            DataBindingUtil.inflate(inflater, R.layout.selectable_tile, parent, false)
        val viewHolder = PresetTileViewHolder(binding)

        // Type-0 holders only ever bind the null entry, so configuring the add button once at
        // creation holds across recycling.
        if (viewType == 0) {
            // Configure the "Add Pack" button
            val addButton = viewHolder.binding.imageView
            val padding = ViewUtils.dpToPx(16)
            addButton.setPadding(padding, padding, padding, padding)
            addButton.setImageResource(R.drawable.ic_add_circle_fill_background)
            viewHolder.binding.titleView.setText(R.string.map_packs_add_pack)
        }

        return viewHolder
    }
}
