/*
 * Imports the file behind a content or file URI by resolving a file name and content type, then
 * switching dispatchers: user messages run on the main dispatcher and the import itself runs as
 * ImportFileCoroutine on the IO dispatcher. Each path shows a start message before importing and
 * an error message if an IOException occurs; the integer passed to ImportMessageAction selects
 * which message. Exceptions other than IOException are not caught and propagate to the caller.
 */
package app.util3

import android.net.Uri
import com.dalsatix.activities.MainActivity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import tasks.ActivityUiTask

class UriImporter(
    private val manager: MapImportController,
    private val activity: MainActivity,
    private val uri: Uri
) {
    /**
     * Handle a content URI.
     */
    suspend fun importContentUri() {
        try {
            val fileName = manager.getDisplayName(activity, uri)
            // Without a display name nothing is imported; the UI task runs on the main dispatcher
            // and the method returns.
            if (fileName == null) {
                withContext(
                    manager.getMainDispatcher(),
                    ActivityUiTask(manager, activity, null, 27)
                )
                return
            }

            withContext(
                manager.getMainDispatcher(),
                ImportMessageAction(activity, null, 1)
            )

            val mimeType = activity.contentResolver.getType(uri)
            // getType can return null or a type that no ContentType lists; either way the type is
            // then chosen from the file name instead.
            val contentType = ContentType.all.find {
                it.mimeTypes.contains(mimeType)
            } ?: ContentType.fromFileName(fileName)

            val ioDispatcher = manager.getIoDispatcher()
            val coroutine = ImportFileCoroutine(
                manager,
                fileName,
                activity,
                uri,
                contentType,
                null
            )
            withContext(ioDispatcher, coroutine)
        } catch (e: IOException) {
            manager.getLogger()
                .error("Error importing from content resolver", e)
            withContext(
                manager.getMainDispatcher(),
                ImportMessageAction(activity, null, 2)
            )
        }
    }

    /**
     * Handle a file URI.
     */
    suspend fun importFile() {
        try {
            // For example a path of /storage/tracks/trip.gpx gives the name trip.gpx, while a URI
            // with no path gives null and the error branch below.
            val fileName = uri.path?.let { File(it).name }
            if (fileName == null) {
                manager.getLogger()
                    .error("Unable to determine path for file import")
                withContext(
                    manager.getMainDispatcher(),
                    ImportMessageAction(activity, null, 5)
                )
                return
            }

            withContext(
                manager.getMainDispatcher(),
                ImportMessageAction(activity, null, 3)
            )

            val contentType = ContentType.fromFileName(fileName)
            withContext(
                manager.getIoDispatcher(),
                ImportFileCoroutine(
                    manager,
                    fileName,
                    activity,
                    uri,
                    contentType,
                    null
                )
            )
        } catch (e: IOException) {
            manager.getLogger()
                .error("Error importing from file", e)
            withContext(
                manager.getMainDispatcher(),
                ImportMessageAction(activity, null, 4)
            )
        }
    }
}
