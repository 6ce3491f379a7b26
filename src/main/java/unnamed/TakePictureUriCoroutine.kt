/*
 * Creates a photo file URI on the camera controller and, if one is returned, launches the camera
 * screen in the app's main scope. Otherwise it logs an error, shows an unknown-error toast and
 * clears the controller's persisted fields.
 */
package unnamed

import android.net.Uri
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import kotlinx.coroutines.launch

class TakePictureUriCoroutine(private val cameraController: CameraController, private val mainActivity: MainActivity) {
    suspend fun run() {
        // The result is stored on the controller before the null check, so a null URI is stored
        // too.
        this.cameraController.photoUri = this.cameraController.getPhotoFileUri(mainActivity)
        val uri: Uri? = this.cameraController.photoUri
        if (uri != null) {
            // launch does not wait, so run returns before the camera is shown.
            this.cameraController.appMainCoroutineScope.launch {
                showCameraCoroutine(this@TakePictureUriCoroutine.mainActivity, uri)
            }
            return
        }
        CameraController.logger.error("File I/O error getting URI for taking a picture")
        this.cameraController.showToast(mainActivity, R.string.error_unknown)
        this.cameraController.clearPersistedFields()
    }
}
