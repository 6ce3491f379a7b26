/*
 * Runs up to 200 tile downloads at once and reacts to whichever finishes first. A failed tile is
 * retried once, and a second failure cancels the whole work. Callers read the outcome through the
 * shared status ref and the finished count through counter. jobHolder lets only one
 * progress-update coroutine run at a time. After the loop ends, the last update is awaited and a
 * final progress and status are written.
 */
package com.dalsatix.maps

import androidx.work.WorkManager
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import app.maptile.MapTile

class TileDownloadLoop(
    private val tiles: List<MapTile>,
    private val work: MapDownloadWork,
    private val status: Ref.IntRef,
    private val source: MapSource,
    private val tileCounts: Map<String, Int>,
    private val counter: Ref.IntRef,
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val initialDelay: Long,
    private val retryDelay: Long,
    private val startTime: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Maps each in-flight deferred to its download record, which tells which tile to retry
        // when that deferred completes.
        val activeJobs = LinkedHashMap<Deferred<TileDownloadResult>, MapTileDownload>()
        val iterator = tiles.iterator()
        // Keeps looping while tiles remain unstarted or downloads are still in flight, so the last
        // batch drains after the iterator runs out.
        loop@ while (iterator.hasNext() || activeJobs.isNotEmpty()) {
            if (work.isWorkCancelled()) {
                status.element = 2
                break
            }
            // Keep at most 200 tile downloads in flight
            while (iterator.hasNext() && activeJobs.size < 200) {
                // A null result is neither tracked nor counted, so that tile is dropped from this
                // run.
                val result = work.startTileDownload(iterator.next(), this@TileDownloadLoop.source, this@TileDownloadLoop.tileCounts, 0L)
                if (result != null) activeJobs[result.deferred] = result
            }
            if (activeJobs.isEmpty()) break

            // Wait for whichever download finishes first
            val completed = select<Deferred<TileDownloadResult>> {
                for (deferred in activeJobs.keys) {
                    deferred.onAwait { deferred }
                }
            }
            // The selected deferred has already completed, so this await returns its result
            // without suspending.
            val outcome = completed.await()

            val download = activeJobs.remove(completed)
            if (download == null) {
                MapDownloadWork.log.error("Could not find the download job that completed.")
                status.element = 4
                work.cancelTileJobs(activeJobs)
                break
            }
            when (outcome) {
                TileDownloadResult.SUCCESS -> counter.element++
                TileDownloadResult.FAILURE -> {
                    val tile = download.tile
                    // Example: the first failure of a tile finds 0, stores 1 and restarts the tile
                    // with 1000L instead of 0L. A second failure finds 1 and stops the whole
                    // download.
                    var retries = work.tileRetries.getOrDefault(tile, 0)
                    if (retries >= 1) {
                        MapDownloadWork.log.error("Max retries exceeded for tile: $tile")
                        work.onTileDownloadFailed()
                        WorkManager.getInstance(work.applicationContext).cancelWorkById(work.id)
                        status.element = 4
                        work.cancelTileJobs(activeJobs)
                        break@loop
                    }
                    retries++
                    work.tileRetries[tile] = retries
                    val retry = work.startTileDownload(download.tile, this@TileDownloadLoop.source, this@TileDownloadLoop.tileCounts, 1000L)
                    if (retry == null) {
                        MapDownloadWork.log.error("Failed to reschedule download for tile: $tile")
                        work.onTileDownloadFailed()
                        WorkManager.getInstance(work.applicationContext).cancelWorkById(work.id)
                        status.element = 4
                        work.cancelTileJobs(activeJobs)
                        break@loop
                    }
                    activeJobs[retry.deferred] = retry
                }
            }
            // Start a progress update unless one is still running
            val active = jobHolder.element
            if (active == null || !active.isActive) {
                jobHolder.element = work.downloadScope.launch {
                    // Reads counter when the coroutine runs, not when it is launched. For example,
                    // counter 3 with a tileCounts of size 2 gives ceil(1.5) = 2.
                    val pct = ceil(counter.element.toFloat() / tileCounts.size).toLong()
                    work.updateDownloadProgress(pct, initialDelay, retryDelay, startTime, 1)
                }
            }
        }
        // Lets a running progress update finish before the final update below is sent.
        jobHolder.element?.join()
        if (work.isWorkCancelled()) {
            MapDownloadWork.log.info("Map download stopped for ${work.mapDownload.id} - ${work.mapDownload.name}")
            work.cancelTileJobs(activeJobs)
            val mapStatus = work.downloadStatusController.getStatus(work.mapDownload.getUri2())
            // Status 2 is set only if the stored map status also reports progress 2; otherwise the
            // stopped run ends with status 4.
            if (mapStatus != null && mapStatus.progress == 2) {
                val pct = ceil(counter.element.toFloat() / tileCounts.size).toLong()
                work.updateDownloadProgress(pct, initialDelay, retryDelay, startTime, 2)
                status.element = 2
            } else {
                status.element = 4
            }
        } else {
            // Skipped when a failure already set status 4, so a failed run is not logged as
            // complete.
            if (status.element != 4) {
                val pct = ceil(counter.element.toFloat() / tileCounts.size).toLong()
                work.updateDownloadProgress(pct, initialDelay, retryDelay, startTime, 1)
                MapDownloadWork.log.info("Map download complete for ${work.mapDownload.id} - ${work.mapDownload.name}")
                work.failDownload()
                status.element = 3
            }
        }
    }
}
