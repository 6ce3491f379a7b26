/*
 * Reads a JSON asset that maps names to image file names, resolves each file name to a resource ID
 * and adds the pairs to the shared icon map. Any throwable, such as a missing asset or malformed
 * JSON, is logged. An error before the final putAll leaves the map unchanged.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.MapApplication
import com.dalsatix.uiUtil.ResourceLookup

class OsmSearchIconLoader {
    suspend fun load() {
        try {
            MapApplication
                .getInstance()
                .assets
                .open("osm_search_icons.json")
                .use { inputStream ->
                    val rootNode = ObjectMapper().readTree(inputStream)
                    val fieldNames = rootNode.fields()
                    // Collects results here so the shared map is written only once, after every
                    // field is processed.
                    val tmpMap: MutableMap<String, Int> = HashMap()
                    while (fieldNames.hasNext()) {
                        val (fieldName, filepath) = fieldNames.next()
                        val resId = ResourceLookup.getResourceByImageFileName(filepath.textValue())
                        // File names whose lookup returns zero or less are skipped.
                        if (resId > 0) {
                            tmpMap[fieldName] = resId
                        }
                    }
                    ResourceLookup.osmFeatureIconResIds.putAll(tmpMap)
                }
        } catch (throwable: Throwable) {
            ResourceLookup.logger.error("Error loading icons", throwable)
        }
    }
}
