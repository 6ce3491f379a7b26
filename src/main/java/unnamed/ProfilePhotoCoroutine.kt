package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import kotlinx.coroutines.CoroutineScope

/** With the permission granted, the photo file is set up and the camera called for the profile photo. */
class ProfilePhotoCoroutine(val controller: CameraController, val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.setPhotoFileAndCallCamera(activity)
    }
}
