/*
 * Suspending action that has the camera controller set a photo file and open the camera for the
 * activity.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController

class SetPhotoFileAndLaunchCamera(val controller: CameraController, val activity: MainActivity) {
    suspend operator fun invoke() {
        this.controller.setPhotoFileAndCallCamera(this.activity)
    }
}
