/*
 * Turns a JSON array of activity nodes into ActivityType objects and a map from category to
 * activity ids. Both are stored on the controller in one step at the end, and every id is
 * lowercased first.
 */
package unnamed

import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.activities.activitiesmenu.ActivitiesController
import com.dalsatix.activities.activitiesmenu.ActivityType

class ActivityTypeParser(
    private val activityNodes: ArrayNode,
    private val controller: ActivitiesController,
) {
    fun parse() {
        val activityTypes = mutableListOf<ActivityType>()
        val categoryToActivityIds = mutableMapOf<String, MutableList<String>>()
        activityNodes.forEach {
            // Old ids are lowercased and deduplicated. The old_ids field must be a JSON array, or
            // the cast fails.
            val oldIds = (it["old_ids"] as ArrayNode).map { jsonNode ->
                jsonNode.textValue().lowercase()
            }.toSet()
            val id = it["id"].textValue().lowercase()
            val category = controller.getCategoryFromId(id)
            val displayName = it["display_name"].textValue()
            val isCategory = it["category"].booleanValue()
            // Category nodes get a null category here, yet the map below still lists them under
            // their own computed category.
            activityTypes.add(
                ActivityType(
                    id,
                    displayName,
                    oldIds,
                    if (isCategory) null else category,
                ),
            )
            categoryToActivityIds.getOrPut(category) { mutableListOf() }.add(id)
        }
        // Both are assigned only after every node has been parsed, so a failure partway through
        // leaves the controller's earlier values in place.
        controller.activities = activityTypes.toList()
        controller.categoryIdToActivityIds = categoryToActivityIds.toMap()
    }
}
