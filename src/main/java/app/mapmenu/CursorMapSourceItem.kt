/*
 * List item pairing a map source with its callbacks; its stable id is the constructor id.
 */
package app.mapmenu

import app.sections.ListItem
import com.dalsatix.maps.MapSource

class CursorMapSourceItem(
    val callbacks: MapSourceCallbacks,
    val source: MapSource,
    private val id: Long
) : ListItem() {

    override fun getStableId(): Long {
        return id
    }
}
