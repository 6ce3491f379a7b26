/*
 * Copies image content from a URI into a timestamped JPEG in the camera directory, then builds a
 * Photo for that file, names it, makes its thumbnail and saves it.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.dalsatix.R
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import com.dalsatix.util.DateUtils
import java.io.File

suspend fun PhotoCaptureCoroutine(
    cameraController: CameraController,
    data: Uri,
    context: Context
): Photo {
    val timestamp = System.currentTimeMillis()
    // A timestamp of 123 gives the file name 123_large.jpg; the same timestamp later sets the
    // photo's time and title.
    val file = File(
        cameraController.getDirectory(context),
        "${timestamp}_large.jpg"
    )
    if (!file.exists()) {
        file.createNewFile()
    }
    // When the resolver returns a null stream, nothing is copied and the file stays empty, but the
    // Photo is still created and saved.
    context.contentResolver.openInputStream(data)?.use { inputStream ->
        file.outputStream().use { inputStream.copyTo(it) }
    }

    val photo = Photo().apply {
        localFileName = file.name
        name = context.getString(R.string.default_photo_title)
            .format(DateUtils.dateTimeDisplayString(timestamp))
        time = timestamp
        // Called after localFileName and the copy are done.
        createThumbnail()
    }
    photo.save(true, false);
    return photo
}
