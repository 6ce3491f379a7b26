package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import com.dalsatix.util.PermissionCheck
import com.dalsatix.util.showDefaultToast
import kotlinx.coroutines.launch

/**
 * Handles a permission result.
 * Mode 0: profile photo for a [CameraController]; mode 1: opens the gallery of a [MainActivity];
 * any other mode: saves to the photo gallery through a [SaveToPhotoGalleryNotification].
 */
class PermissionResultHandler(
    val mode: Int,
    val owner: Any,
    val captured: Any
) : PermissionCheck.PermissionCallback {

    /**
     * Builds mode 1, which opens the gallery: the controller becomes owner and the activity
     * becomes captured, matching the casts in that branch.
     */
    constructor(activity: MainActivity, controller: CameraController) : this(1, controller, activity)

    override fun exec(success: Boolean) {
        when (mode) {
            0 -> {
                val controller = owner as CameraController
                val activity = captured as MainActivity
                // On denial the pending request and callback are cleared so that nothing later
                // completes a request that never ran.
                if (success) {
                    controller.appIoCoroutineScope.launch(block = ProfilePhotoCoroutine(controller, activity))
                } else {
                    activity.showDefaultToast(R.string.profile_photo_without_permission)
                    controller.pendingRequest = null
                    controller.pendingCallback = null
                }
            }
            1 -> {
                val activity = captured as MainActivity
                val controller = owner as CameraController
                if (success) {
                    activity.showGallery()
                } else {
                    activity.showDefaultToast(R.string.photo_without_permission)
                    controller.pendingRequest = null
                    controller.pendingCallback = null
                }
            }
            else -> {
                val notification = owner as SaveToPhotoGalleryNotification
                val callback = captured as NotificationCallback
                if (success) {
                    notification.ioCoroutineScope.launch(block = SaveToPhotoGalleryCoroutine(callback, notification))
                } else {
                    // A denial is reported through the callback as a failure with a message, so
                    // the caller always gets an answer.
                    callback.done(
                        false,
                        notification.app.getString(R.string.save_to_photo_gallery_accept_no_permission)
                    )
                }
            }
        }
    }
}
