/*
 * Handles the outcome of the location permission request made before taking a photo. With no
 * permission, it warns the user and drops the pending photo state. With any other permission
 * level, it sets the photo file and launches the camera on the controller's IO coroutine scope.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import com.dalsatix.locations.LocationRequestManager
import kotlinx.coroutines.launch

class PhotoLocationPermissionCallback(
    private val activity: MainActivity,
    private val cameraController: CameraController,
) : LocationRequestManager.RequestLocationPermissionCallback {
    override fun exec(locationPermissions: LocationPermissions) {
        if (locationPermissions == LocationPermissions.NONE) {
            cameraController.showToast(activity, R.string.photo_without_permission, true)
            // Clearing the observer and track id means no later photo result is tied to this
            // request.
            cameraController.photoObserver = null
            cameraController.trackId = null
        } else {
            cameraController.appIoCoroutineScope.launch {
                SetPhotoFileAndLaunchCamera(cameraController, activity)()
            }
        }
    }
}
