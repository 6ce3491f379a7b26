/*
 * List item wrapping a map source, stably identified by its map id.
 */
package app.mapmenu

import com.dalsatix.maps.MapSource
import app.sections.ListItem

class MapSourceItem(val source: MapSource)
    : ListItem() {
    override fun getStableId(): Long = source.mapId
}
