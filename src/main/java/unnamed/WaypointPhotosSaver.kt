/*
 * Suspending job that saves the waypoint and then each photo, copying the waypoint's location and
 * id into every photo. It then passes the first photo to the controller to finish.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Waypoint
import kotlinx.coroutines.CoroutineScope

class WaypointPhotosSaver(
    private val controller: CameraController,
    private val waypoint: Waypoint,
    private val photos: List<Photo>,
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The controller's trackId is set on the waypoint only if that track can still be fetched.
        // Otherwise the waypoint keeps its current trackId.
        controller.trackId?.let {
            if (controller.locationsProviderUtils.getTrack(it) != null) {
                waypoint.trackId = it
            }
        }
        waypoint.save(true, false)
        photos.forEach {
            controller.rotateOriginal(it)
            it.location = waypoint.location
            it.waypointId = waypoint.id
            it.save(true, false)
        }
        // An empty photo list throws here, after the waypoint has already been saved.
        val savedPhotoForNotification = photos[0]
        controller.finishPhotosOnWaypoint(waypoint, savedPhotoForNotification, activity)
    }
}
