/*
 * Tells DiffUtil when two DisplayMapPreset rows are one item (equal presets) and when their shown
 * content is unchanged (same layer sources in order, equal preset, same saved flag).
 */
package com.dalsatix.activities.mapmenu.mappresets

import androidx.recyclerview.widget.DiffUtil
import com.dalsatix.activities.mapmenu.DisplayMapPreset

/**
 * Diff utility for [DisplayMapPreset] objects
 */
class DisplayMapPresetItemCallback : DiffUtil.ItemCallback<DisplayMapPreset>() {
    override fun areItemsTheSame(oldItem: DisplayMapPreset, newItem: DisplayMapPreset): Boolean {
        return oldItem.preset == newItem.preset
    }

    override fun areContentsTheSame(oldItem: DisplayMapPreset, newItem: DisplayMapPreset): Boolean {
        // layer sources must match in size and order
        if (oldItem.layerSources.size != newItem.layerSources.size) {
            return false
        }
        for (index in 0 until oldItem.layerSources.size) {
            if (oldItem.layerSources[index] != newItem.layerSources[index]) {
                return false
            }
        }
        // Reached only after every layer source matched, e.g. [a, b] vs [a, b]; [a, b] vs [b, a]
        // has already returned false.
        return oldItem.preset == newItem.preset &&
                oldItem.isSaved == newItem.isSaved

    }
}
