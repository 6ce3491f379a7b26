/*
 * Tells DiffUtil how DisplayMapPreset items change: the same item means an equal preset, and equal
 * contents are decided by the shared comparator. Any other item type fails the cast.
 */
package app.overlay

import androidx.recyclerview.widget.DiffUtil
import app.mapmenu.DisplayMapPreset
import app.ui2.WeatherDiffCallback

class FeatureDiffCallback : DiffUtil.ItemCallback<Any>() {
    val comparator = WeatherDiffCallback(7)
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as DisplayMapPreset).preset == (newItem as DisplayMapPreset).preset
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return comparator.areListsEqual(oldItem as DisplayMapPreset, newItem as DisplayMapPreset)
    }
}
