/*
 * Copies the camera's temporary capture into the controller's photo directory, saves it as a new
 * Photo and passes it to the controller's single-image handling. It runs as a suspend function
 * value and does not use the scope it is given. A null or missing temp file logs a warning and
 * stops before anything is written. An IOException during copying or saving logs the message and
 * shows the generic save-error toast.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import com.dalsatix.util.DateUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class CameraPhotoSaver(
    private val cameraController: CameraController,
    private val mainActivity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val file = cameraController.tempFile
            if (file == null) {
                CameraController.logger.warn("there should be a photo")
                return
            }
            if (!file.exists()) {
                CameraController.logger.warn("no file to save a new Photo")
                return
            }
            val fileName = file.getName()
            // True when the name already has the suffix. "a_large.jpg" keeps its name, while
            // "img.jpg" becomes "img.jpg_large.jpg".
            val targetFile = fileName.endsWith("_large.jpg")
            val parentDir = cameraController.getDirectory(mainActivity)
            val it2 = if (targetFile) {
                File(parentDir, fileName)
            } else {
                File(parentDir, file.getName() + "_large.jpg")
            }
            if (!it2.exists()) {
                it2.createNewFile()
            }
            // FileOutputStream truncates the target, so an existing file of the same name is
            // overwritten by the copy.
            FileInputStream(file).use { inputFile ->
                FileOutputStream(it2).use { outputFile ->
                    inputFile.copyTo(outputFile)
                }
            }
            // A single timestamp feeds both the title text and the stored time, so the two always
            // match.
            val itTime = System.currentTimeMillis()
            val photo = Photo()
            val photoFile = photo
            photoFile.localFileName = it2.name
            val t1 = photoFile.ctx.getString(R.string.default_photo_title)
            val t2 = DateUtils.dateTimeDisplayString(itTime)
            // The resource string is used as a format pattern that takes the display date as its
            // one argument.
            val title = String.format(t1, t2)
            photoFile.name = title
            photoFile.time = itTime
            // The thumbnail is built before save, so it is present when the Photo is saved and
            // handed on.
            photoFile.createThumbnail()
            photoFile.save(true, false)
            cameraController.singleImageLogic(mainActivity, photoFile)
        } catch (e: IOException) {
            StringHelpers.logError("File error saving from camera ", e.message, CameraController.logger)
            cameraController.showToast(mainActivity, R.string.photo_save_generic_error)
        }
    }
}
