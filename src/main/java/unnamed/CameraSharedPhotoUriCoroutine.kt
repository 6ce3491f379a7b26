/*
 * Prepares a shared photo file for the camera, making sure it exists, and stores both its exported
 * URI and the file on the controller. It returns that URI, or null after logging when file work
 * throws an IOException.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.dalsatix.camera.CameraController
import com.dalsatix.util.FileUtil
import java.io.IOException

internal suspend fun cameraSharedPhotoUri(controller: CameraController, context: Context): Uri? {
    return try {
        val tempFile = controller.getSharedPhotoFile(context)
        // Creating the file only when missing keeps an existing file in place.
        if (!tempFile.exists()) {
            tempFile.createNewFile()
        }
        controller.photoUri = FileUtil.exportedFileUri(tempFile)
        // The file is stored only after the URI call succeeds, so a failure there leaves this
        // field unchanged.
        controller.tempFile = tempFile
        controller.photoUri
    } catch (ex: IOException) {
        CameraController.logger.error("exception getting URI for camera " + ex)
        null
    }
}
