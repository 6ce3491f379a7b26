/*
 * Tracks the download of one tile set while workers take tiles one at a time. The status item is
 * reused from the controller when one exists for the same content URI; otherwise a new one is
 * created and registered. The tile queue is filled once, either by the init launch or by the first
 * nextTile call, whichever gets fetchMutex first. Failed tiles go back into the queue each time it
 * empties, up to six times, before the job ends as complete or failed. markTileDone counts
 * finished tiles and sends that count to the status item.
 */
package app.jobs

import app.callbacks2.DownloadManager
import app.di.DownloadStatusFactory
import com.weldatia.ValhallaGraphTile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.ArrayDeque

class TileDownloadJob(
    private val downloadStatusController: DownloadManager,
    downloadStatusFactory: DownloadStatusFactory,
    val download: OfflineRoutingTileSet,
    scope: CoroutineScope
) {
    /**
     * A status item already stored for this URI is cast to RoutingTileDownloadItem. A new item is
     * stored through putStatus so later jobs for the same URI reuse it.
     */
    private val downloadStatus: RoutingTileDownloadItem =
        downloadStatusController.getStatus(download.contentUri) as RoutingTileDownloadItem?
            ?: RoutingTileDownloadItem(
                downloadStatusFactory.component.appContext,
                downloadStatusFactory.component.scope,
                download).apply {
                routingTileDownloadController =
                    downloadStatusFactory.component.routingTileDownloadController.get()
                retryCount = 0
                downloadStatusController.putStatus(this)
            }

    /**
     * Guarded by fetchMutex, so adding a failure never overlaps the requeue in nextTile.
     */
    private val failedTiles = arrayListOf<ValhallaGraphTile>()

    private var totalTiles = 0
    private var tilesDone = 0

    private var state = DownloadState2.PENDING
    private var retryCount = 0
    private var tilesLoaded = false
    private var tileQueue: ArrayDeque<ValhallaGraphTile>? = null

    private val fetchMutex = Mutex()
    private val addMutex = Mutex()
    private val loadMutex = Mutex()

    init {
        scope.launch {
            fetchMutex.withLock { loadTileQueue() }
        }
    }

    /**
     * This method takes no lock itself; every caller here holds fetchMutex, and tilesLoaded makes
     * repeat calls return at once.
     */
    suspend fun loadTileQueue() {
        if (tilesLoaded) {
            return
        }

        download.loadTiles()
        // A missing tile set gives an empty queue and totalTiles of 0, so the first nextTile ends
        // the job at once.
        tileQueue = download.tileSet?.tiles?.toList().let { ArrayDeque(it ?: emptyList()) }
        totalTiles = tileQueue!!.size
        tilesLoaded = true
    }

    suspend fun nextTile(): ValhallaGraphTile? {
        fetchMutex.withLock {
            loadTileQueue()

            if (tileQueue?.isEmpty() == true) {
                // Each pass puts back every failure. A tile that always fails is therefore tried
                // seven times, then the job is marked FAILED.
                if (retryCount < 6 && failedTiles.isNotEmpty()) {
                    tileQueue?.addAll(failedTiles)
                    failedTiles.clear()
                    retryCount++
                } else {
                    // after six retries of any failed tiles, or if finished with all
                    // tiles including failed ones, mark as complete or failed
                    state = if (failedTiles.isEmpty()) DownloadState2.COMPLETE else DownloadState2.FAILED
                    // The full total is reported as downloaded even when the final state is
                    // FAILED.
                    val total = totalTiles
                    downloadStatus.ioCoroutineScope.launch { downloadStatus.setTilesDownloaded(total) }
                    updateStatus()
                    return null
                }
            }

            return tileQueue?.poll()
        }
    }

    suspend fun markTileDone() {
        addMutex.withLock {
            // A separate lock lets tiles be counted while nextTile hands out others. The count is
            // copied to done because the launched coroutine runs later.
            tilesDone++

            val done = tilesDone
            downloadStatus.ioCoroutineScope.launch {
                downloadStatus.setTilesDownloaded(done)
            }

            // On the last tile the state is left alone; nextTile sets the final state once the
            // queue is empty.
            if (tilesDone < totalTiles) {
                state = DownloadState2.RUNNING

                updateStatus()
            }
        }
    }

    suspend fun addFailedTile(tile: ValhallaGraphTile) {
        fetchMutex.withLock {
            failedTiles.add(tile)
        }
    }

    fun updateStatus() {
        // status codes of the download item, by position of the state in DownloadState2
        downloadStatus.progress = when (state.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 3
            3 -> 4
            4 -> 2
            else -> throw NoWhenBranchMatchedException()
        }

        downloadStatusController.notifyStatusChanged(downloadStatus)
    }
}
