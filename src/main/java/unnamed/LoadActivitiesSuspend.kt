/*
 * Reads the stored activities array (the !! throws if it is null), loads it into the controller,
 * then runs the optional callback on mainDispatcher.
 */
package unnamed

import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.activities.activitiesmenu.ActivitiesController

import kotlinx.coroutines.withContext

suspend fun ActivitiesController.loadActivitiesSuspend(
    callbackF: (() -> Unit)?
) {
    val gpxDbObject: ArrayNode = readActivitiesNode()!!

    loadActivities(gpxDbObject)

    // The callback runs on the controller's dispatcher.
    if (callbackF != null) {
        withContext(mainDispatcher) {
            callbackF.invoke()
        }
    }
}
