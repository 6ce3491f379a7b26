/*
 * Wraps one map source and a numeric type into a Runnable that, when run, sends exactly one
 * analytics event keyed by the source's sourceKey.
 */
package unnamed

import com.dalsatix.maps.MapSource
import ly.iterative.itly.AddMapSource
import ly.iterative.itly.Itly
import ly.iterative.itly.RemoveMapSource
import ly.iterative.itly.ViewLayer

// Reports a map source analytics event; type selects which event is sent
class MapSourceActionRunnable(private val mapSource: MapSource, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> Itly.viewLayer(mapSource.sourceKey, ViewLayer.ViewLayerSource.MAP_MENU)
            1 -> Itly.removeMapSource(RemoveMapSource.Category.MAP_PRESET, mapSource.sourceKey)
            2 -> Itly.addMapSource(AddMapSource.Category.MAP_PRESET, mapSource.sourceKey)
            // Types 3 and 4 share the overlay source, and any other value, including negatives,
            // falls to the map pack source.
            3, 4 -> Itly.viewLayer(mapSource.sourceKey, ViewLayer.ViewLayerSource.MAP_OVERLAY)
            else -> Itly.viewLayer(mapSource.sourceKey, ViewLayer.ViewLayerSource.MAP_PACK)
        }
    }
}
