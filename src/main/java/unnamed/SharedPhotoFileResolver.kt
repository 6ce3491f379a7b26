package unnamed

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new, empty capture file in the app's external pictures directory, which the camera writes its
 * picture into before CameraPhotoSaver copies it to the photos directory. CameraController calls it
 * on its IO dispatcher. Locale.US keeps the timestamp digits ASCII; createTempFile adds a random
 * part between the timestamp and the "_large.jpg" suffix, so two captures in one second still get
 * different names.
 */
internal fun SharedPhotoFileResolver(context: Context): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    return File.createTempFile(
        timeStamp,
        "_large.jpg",
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    )
}
