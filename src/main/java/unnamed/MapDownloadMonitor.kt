/*
 * Drives one map download to its end by polling a queue of tile jobs, retrying failures and
 * reporting progress, then recording the outcome in finalDownloadState: 3 when the queue empties
 * without cancellation, otherwise 2 if the download status is paused, else 4. Counters, the
 * running progress job and the final state live in Ref holders passed in, so they stay visible to
 * whoever created them. Each pass handles at most one tile result, waiting at most 100 ms, then
 * may start a progress update.
 */
package unnamed

import com.dalsatix.maps.MapDownloadWork
import com.dalsatix.maps.MapSource
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Works through the queued tile jobs, retries failed tiles and reports progress
 * until the download is finished or the worker is cancelled.
 */
class MapDownloadMonitor(
    val remainingTiles: ConcurrentLinkedDeque<TileDownloadJob>,
    val work: MapDownloadWork,
    val finalDownloadState: Ref.IntRef,
    val activeProgressUpdaterJob: Ref.ObjectRef<Job?>,
    val progressTotalDownloaded: Ref.LongRef,
    val tilesDownloadRetries: Map<*, *>,
    val totalTilesToDownload: Ref.LongRef,
    val progressTotalBytes: Ref.LongRef,
    val trackingId: Long,
    val mapSource: MapSource
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Holds the count last sent, so an update is only launched when the count has changed.
        var lastReportedDownloaded = 0L
        while (true) {
            if (remainingTiles.isEmpty()) {
                // Lets a pending progress update finish before the final report below.
                activeProgressUpdaterJob.element?.join()
                break
            }
            if (work.workerIsCancelled()) {
                finalDownloadState.element = 2
                // Leaves the loop so the stop handling after it runs with tile jobs still queued.
                break
            }
            // Preferring an already finished job avoids blocking on the queue head while later
            // tiles are done.
            val completedTiles = remainingTiles.filter { it.job.isCompleted }
            val next = completedTiles.firstOrNull() ?: remainingTiles.firstOrNull()
            if (next != null) {
                // Only wait briefly so cancellation and progress are checked regularly
                val result = withTimeoutOrNull(100L) { next.job.await() }
                // Null means the 100 ms timeout passed; the tile stays queued for a later pass.
                if (result != null) {
                    when (result.ordinal) {
                        0 -> {
                            remainingTiles.remove(next)
                            progressTotalDownloaded.element += 1L
                        }
                        1 -> {
                            // A tile is relaunched after its first and second failure; on the
                            // third, retryCount is 2, so the whole job is cancelled and the queue
                            // emptied, which ends the loop on the next pass.
                            val retryCount = work.retryCounts.getOrDefault(next.tile, 0)
                            work.retryCounts[next.tile] = retryCount + 1
                            if (retryCount > 1) {
                                work.cancelJob()
                                remainingTiles.clear()
                            } else {
                                remainingTiles.remove(next)
                                // The relaunched job is appended at the tail, so the other queued
                                // tiles are handled first.
                                remainingTiles.add(work.launchTileDownload(next.tile, mapSource, tilesDownloadRetries, 1000L))
                            }
                        }
                    }
                }
            }
            val progressJob = activeProgressUpdaterJob.element
            // While an update is still running, reporting is skipped; the changed count is picked
            // up by a later pass.
            if (progressJob != null && progressJob.isActive) {
                continue
            }
            val downloaded = progressTotalDownloaded.element
            if (downloaded != lastReportedDownloaded) {
                activeProgressUpdaterJob.element = work.appCoroutineScope.launch {
                    // Counts are divided by the number of entries in tilesDownloadRetries; for
                    // example 40 downloaded with 2 entries reports 20.
                    work.updateProgress(
                        progressTotalDownloaded.element / tilesDownloadRetries.size,
                        totalTilesToDownload.element,
                        progressTotalBytes.element / tilesDownloadRetries.size,
                        trackingId,
                        1
                    )
                }
                lastReportedDownloaded = downloaded
            }
        }

        if (work.workerIsCancelled()) {
            val id = work.mapDownload.id
            val name = work.mapDownload.name
            MapDownloadWork.LOG.info("Map download stopped for $id - $name")
            // Outstanding tile jobs are cancelled before the queue is cleared so none keeps
            // running after the stop.
            for (tileJob in remainingTiles) {
                tileJob.job.cancel()
            }
            remainingTiles.clear()
            val statusForUri = work.downloadStatusController.getStatusForUri(work.mapDownload.contentUri)
            val state: Int
            // Only a paused download gets a final progress report, with status 2; any other stop
            // is recorded as 4 without one.
            if (statusForUri != null && statusForUri.isPaused) {
                work.updateProgress(
                    progressTotalDownloaded.element / tilesDownloadRetries.size,
                    totalTilesToDownload.element,
                    progressTotalBytes.element / tilesDownloadRetries.size,
                    trackingId,
                    2
                )
                state = 2
            } else {
                state = 4
            }
            finalDownloadState.element = state
        } else {
            work.updateProgress(
                progressTotalDownloaded.element / tilesDownloadRetries.size,
                totalTilesToDownload.element,
                progressTotalBytes.element / tilesDownloadRetries.size,
                trackingId,
                1
            )
            val id = work.mapDownload.id
            val name = work.mapDownload.name
            MapDownloadWork.LOG.info("Map download complete for $id - $name")
            work.onDownloadComplete()
            finalDownloadState.element = 3
        }
    }
}
