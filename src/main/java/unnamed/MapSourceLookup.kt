/*
 * Finds a map source by key, first among the controller's own sources and then among its JSON
 * definitions, and returns null when neither has it.
 */
package unnamed

import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController

class MapSourceLookup(
    private val controller: MapSourceController,
    private val sourceKey: String,
) {
    fun invoke(): MapSource? {
        val source = controller.getSourceBySourceKey(sourceKey)
        if (source != null) return source
        val jsonSource = controller.jsonMapSourcesBySourceKey?.get(sourceKey)
            ?: return null
        // A new MapSource is built from the JSON entry on each call, so repeated lookups return
        // distinct objects.
        return MapSource(jsonSource)
    }
}
