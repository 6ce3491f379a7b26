package app.mapmenu

import app.sections.ListItem
import com.dalsatix.maps.MapSource

/**
 * Listeners cast their item to this type to reach the callbacks and the fragment.
 */
class MapMenuSourceItem(val callbacks: MapSourceCallbacks, val source: MapSource, override val id: Long) : ListItem()
