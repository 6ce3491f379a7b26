/*
 * Reads the bundled activities.json asset and returns its top-level activities array, closing the
 * asset stream once the tree is read.
 */
package unnamed

import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.activities.activitiesmenu.ActivitiesController

internal suspend fun ActivitiesController.loadActivitiesJson(): ArrayNode =
    app.assets.open("activities.json").use { inStream ->
        objectMapper.readTree(inStream).get("activities") as ArrayNode
    }
