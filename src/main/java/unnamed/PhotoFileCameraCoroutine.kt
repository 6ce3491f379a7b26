/*
 * Coroutine body that asks the camera controller to set up a photo file and launch the camera from
 * the activity.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import kotlinx.coroutines.CoroutineScope

class PhotoFileCameraCoroutine(
    private val controller: CameraController,
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.setPhotoFileAndCallCamera(activity)
    }
}
