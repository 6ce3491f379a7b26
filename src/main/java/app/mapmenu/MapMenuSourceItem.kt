/*
 * Pairs a map source with its callbacks, exposing the given id as its stable list id.
 */
package app.mapmenu

import app.sections.ListItem
import com.dalsatix.maps.MapSource

class MapMenuSourceItem(val callbacks: MapSourceCallbacks, val source: MapSource, val id: Long) : ListItem() {
    override fun getStableId(): Long = id
}
