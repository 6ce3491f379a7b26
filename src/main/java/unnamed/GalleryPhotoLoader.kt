/*
 * Turns a gallery-selected URI into a photo object and attaches it to the controller's current
 * waypoint. When there is no usable waypoint, it asks for a location for the photo instead.
 */
package unnamed

import android.net.Uri
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController

suspend fun loadGalleryPhoto(uri: Uri?, controller: CameraController, activity: MainActivity) {
    // Null or empty URIs are only logged, and no photo object is created.
    if (uri == null || uri == Uri.EMPTY) {
        CameraController.logger.warn("empty URI from MainActivity Gallery Contract")
        return
    }
    val photo = controller.createPhotoObjectFromSelection(uri, activity)
    val waypointId = controller.waypointId
    if (waypointId == null) {
        controller.requestLocationForPhotoWaypoint(activity, listOf(photo))
        return
    }
    val waypoint = controller.locationsProviderUtils.getWaypoint(waypointId)
    if (waypoint != null) {
        controller.setPhotoInWaypoint(photo, waypoint)
        controller.finishPhotosOnWaypoint(waypoint, photo, activity)
    } else {
        controller.requestLocationForPhotoWaypoint(activity, listOf(photo))
    }
}
