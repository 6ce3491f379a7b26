package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import com.dalsatix.util.PermissionCheck
import com.dalsatix.util.showDefaultToast
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable

/**
 * Permission callback shared by several callers; [id] selects the behaviour:
 * 0 = location permission for a photo, 1 = saving a photo to the media store,
 * anything else = copying files to the photo gallery.
 */
class PermissionResultHandler private constructor(
  val id: Int,
  val owner: Any,
  val target: Any,
  val argument: Any
) : PermissionCheck.PermissionCallback {

  /**
   * Camera shortcut that always uses id 1, saving the photo to the media store.
   */
  constructor(controller: CameraController, activity: MainActivity, photo: Photo) :
    this(1, controller, activity, photo)

  /**
   * Parameters come in a different order from the stored fields: target first, owner last.
   */
  constructor(target: Any, id: Int, argument: Serializable, owner: Any) :
    this(id, owner, target, argument)

  /**
   * Each branch casts its fields to the types for its id, so a handler built with mismatched
   * objects throws ClassCastException.
   */
  override fun exec(granted: Boolean) {
    when (id) {
      0 -> {
        val activity = target as MainActivity
        @Suppress("UNCHECKED_CAST")
        val locationPermsCallback = argument as (Boolean) -> Unit
        val controller = owner as CameraController
        if (granted) {
          activity.requestLocationPermissions(locationPermsCallback)
        } else {
          controller.showToast(activity, R.string.photo_without_permission, true)
          // On denial the pending photo and its request are both cleared.
          controller.pendingPhoto = null
          controller.pendingPhotoRequest = null
        }
      }
      1 -> {
        val controller = owner as CameraController
        val activity = target as MainActivity
        val photo = argument as Photo
        if (granted) {
          // Saving is launched on the controller's IO scope, and exec returns without waiting for
          // it.
          controller.appIoCoroutineScope.launch { controller.savePhotoToMediaStore(photo) }
        } else {
          activity.showDefaultToast(R.string.permission_to_save_to_media_store)
        }
      }
      else -> {
        val notification = target as SaveToPhotoGalleryNotification
        val filesToCopy = argument as Array<File>
        val callback = owner as NotificationCallback
        if (granted) {
          // Copying is launched on the notification's IO scope, and exec returns without waiting
          // for it.
          notification.ioCoroutineScope.launch { notification.saveToPhotoGallery(filesToCopy, callback) }
        } else {
          notification.app.mainActivity.showDefaultToast(R.string.permission_to_save_to_media_store)
        }
      }
    }
  }
}
