/*
 * Runs one full cloud sync for a GaiaCloudSyncOperation, showing its progress through a download
 * entry registered with the download status controller. Each attempt fetches server changes,
 * downloads shared-folder data and missing photos, then uploads each local item kind in a fixed
 * order. Any exception ends that attempt, and the loop starts over from the fetch until one
 * attempt finishes or the operation is canceled. The result sets the stored sync date, and the
 * download entry is then removed.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.gaiaCloud.GaiaCloudSyncOperation
import com.dalsatix.gaiaCloud.SyncStep
import com.dalsatix.util.Connectivity
import com.dalsatix.util.LogUtil
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun GaiaCloudSyncOperation.SyncCoroutine(): Boolean {
    val startTime = System.currentTimeMillis()
    logger.info("Starting sync thread")

    val download = createDownloadStatus()
    downloadStatusController.addDownload(download)
    // Counters are reset so the closing log reports only this run's fetches and posts.
    postCount = 0
    fetchRequestCount = 0

    var success = false
    // Retry the whole sync until it succeeds or is canceled.
    while (!success && !canceled) {
        try {
            logger.info("Starting sync block")

            // Get new changes on the server.
            updateDownloadStatus(download, R.string.status_fetching_changes)
            logger.info("starting doSync: doSyncReceive")
            doSyncReceive(null)
            logger.info("finish doSyncReceive")

            runSyncStep(download, SyncStep.DOWNLOAD_SHARED_FOLDER_DATA) { downloadSharedFolderData() }
            photoDownloadManager.downloadMissingPhotos()

            // Send our updates.
            runSyncStep(download, SyncStep.UPLOAD_DELETEDS) { uploadDeleteds() }
            runSyncStep(download, SyncStep.UPLOAD_TRACKS) { uploadTracks() }
            runSyncStep(download, SyncStep.UPLOAD_WAYPOINTS) { uploadWaypoints() }
            runSyncStep(download, SyncStep.UPLOAD_PHOTOS) { uploadPhotos() }
            runSyncStep(download, SyncStep.UPLOAD_MAPSOURCES) { uploadMapSources() }
            runSyncStep(download, SyncStep.UPLOAD_MAPPRESETS) { uploadMapPresets() }
            runSyncStep(download, SyncStep.UPLOAD_MAPS) { uploadMaps() }
            runSyncStep(download, SyncStep.UPLOAD_FOLDERS) { uploadFolders() }
            runSyncStep(download, SyncStep.UPLOAD_SAVED_ITEMS) { uploadSavedItems() }
            runSyncStep(download, SyncStep.UPLOAD_REPORTS) { uploadReports() }

            // Reached only if every step returned without throwing; otherwise the next pass
            // repeats all steps from doSyncReceive.
            success = true
        } catch (e: SocketTimeoutException) {
            val conn = if (Connectivity.isConnectedWifi(context)) "(WiFi)" else "(no WiFi)"
            logger.error("Socket timeout in sync $conn", e)
        } catch (e: UnknownHostException) {
            // No network; not reported to the crash library.
            logger.error("UnknownHostException due to no connectivity")
        } catch (e: Exception) {
            LogUtil.crashLibrary(e)
            logger.error("Error in sync()", e)
        }
        // Runs after every attempt, whether it succeeded or failed.
        cleanupOrphanedItemsFromSharedFolders()
    }

    // Cancellation overrides a completed attempt, so the sync date is set to -1 and false is
    // returned.
    if (canceled) {
        logger.warn("Sync incomplete")
        settingsController.putLong(settingsKeys.KEY_CLOUD_SYNC_DATE, -1)

        success = false
    }

    if (success) {
        if (terrainFeature.terrainMapDownloadsExist()) {
            terrainFeature.addGlobalTerrainDownloadIfMissing()
            settingsController.putLong(settingsKeys.KEY_CLOUD_SYNC_DATE, System.currentTimeMillis())
        }
        logger.info("Sync completed successfully")
        settingsController.putLong(settingsKeys.KEY_CLOUD_SYNC_DATE, System.currentTimeMillis())
        download.setStatus(3)
    }
    // The download entry is removed on both the success and the cancel paths.
    downloadStatusController.removeDownload(download)

    val endTime = System.currentTimeMillis()
    logger.info(
        "Sync task finished with $fetchRequestCount fetches and $postCount posts in ${endTime - startTime} ms",
    )
    return success
}
