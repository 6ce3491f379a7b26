/*
 * Holds the collaborators shared by import jobs, with helpers they call. One resolves a display
 * name for a content uri, one registers a running, non-cancellable status entry with the download
 * manager, and one extracts a KML file from a KMZ archive. Every lateinit field must be set before
 * use, because reading an unset one throws. SUPPORTED_FORMATS is the set that an MBTiles metadata
 * format value is checked against during import.
 */
package app.util3

import android.net.Uri
import app.callbacks2.DownloadManager
import app.elevation.ElevationLookupController
import app.jobs.SuspendTask
import app.subscription.SubscriptionManager
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

class MapImportController {

    lateinit var app: MapApplication

    lateinit var subscriptionController: SubscriptionManager

    lateinit var downloadStatusController: DownloadManager

    lateinit var offlineMapController: ElevationLookupController

    lateinit var contextProvider: TileUtil

    lateinit var scope: CoroutineScope

    lateinit var ioDispatcher: CoroutineDispatcher

    lateinit var mainDispatcher: CoroutineDispatcher

    // Falls back to the first column, then to the last path segment of the uri
    fun getDisplayName(mainActivity: MainActivity, uri: Uri): String? = mainActivity.contentResolver
        .query(uri, arrayOf(android.provider.OpenableColumns.DISPLAY_NAME), null, null, null)
        .use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                // A null string from the chosen column also falls back to the last path segment.
                // use closes the cursor on every path, including when query returns null.
                val index = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }
                    ?: cursor.getColumnIndex(cursor.columnNames[0]).takeIf { it >= 0 }
                index?.let { cursor.getString(it) } ?: uri.lastPathSegment
            } else {
                uri.lastPathSegment
            }
        }

    /**
     * The entry is registered with the download manager before it is returned, as running with
     * progress 1. Callers later set progress to 3 on success or 4 on rejection and call
     * notifyStatusChanged.
     */
    fun createImportStatus(fileName: String, category: String, messageResId: Int): TimedJob = TimedJob(0).apply {
        description = "/$category/$fileName"
        this.displayName = app.getString(messageResId)
        errorMessage = fileName
        this.cancellable = false
        progress = 1
        running = true
        downloadStatusController.putStatus(this)
    }

    // Extracts the first .kml entry of the archive into destinationFile
    @Throws(IOException::class)
    fun unpackKmz(inputStream: InputStream, destinationFile: File): Boolean {
        val zipInputStream = ZipInputStream(BufferedInputStream(inputStream))
        logger.info("Unpacking kmz")
        var hasKml = false
        try {
        while (true) {
            val currentEntry = zipInputStream.nextEntry
            // This is reset for every entry, so reaching the end of the archive without a .kml
            // entry returns false.
            hasKml = false
            if (currentEntry == null) {
                break
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            if (!currentEntry.name.endsWith(".kml")) {
                continue
            }
            var fileOutputStream: FileOutputStream? = null
            try {
                // Opening truncates destinationFile. Each chunk of up to 1024 bytes is appended as
                // soon as it is read.
                fileOutputStream = FileOutputStream(destinationFile)
                while (true) {
                    val read = zipInputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    byteArrayOutputStream.write(buffer, 0, read)
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                    byteArrayOutputStream.reset()
                }
            } finally {
                StreamUtils.closeQuietly(fileOutputStream)
                // The output is closed and the entry finished even if reading or writing throws;
                // the exception then propagates to the caller.
                zipInputStream.closeEntry()
            }
            hasKml = true
            break
        }
        } finally {
            // Closing the zip stream also closes the caller's inputStream, whether or not a KML
            // entry was found.
            zipInputStream.close()
        }
        return hasKml
    }

    suspend fun runOnMainDispatcher(status: Int, job: TimedJob) {
        withContext(this.mainDispatcher, SuspendTask(status, job, this, null))
    }

    /**
     * The logger is created lazily and is also used by MbTilesImportCoroutine.
     */
    val logger: Logger by lazy { LoggerFactory.getLogger(MapImportController::class.java) }

    companion object {
        val SUPPORTED_FORMATS = HashSet(hashSetOf("png", "jpg", "jpeg", "image/png", "image/jpeg"))
    }
}
