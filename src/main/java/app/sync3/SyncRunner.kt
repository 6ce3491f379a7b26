/*
 * Runs one cloud sync on a CloudSyncController: it shows a status tile, then repeats a pass that
 * receives remote changes and runs each download and upload job in a fixed order, until a pass
 * finishes or the sync is canceled. Timeouts, unknown hosts and other exceptions are logged, and
 * the loop tries again. Cancellation ends the loop, stores -1 as the last sync time, and is
 * rethrown after the tile is removed.
 */
package app.sync3

import com.dalsatix.android.gaiagps.pro.R
import u3.ErrorReporter
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

internal suspend fun CloudSyncController.runSync(): Boolean {
    val syncStart = System.currentTimeMillis()
    logger.info("Starting sync thread")
    val handle =
        CloudSyncCancelHandle(this).apply {
            title = context.getString(R.string.syncing_with_cloud)
            stage = 1
            icon = R.drawable.icon
            showTile = true
            cancelable = false
            path = "/fileSync"
        }
    downloadStatusController.putStatus(handle)

    // The counters are reset for each run and are reported in the closing log line.
    postCount = 0
    fetchCount = 0
    var success = false

    // A cancellation is remembered and rethrown once the status handle has been removed.
    var captured: CancellationException? = null
    // The loop has no retry limit, so it ends only after a pass with no exception or once canceled
    // is set.
    while (!success && !canceled) {
        try {
            logger.info("Starting sync block")

            showFetchingChangesStatus(handle)
            logger.info("starting doSync: doSyncReceive")
            // Remote changes are received before any local data is uploaded.
            doSyncReceive(null)
            logger.info("finish doSyncReceive")

            doSync(handle, ScreenEvent.DOWNLOAD_SHARED_FOLDER_DATA, folderSyncJob)

            photoDownloadOperation.execute()

            doSync(handle, ScreenEvent.UPLOAD_DELETEDS, deletedsJob)

            doSync(handle, ScreenEvent.UPLOAD_TRACKS, tracksJob)
            doSync(handle, ScreenEvent.UPLOAD_WAYPOINTS, waypointsJob)
            doSync(handle, ScreenEvent.UPLOAD_PHOTOS, photosJob)

            doSync(handle, ScreenEvent.UPLOAD_MAPSOURCES, mapSourcesJob)
            doSync(handle, ScreenEvent.UPLOAD_MAP_STYLES, mapStylesJob)
            doSync(handle, ScreenEvent.UPLOAD_MAPS, mapsJob)

            doSync(handle, ScreenEvent.UPLOAD_FOLDERS, foldersJob)
            doSync(handle, ScreenEvent.UPLOAD_SAVED_ITEMS, savedItemsJob)
            doSync(handle, ScreenEvent.UPLOAD_REPORTS, reportsJob)

            // This is reached only when every step of the pass returned without throwing.
            success = true
        } catch (e: CancellationException) {
            canceled = true
            logger.warn("Sync canceled")
            captured = e
        } catch (e: SocketTimeoutException) {
            logger.error("Socket timeout in sync connectionState=${networkMonitor.state.describe()}", e)
        } catch (e: UnknownHostException) {
            logger.error("UnknownHostException due to no connectivity")
        } catch (e: Exception) {
            ErrorReporter.logException(e, "Error in sync()", logger, true)
        }
        // This cleanup runs after every attempt, including failed and canceled ones.
        deleteOrphanedItems()
    }
    if (canceled) {
        logger.warn("Sync incomplete")
        // A canceled run stores -1, so no successful sync time is kept.
        settingsController.putLong(-1, settingsKeys.lastSuccessfulSyncTime)
        success = false
    }
    if (success) {
        val hasTerrain3D = terrainFeature.mapsProviderUtils
            .queryDownloads(
                0,
                "SOURCE = 'terrain3d'",
                null,
            ).isNotEmpty()
        if (hasTerrain3D) {
            terrainFeature.ensureGlobalTerrainDownload()
            settingsController.putLong(System.currentTimeMillis(), settingsKeys.lastSuccessfulSyncTime)
        }

        logger.info("Sync completed successfully")
        settingsController.putLong(System.currentTimeMillis(), settingsKeys.lastSuccessfulSyncTime)
        handle.stage = 3
    }
    downloadStatusController.removeStatus(handle)
    val elapsed = System.currentTimeMillis() - syncStart
    logger.info("Sync task finished with $fetchCount fetches and $postCount posts in $elapsed ms")
    // The cancellation is rethrown only after the status is removed, so the caller still sees it.
    captured?.let { throw it }
    return success
}
