/*
 * A background worker that finds photos whose full-size file is absent from disk and downloads
 * each one. doWork reads every row of the photos cursor and collects the IDs whose filename is
 * missing under the app's photos subdirectory. It then registers a single download status with the
 * controller, passes each loaded photo to downloadPhoto, and finally marks the status finished and
 * removes it. downloadPhoto streams the HTTP body into the photo's fullSizeFile, deletes any empty
 * or unfinished result, clears a used remote URL on success, and builds a thumbnail whenever the
 * file exists.
 */
package com.dalsatix.gaiaCloud

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalsatix.R
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.downloads.DownloadStatusController
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Photo
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.IOUtils
import com.dalsatix.util.LogUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Response
import org.slf4j.Logger

@HiltWorker
class PhotoDownloadWork @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val fileUtil: FileUtil,
    private val httpUtils: HttpUtils,
    private val downloadStatusController: DownloadStatusController
) : CoroutineWorker(appContext, workerParams) {

    private val logger: Logger by lazy {
        LogUtil.getLogger(PhotoDownloadWork::class.java)
    }

    /**
     * The network step is skipped when fullSizeFile already exists. Network IO errors are logged
     * and do not propagate, and the cleanup in the outer finally runs on every path.
     */
    fun downloadPhoto(photo: Photo) {
        // Both a null and an empty remotePhotoUrl become null here, so the photo's GUID endpoint
        // is used. Because that null remains in the local, the remote URL is cleared later only
        // when one was actually used.
        val remotePhotoUrl = photo.remotePhotoUrl.takeIf { it?.isNotEmpty() == true }
        val url = remotePhotoUrl ?: EndPoint.gaiaGpsUrl("api/objects/photo/${photo.getGuid()}/image/full/")
        val fullPath = photo.fullSizeFile
        if (!fullPath.exists()) {
            logger.info("Downloading $url to ${fullPath.absolutePath}")

            var downloadSucceeded = false
            try {
                var response: Response? = null
                try {
                    val request = HttpUtils.jsonBuilder(url).get().build()
                    // execute() blocks the calling thread until the response headers arrive.
                    response = httpUtils.httpClient.newCall(request).execute()

                    // A non-2xx code only logs. No file is created, and downloadSucceeded stays
                    // false.
                    if (!response.isSuccessful) {
                        logger.error("Download failed: code ${response.code}, message: ${response.message}")
                    } else {
                        val body = response.body
                        if (body == null) {
                            logger.error("Download failed, empty response body")
                        } else {
                            body.byteStream().use { inputStream ->
                                BufferedOutputStream(FileOutputStream(fullPath)).use { outputStream ->
                                    IOUtils.writeStreamToStream(inputStream, outputStream)
                                }
                                // Set only after the whole stream has been copied and the file
                                // closed, so an exception partway through leaves it false.
                                downloadSucceeded = true
                            }
                        }
                    }
                } finally {
                    // Closing releases the connection whether or not the body was read. If execute
                    // threw, response is still null and nothing is closed.
                    response?.close()
                }
            } catch (e: SocketTimeoutException) {
                logger.error("Timeout when downloading from $url", e)
            } catch (e: IOException) {
                logger.error("Error downloading file from $url", e)
            } finally {
                // Runs on success and failure alike. A missing, zero-length or unfinished file is
                // removed, so a later run still counts this photo as missing.
                if (!downloadSucceeded || !fullPath.exists() || fullPath.length() == 0L) {
                    try {
                        fullPath.delete()
                        logger.info("Error fetching photo file $url")
                    } catch (e: IOException) {
                        logger.error("Error creating permanent file for photo download", e)
                    }
                }
            }
            // Clearing the URL needs both a non-empty file and a finished copy. A copy cut short
            // after some bytes removes the file and keeps the URL.
            if (fullPath.exists() && fullPath.length() != 0L) {
                // Clear remotePhotoUrl once the photo is fully saved locally.
                if (downloadSucceeded && remotePhotoUrl != null) {
                    // Only a download from the stored remote URL changes the photo record.
                    // Downloads from the GUID endpoint leave it untouched.
                    photo.remotePhotoUrl = null
                    photo.save(true, false)
                }
            }
        }
        // The thumbnail is created whether or not the full photo file had to be downloaded.
        if (fullPath.exists()) {
            // This also runs for photos that were already on disk, so the thumbnail is recreated
            // each time this method is called for them.
            photo.createThumbnail()
        }
    }

    /**
     * Result.success is returned on every path, including when every download fails, so
     * WorkManager does not retry this work.
     */
    override suspend fun doWork(): Result {
        val photosWithoutFilesOnDisk = ArrayList<String>()
        // A null cursor skips the scan and leaves the list empty, which leads to the early success
        // below. The cursor is closed by use when the block ends.
        locationsProviderUtils.getPhotosCursor(null, -1, null)?.use { cursor ->
            val filenameIndex = cursor.getColumnIndexOrThrow("filename")
            val idIdx = cursor.getColumnIndexOrThrow("_id")
            val baseDir = fileUtil.getSubDirInAppDir("photos")
            while (cursor.moveToNext()) {
                val filename = cursor.getString(filenameIndex)
                // A null or relative filename is resolved against baseDir. This path can differ
                // from the fullSizeFile that downloadPhoto checks.
                val fullsizePhotoFile = File(baseDir, filename)
                if (!fullsizePhotoFile.exists()) {
                    val photoId = cursor.getString(idIdx)
                    logger.debug("photo with id $photoId does not exist on disk, including in download queue")
                    photosWithoutFilesOnDisk.add(photoId)
                }
            }
        }
        // takeIf turns an empty list into null, so no download status is shown when nothing is
        // missing.
        val missingPhotos = photosWithoutFilesOnDisk.takeIf { it.isNotEmpty() }

        if (missingPhotos == null) {
            logger.warn("no photos are missing")
            return Result.success()
        }

        // The status is added before the loop and removed after it. Because each photo's
        // exceptions are caught inside the loop, one failure does not keep the status registered.
        val downloadStatus: DownloadStatus = PhotoDownloadStatus()
        downloadStatus.name = appContext.getString(R.string.downloading_photos)
        downloadStatus.status = DownloadStatus.DOWNLOADING
        downloadStatusController.addDownload(downloadStatus)


        missingPhotos.forEach { photoIdString ->
            try {
                // NumberFormatException is caught before the general Exception so that a bad ID
                // gets its own message. A photo that is not found is skipped without logging.
                val photo = locationsProviderUtils.getPhoto(photoIdString.toLong())
                if (photo != null) {
                    downloadPhoto(photo)
                }
            } catch (e: NumberFormatException) {
                logger.error("Unable to parse missing photo ID: $photoIdString")
            } catch (e: Exception) {
                logger.error("Error retrieving photo with id $photoIdString. Skipping download.", e)
            }
        }

        // FINISHED is set immediately before removal, so any holder of the same status object sees
        // the final state.
        downloadStatus.status = DownloadStatus.FINISHED
        downloadStatusController.removeDownload(downloadStatus)

        return Result.success()
    }

}
