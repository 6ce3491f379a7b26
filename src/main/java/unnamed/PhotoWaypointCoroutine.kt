package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo

/** Adds the photo to the controller's current waypoint, or asks for a location when there is none. */
internal suspend fun addPhotoToWaypoint(
  controller: CameraController,
  activity: MainActivity,
  photo: Photo
) {
  val waypointId = controller.waypointId
  if (waypointId == null) {
    controller.requestLocationForPhotoWaypoint(activity, listOf(photo))
    return
  }
  // A stored id whose waypoint cannot be loaded is treated like having no id, so a location is
  // requested instead.
  val waypoint = controller.locationsProviderUtils.getWaypoint(waypointId.toLong())
  if (waypoint == null) {
    controller.requestLocationForPhotoWaypoint(activity, listOf(photo))
    return
  }
  // The photo is attached before the waypoint is finished.
  controller.setPhotoInWaypoint(photo, waypoint)
  controller.finishPhotosOnWaypoint(waypoint, photo, activity)
}
