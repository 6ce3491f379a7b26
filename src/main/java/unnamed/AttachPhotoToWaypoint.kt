package unnamed

import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Waypoint

/**
 * Attaches the photo to the waypoint and, if the current track exists, the waypoint to that track.
 */
fun CameraController.attachPhotoToWaypoint(createdPhoto : Photo, waypoint : Waypoint) {
    if(waypoint.type != 2) {
        waypoint.type = 2
    }
    createdPhoto.waypointId = waypoint.id
    createdPhoto.location = waypoint.location
    val currentTrack = trackId
    // The track ID is set only if the provider finds that track; otherwise the waypoint's track is
    // left unchanged.
    if(currentTrack != null && locationsProviderUtils.getTrack(currentTrack.toLong()) != null) {
        waypoint.trackId = currentTrack.toLong()
    }
    createdPhoto.save(true, false)
}
