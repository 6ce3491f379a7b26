/*
 * Shows map presets through a ListAdapter that compares submitted lists with the DiffUtil callback
 * passed in. Each row gets the preset name, its layer titles on one line, a marker when the preset
 * is saved, and a thumbnail. A tap hands the row's MapPreset to the MapPresetClickedListener.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.load
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.data.MapPreset
import com.dalsatix.databinding.MapPresetRowBinding

class MapPresetListAdapter(
    diffUtilItemCallback: DiffUtil.ItemCallback<DisplayMapPreset>,
    internal val mapPresetClickedListener: MapPresetClickedListener,
) :
    ListAdapter<DisplayMapPreset, MapPresetListAdapter.ViewHolder>(
        diffUtilItemCallback
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MapPresetRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mapPreset = getItem(position)
        holder.binding.titleText.text = mapPreset.preset.name
        // Layers without a title are skipped, and joinToString's default separator gives titles A
        // and B as "A, B".
        holder.binding.layersListText.text = mapPreset.layerSources.mapNotNull { it.title }
            .joinToString()
        // Set in both cases because a recycled row keeps whatever an earlier bind set.
        holder.binding.selectedIndicator.visibility = if (mapPreset.isSaved) View.VISIBLE else View.GONE
        // Only the first layer supplies the thumbnail. A preset with no layers has its thumbnail
        // cleared.
        mapPreset.layerSources.firstOrNull()?.let { mapSource ->
            val thumbnail = holder.binding.thumbnail
            val iconUrl = mapSource.iconUrl
            val imageLoader = SingletonImageLoader.get(thumbnail.context)
            val builder = ImageRequest.Builder(thumbnail.context).data(iconUrl).target(thumbnail)
            // An iconResId of -1 means no bundled image; any other value is used as both the
            // placeholder and the error image.
            if (mapSource.iconResId != -1) {
                builder.placeholder(mapSource.iconResId)
                builder.error(mapSource.iconResId)
            }
            imageLoader.enqueue(builder.build())
        } ?: holder.binding.thumbnail.load(null)
        // The listener is replaced on each bind, so a tap reports the preset currently bound to
        // this recycled row.
        holder.binding.root.setOnClickListener {
            mapPresetClickedListener.onMapPresetClicked(mapPreset.preset)
        }
    }

    inner class ViewHolder(val binding: MapPresetRowBinding) : RecyclerView.ViewHolder(binding.root)

    interface MapPresetClickedListener {
        fun onMapPresetClicked(preset: MapPreset)
    }
}
