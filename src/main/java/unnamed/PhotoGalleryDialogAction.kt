/*
 * Opens the photo gallery selection dialog for an optional target id. Before the dialog appears,
 * it stores the target and completion observer on the camera controller. The dialog receives the
 * controller's camera and gallery launchers.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.camera.PhotoCompletionObserver
import com.dalsatix.util.showPhotoGallerySelectDialog

internal class PhotoGalleryDialogAction(
    private val activity: MainActivity?,
    private val cameraController: CameraController,
    private val targetId: Long?,
    private val photoObserver: PhotoCompletionObserver,
) {
    fun show() {
        // Fall back to the app's main activity when none was given.
        val currentActivity = activity ?: cameraController.app.mainActivity
        // A finishing activity returns early, before the controller's waypoint id or observer is
        // changed.
        if (currentActivity.isFinishing) {
            return
        }

        // Both are set before the dialog is shown, ahead of any choice the user makes.
        cameraController.waypointId = targetId
        cameraController.photoObserver = photoObserver

        currentActivity.showPhotoGallerySelectDialog(
            R.string.image_dialog_title,
            cameraController.launchCamera,
            cameraController.launchGallery,
        )
    }
}
