/*
 * Pushes LiveData values into the map download screen, with the mode chosen at construction
 * deciding how each value is read: 0 as a tile count for the title, 1 as a byte size for the
 * subtitle, and anything else as the list of map source rows.
 */
package com.dalsatix.mapviews.behaviors

import androidx.lifecycle.Observer
import com.dalsatix.util.StringUtils
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo

class RoutePlanningObserver(
    private val fragment: DownloadMapBehavior,
    private val mode: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val tileCount = value as Long?
                fragment.titleText?.let {
                    it.text = if (tileCount != null) {
                        // The plural form is picked with the count cut to Int while the full Long
                        // fills the text; a null count shows the calculating string instead.
                        fragment.app.resources.getQuantityString(R.plurals.download_status_y_tiles, tileCount.toInt(), tileCount)
                    } else {
                        fragment.app.getString(R.string.calculating)
                    }
                }
            }
            1 -> {
                val sizeBytes = value as Long?
                fragment.subtitleText?.let {
                    it.text = if (sizeBytes != null) {
                        StringUtils.formatByteSize(sizeBytes)
                    } else {
                        ""
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val rows = value as List<MapSourceRowInfo>
                val newIds = rows.filter { it.enabled }.mapNotNull { it.source.id }.toCollection(LinkedHashSet())
                // Set equality ignores order, so the provider is updated and invalidated only when
                // the set of enabled ids changes, not when rows just reorder; rows with a null id
                // add nothing to this set.
                if (newIds != fragment.selectedIds) {
                    fragment.selectedIds = newIds
                    // The provider highlights downloads by source key, so the enabled rows' keys
                    // are handed on.
                    fragment.mapDownloadDataProvider.setHighlightedSourceKeys(
                        rows.filter { it.enabled }.map { it.source.sourceKey }.toSet()
                    )
                    fragment.mapDownloadDataProvider.invalidate()
                }
            }
        }
    }
}
