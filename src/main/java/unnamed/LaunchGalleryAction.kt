package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.util.galleryStoragePermissionCheck

/**
 * The "pick photo" choice of the photo/gallery dialog: asks for gallery storage permission, then
 * opens the gallery (PermissionResultHandler mode 1, which clears the controller's request on
 * denial).
 */
class LaunchGalleryAction(private val controller: CameraController) : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        galleryStoragePermissionCheck(activity, PermissionResultHandler(activity, controller))
    }
}
