/*
 * Supplies one section of a sectioned recycler list that shows map presets under an optional
 * header. Each preset becomes an `Item`, rows are inflated into `ViewHolder`s, and `bind` fills a
 * row from the preset's layer sources. Tapping a row passes the preset to the section's listener.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.dalsatix.data.MapPreset
import com.dalsatix.databinding.MapPresetRowBinding
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection

/**
 * `title` and `mapPresetList` are read on each call rather than copied, so reassigning them
 * changes what later calls return.
 */
internal class MapPresetRecyclerSection(
    private val mapSourceController: MapSourceController,
    var title: String?,
    var mapPresetList: List<DisplayMapPreset>,
    private val itemSelectedListener: MapPresetSelectedListener
) : RecyclerViewSection<MapPresetRecyclerSection.ViewHolder, MapPresetRecyclerSection.Item> {

    override val headerTitle: String? get() = title

    override fun numItems(): Int = mapPresetList.size

    override fun getItem(index: Int): Item {
        val mapPreset = mapPresetList[index]
        // The id is the list position, not the preset itself: the preset at index 2 gets id 2, so
        // ids move when the list is reordered.
        return Item(mapPreset, index.toLong())
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = MapPresetRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, itemSelectedListener, mapSourceController)
    }

    class Item(val source: DisplayMapPreset, val index: Long) : RecyclerViewItem() { override val id get() = index }

    internal class ViewHolder(
        val binding: MapPresetRowBinding,
        internal val itemSelectedListener: MapPresetSelectedListener,
        val mapSourceController: MapSourceController
    ) : BindableViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }

        override fun bind(item: RecyclerViewItem) {
            // Items of any other type leave the row unchanged.
            val mapPresetItem = (item as? Item) ?: return
            val mapPreset = mapPresetItem.source
            val layers = mapPreset.layerSources
            // One locked layer marks the whole preset locked. Likewise, layers [free, not free]
            // give isPremium true.
            binding.isLocked = layers.any { mapSourceController.isLocked(it) }
            binding.isPremium = layers.any { !mapSourceController.isFree(it) }
            binding.titleText.text = mapPreset.preset.name
            // Layers without a title are skipped, and the rest are joined with the default ", "
            // separator.
            binding.layersListText.text = layers.mapNotNull { it.title }.joinToString()
            binding.selectedIndicator.visibility = if (mapPreset.isSaved) View.VISIBLE else View.GONE
            // Only the first layer supplies the thumbnail. A preset with no layers clears the
            // thumbnail.
            mapPreset.layerSources.firstOrNull()?.let { layerSource ->
                binding.thumbnail.load(layerSource.iconUrl) {
                    // -1 marks a source without a bundled icon
                    if (layerSource.iconResId != -1) {
                        placeholder(layerSource.iconResId)
                        error(layerSource.iconResId)
                    }
                }
            } ?: binding.thumbnail.load(null)

            // The listener is reset on every bind, so a recycled row reports the preset it
            // currently shows.
            binding.root.setOnClickListener {
                itemSelectedListener.onMapPresetSelected(mapPreset.preset)
            }
        }
    }

    interface MapPresetSelectedListener {
        fun onMapPresetSelected(mapPreset: MapPreset)
    }
}
