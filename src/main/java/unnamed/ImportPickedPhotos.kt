/*
 * Turns picked media URIs into photo objects and routes them. A single photo goes to
 * singleImageLogic. Several photos go to the controller's current waypoint if one is set and can
 * still be loaded, and otherwise trigger a location request.
 */
package unnamed

import android.net.Uri
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo

internal suspend fun importPickedPhotos(activity: MainActivity, cameraController: CameraController, uris: List<Uri>) {
    val photos = mutableListOf<Photo>()
    uris.forEach { uri ->
        val photo = cameraController.createPhotoObjectFromSelection(uri,activity)
        photos.add(photo)
    }
    CameraController.logger.info("adding ${photos.size} photos from media picker")

    if (photos.size == 1) {
        cameraController.singleImageLogic(activity, photos.first())
    } else {
        val waypointId = cameraController.waypointId
        if (waypointId == null) {
            cameraController.requestLocationForPhotoWaypoint(activity, photos)
        } else {
            val waypoint =
                cameraController.locationsProviderUtils.getWaypoint(waypointId)
            // A stored waypointId whose waypoint can no longer be loaded is handled like having no
            // id.
            if (waypoint == null) {
                cameraController.requestLocationForPhotoWaypoint(activity, photos)
            } else {
                photos.forEach { photo ->
                    cameraController.setPhotoInWaypoint(photo, waypoint)
                }
                // Each photo is attached first, and finishing receives the first photo alongside
                // the waypoint.
                cameraController.finishPhotosOnWaypoint(waypoint, photos.first(), activity)
            }
        }
    }
}
