package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.LocationRequestManager
import com.dalsatix.locations.Photo
import com.dalsatix.util.PermissionCheck
import com.dalsatix.util.showDefaultToast
import kotlinx.coroutines.launch

/**
 * Handles a permission result.
 * Mode 0: profile photo for a [CameraController]; mode 1: opens the gallery of a [MainActivity].
 * (The photo-gallery copy of SaveToPhotoGalleryNotification asks for its permission itself.)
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

    /**
     * Permission callback shared by several callers; [id] selects the behaviour:
     * 0 = location permission for a photo, 1 = saving a photo to the media store.
     * Set by the constructors below, which leave mode at -1; it stays -1 for the ones above.
     */
    var id = -1
        private set
    lateinit var target: Any
        private set
    lateinit var argument: Any
        private set

    private constructor(id: Int, owner: Any, target: Any, argument: Any) : this(-1, owner, target) {
        this.id = id
        this.target = target
        this.argument = argument
    }

    /**
     * Camera shortcut that always uses id 1, saving the photo to the media store.
     */
    constructor(controller: CameraController, activity: MainActivity, photo: Photo) :
        this(1, controller, activity, photo)

    /**
     * Parameters come in a different order from the stored fields: target first, owner last.
     */
    constructor(target: Any, id: Int, argument: Any, owner: Any) :
        this(id, owner, target, argument)

    override fun exec(success: Boolean) {
        if (id >= 0) {
            execById(success)
            return
        }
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
                    controller.clearPersistedFields()
                }
            }
            1 -> {
                val activity = captured as MainActivity
                val controller = owner as CameraController
                if (success) {
                    activity.showGallery()
                } else {
                    activity.showDefaultToast(R.string.photo_without_permission)
                    controller.clearPersistedFields()
                }
            }
        }
    }

    /**
     * Each branch casts its fields to the types for its id, so a handler built with mismatched
     * objects throws ClassCastException.
     */
    private fun execById(granted: Boolean) {
        when (id) {
            0 -> {
                val activity = target as MainActivity
                val locationPermsCallback = argument as LocationRequestManager.RequestLocationPermissionCallback
                val controller = owner as CameraController
                if (granted) {
                    activity.requestLocationPermissions(locationPermsCallback)
                } else {
                    controller.showToast(activity, R.string.photo_without_permission, true)
                    // On denial the per-request state is cleared.
                    controller.clearPersistedFields()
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
        }
    }
}
