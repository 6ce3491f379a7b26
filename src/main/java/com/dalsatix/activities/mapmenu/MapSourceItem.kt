/*
 * A list row pairing a map source with its section callbacks, identified by an id the caller
 * supplies.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.RecyclerViewItem

class MapSourceItem(
    val callbacks: BaseMapSection.Callbacks,
    val source: MapSource,
    private val itemId: Long,
) : RecyclerViewItem() {
    override val id get() = itemId
}
