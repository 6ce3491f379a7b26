/*
 * Wraps a map source with click and toggle handlers for a list row, using the source's mapId as
 * its stable id.
 */
package app.mapmenu

import app.sections.ListItem
import com.dalsatix.maps.MapSource

class MapSourceManagerItem(
    val source: MapSource,
    val onClick: (MapSource) -> Unit,
    val onToggled: (MapSource, Boolean) -> Unit
) : ListItem() {

    override fun getStableId(): Long {
        return source.mapId
    }
}
