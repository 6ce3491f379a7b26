/*
 * DiffUtil callback for DisplayMapOverlay rows that matches items by overlay source key and
 * redraws when opacity, selection or last-used time differs.
 */
package com.dalsatix.activities.mapmenu.mappresets

import androidx.recyclerview.widget.DiffUtil

class NullableDisplayMapOverlayItemCallback : DiffUtil.ItemCallback<DisplayMapOverlay>() {
    override fun areItemsTheSame(oldItem: DisplayMapOverlay, newItem: DisplayMapOverlay): Boolean {
        return oldItem.mapOverlay.sourceKey == newItem.mapOverlay.sourceKey
    }

    override fun areContentsTheSame(oldItem: DisplayMapOverlay, newItem: DisplayMapOverlay): Boolean {
        // Changes to any other field do not count as a content change.
        return oldItem.mapOverlay.opacity == newItem.mapOverlay.opacity &&
                oldItem.isSelected == newItem.isSelected &&
                oldItem.mapOverlay.lastUsedTime == newItem.mapOverlay.lastUsedTime
    }
}
