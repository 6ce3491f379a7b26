package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.util.photoPermissionCheck

/**
 * The "take photo" choice of the photo/gallery dialog: the same path as
 * CameraController.showCameraForTrack, camera permission first, then location permission, then the
 * capture file is set up and the camera launched (PhotoLocationPermissionCallback).
 */
class LaunchCameraAction(private val controller: CameraController) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        val onPermissionGranted = PhotoLocationPermissionCallback(activity, controller)
        photoPermissionCheck(activity, PermissionResultHandler(activity, 0, onPermissionGranted, controller))
    }
}
