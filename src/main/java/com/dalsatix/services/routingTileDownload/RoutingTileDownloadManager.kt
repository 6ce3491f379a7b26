/*
 * Runs one routing tile download. It reuses or registers a status record keyed by the download's
 * content URI, and starts a download loop in the default scope. Callers take tiles one at a time
 * from nextTileToDownload and report each result through onTileDownloaded or onTileError. When the
 * queue runs dry, failed tiles are put back for another round, up to a fixed number of rounds;
 * after that the status becomes finished or error.
 */
package com.dalsatix.services.routingTileDownload

import com.dalsatix.MapApplication
import com.dalsatix.di.AppDefaultCoroutineScope
import com.dalsatix.downloads.DownloadStatus
import com.weldatia.ValhallaGraphTile

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.ArrayDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RoutingTileDownloadManager @AssistedInject constructor(
    val downloadStatusFactory: RoutingTileDownloadStatus.Factory,
    @Assisted private val download: RoutingTileDownload,
    @AppDefaultCoroutineScope
    private val scope: CoroutineScope
) {
    companion object {
        /**
         * Counts retry rounds, not attempts, so a tile that keeps failing is tried at most seven
         * times in all.
         */
        const val MAX_RETRIES = 6
    }

    @AssistedFactory
    interface Factory {
        fun create(download: RoutingTileDownload): RoutingTileDownloadManager
    }

    private var tileQueue: ArrayDeque<ValhallaGraphTile>? = null
    private val failedTiles = arrayListOf<ValhallaGraphTile>()
    private var totalTiles: Int = 0
    private var tilesDownloaded: Int = 0
    private var retryCount = 0
    private var tilesLoaded = false
    private val downloadStatus: RoutingTileDownloadStatus
    /**
     * Internal state 1 to 5. updateStatus turns it into a status code, e.g. 2 becomes DOWNLOADING
     * and 5 becomes PAUSED.
     */
    private var state: Int = 1

    private val progressMutex = Mutex()
    private val errorMutex = Mutex()
    private val queueMutex = Mutex()

    init {
        // A status already registered under this content URI is reused, so its current state is
        // kept.
        var downloadStatus = MapApplication.getInstance().downloadStatusController.getStatusForUri(download.contentUri) as RoutingTileDownloadStatus?
        if (downloadStatus == null) {
            downloadStatus = downloadStatusFactory.create(download)
            downloadStatus.status = DownloadStatus.NOT_STARTED
            MapApplication.getInstance().downloadStatusController.addDownload(downloadStatus)
        }
        this.downloadStatus = downloadStatus
        scope.launch {
            RoutingTileDownloadLoop(this@RoutingTileDownloadManager)
        }
    }

    /**
     * Loads tiles only on the first call. totalTiles is fixed at the first queue size, so failures
     * put back in the queue later do not raise it.
     */
    internal suspend fun initTiles() {
        if (tilesLoaded) { return }
        download.loadTiles()
        tileQueue = ArrayDeque(download.tiles())
        totalTiles = tileQueue!!.size
        tilesLoaded = true
    }

    suspend fun nextTileToDownload(): ValhallaGraphTile? {
        return queueMutex.withLock {
            initTiles()
            if (tileQueue?.isEmpty() == true) {
                if (retryCount < MAX_RETRIES && failedTiles.isNotEmpty()) {
                    // Taken while queueMutex is already held, so the lock order is queue, then
                    // errors; onTileError takes only errorMutex.
                    errorMutex.withLock {
                        tileQueue?.addAll(failedTiles)
                        failedTiles.clear()
                    }
                    retryCount += 1
                } else {
                    state = if (failedTiles.isEmpty()) 3 else 4
                    // The count is set to the total even when some tiles ended in error.
                    downloadStatus.setNumTilesDownloaded(totalTiles)
                    updateStatus()
                    return null
                }
            }
            tileQueue?.poll()
        }
    }

    suspend fun onTileDownloaded() {
        progressMutex.withLock {
            downloadStatus.setNumTilesDownloaded(++tilesDownloaded)
            // The last tile only updates the count; the final FINISHED or ERROR status comes from
            // nextTileToDownload once the queue is empty. With 3 tiles, the first two report
            // DOWNLOADING.
            if (tilesDownloaded < totalTiles) {
                state = 2
                updateStatus()
            }
        }
    }

    suspend fun onTileError(routingTile: ValhallaGraphTile) {
        errorMutex.withLock {
            failedTiles.add(routingTile)
        }
    }

    fun updateStatus() {
        val d = this.downloadStatus
        // Maps the internal download state to its download status code
        when (state) {
            1 -> d.status = DownloadStatus.NOT_STARTED
            2 -> d.status = DownloadStatus.DOWNLOADING
            3 -> d.status = DownloadStatus.FINISHED
            4 -> d.status = DownloadStatus.ERROR
            5 -> d.status = DownloadStatus.PAUSED
        }
        MapApplication.getInstance().downloadStatusController.downloadUpdated(d)
    }
}
