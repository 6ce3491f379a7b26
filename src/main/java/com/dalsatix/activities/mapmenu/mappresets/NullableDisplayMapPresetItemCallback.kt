package com.dalsatix.activities.mapmenu.mappresets

import androidx.recyclerview.widget.DiffUtil
import com.dalsatix.activities.mapmenu.DisplayMapPreset

/**
 * Diff utility for [DisplayMapPreset] objects
 * Delegates to [DisplayMapPresetItemCallback]: item identity uses its full content comparison,
 * content equality uses its preset comparison.
 */
class NullableDisplayMapPresetItemCallback : DiffUtil.ItemCallback<DisplayMapPreset>() {

    val presetCallback = DisplayMapPresetItemCallback()

    override fun areItemsTheSame(oldItem: DisplayMapPreset, newItem: DisplayMapPreset): Boolean {
        // Identity here needs equal layer sources, preset and isSaved, so any such change is
        // diffed as a removal plus an insertion.
        return presetCallback.areContentsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: DisplayMapPreset, newItem: DisplayMapPreset): Boolean {
        return presetCallback.areItemsTheSame(oldItem, newItem)
    }
}
