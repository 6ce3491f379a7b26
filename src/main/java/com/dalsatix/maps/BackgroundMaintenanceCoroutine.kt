package com.dalsatix.maps

import android.app.ProgressDialog
import android.content.Context
import android.content.res.TypedArray
import android.os.PowerManager
import `as`.c_2
import app.ui2.l1_2
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.PreferenceStorageFragment
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okio.Buffer
import resources.TypedArrayLoader
import app.jobs.RoutingTileManager
import tasks.StartupTask
import app.startup.StartupTaskRunner
import util.AppUtils
import util.StorageFileFilter

/**
 * Suspending bodies that are started as coroutines by download checks, routing tile downloads,
 * storage moves, startup tasks, resource loading, image fetching and event uploading.
 */
class BackgroundMaintenanceCoroutine {

    suspend fun MissingTileChecker.checkForMissingTiles(): Unit {
        var totalMissingTileCount = 0L
        var downloadCount = 0
        try {
            mapsProviderUtils.getDownloadsCursor(0, null, null, null)?.use { downloadsCursor ->
                while (downloadsCursor.moveToNext()) {
                    downloadCount++
                    val download = MapDownload(downloadsCursor)
                    val mapSource =
                        download.mapSource
                    val rasterPath = download.filePath()
                    val missingTileCount = if (rasterPath != null && mapSource != null) {
                        tileCounter.countMissingTiles(download, rasterPath, mapSource.tileFormat())
                    } else {
                        0
                    }

                    // A null or zero count leaves the download untouched. Otherwise it is marked
                    // incomplete and saved.
                    if (missingTileCount != null && missingTileCount > 0) {
                        totalMissingTileCount += missingTileCount
                        download.isComplete = false
                        download.save(false, false)
                    }
                }
                logger().info("Found $totalMissingTileCount missing tiles in $downloadCount downloads")
                // The timestamp is written only when a cursor was returned, even if it held no
                // downloads.
                val checkKey = settingsKeys.lastTileCheckKey.value
                preferences.putTimestamp(System.currentTimeMillis(), checkKey)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine actually stops. Every other failure is
            // only logged.
            if (e is CancellationException) {
                throw e
            } else {
                logger().error("error checking downloads", e)
            }
        }

        // Reached after a finished or failed check. A rethrown cancellation skips this line.
        isChecking = false
    }

    suspend fun RoutingTileManager.startPendingTiles(onComplete: () -> Unit) {
        val downloads = mapsProviderUtils.getDownloads(
            0,
            "includerouting = 1",
            null
        )
        // Only completed routing downloads are checked for missing tiles.
        val downloadsWithPendingTiles = downloads.asSequence().filter { it.isComplete }
        downloadsWithPendingTiles.forEach { download ->
            val neededTiles = valhallaJni
                .value
                .missingTileSetWithBoundingBox(
                    download.minLongitude.toFloat(),
                    download.minLatitude.toFloat(),
                    download.maxLongitude.toFloat(),
                    download.maxLatitude.toFloat()
                )
            // all() is true for an empty tile set, so a download that needs no tiles is skipped.
            val areRequiredTilesCached = neededTiles.tiles.all { requiredTile ->
                tileCache.contains(requiredTile.suffix)
            }
            if (areRequiredTilesCached) {
                return@forEach
            }

            // Downloads without bounds are skipped.
            val bounds = download.bounds() ?: return@forEach

            startDownload(
                routingTileDownloadFactory.create(
                    MapApplication.instance.getString(
                        R.string.offline_routing_tiles_format,
                        download.name
                    ),
                    bounds
                )
            )
        }

        // Runs on the main thread after every download has been examined, even when nothing was
        // started.
        withContext(Dispatchers.Main) { onComplete() }
    }

    suspend fun PreferenceStorageFragment.moveStorage(progress: ProgressDialog, from: File, to: File) {
        // Cancel queued download and delete work before the files are moved.
        val downloadController = mapDownloadController
        MapDownloadController.logger.info("Stopping all downloads")
        val downloadWorkManager = downloadController.workManager
        downloadWorkManager.d.a(d4.b_2(downloadWorkManager, "map_download_work", 1))
        val deleteController = mapDownloadController
        MapDownloadController.logger.info("Stopping all deletes")
        val deleteWorkManager = deleteController.workManager
        deleteWorkManager.d.a(d4.b_2(deleteWorkManager, "map_delete_work", 1))
        // Waits a second after cancelling before any file is touched.
        delay(1000L)

        val powerManager = requireHostActivity().baseContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "gaiagps:moveappdir"
        )

        val success = AtomicBoolean(false)
        var error = R.string.problem_moving_storage
        try {
            // The timeout lets the lock lapse on its own if the move runs past ten minutes.
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/)
            // With moveData false nothing is copied; only the storage-moved hook runs.
            if (requireHostActivity().moveData) {
                val filter = StorageFileFilter(storageConfig().appDirectory)

                c_2.c(from, to, filter)
                // Success is recorded as soon as the copy returns. An exception while deleting the
                // source afterwards still leaves it true, though the error message is also set.
                success.set(true)

                from.listFiles(filter)?.forEach { file ->
                    if (file.isDirectory) {
                        c_2.e(file)
                    } else {
                        if (!file.delete()) {
                            PreferenceStorageFragment.logger.error("Failed to delete file")
                        }
                    }
                }
            } else {
                success.set(true)
            }
            AppUtils.onStorageMoved()
        } catch (e: Throwable) {
            PreferenceStorageFragment.logger.error("Error moving storage directory", e)
            AppUtils.reportException(e)
            val message = e.message
            error = if (message != null) {
                when {
                    // The index must be above zero, so a message that starts with the phrase does
                    // not match here.
                    message.indexOf("space left") > 0 -> {
                        R.string.insufficient_space
                    }

                    message.indexOf("cannot be written") > 0 -> {
                        R.string.unable_to_write_folder
                    }

                    message.startsWith("offset=") -> {
                        R.string.unable_to_copy_large_file
                    }

                    else -> {
                        R.string.problem_moving_storage
                    }
                }
            } else {
                R.string.problem_moving_storage
            }
        } finally {
            // The result is reported on the main dispatcher in every outcome, including
            // cancellation.
            withContext(mainDispatcher) {
                onStorageMoveFinished(success, progress, error, to)
            }
            wakeLock.release()
        }
    }

    suspend fun StartupTaskRunner.startStartupTasks(
        taskStartup: List<StartupTask>,
        taskDelayed: List<StartupTask>,
        taskBackground: List<StartupTask>
    ): Unit {
        // Groups run one after another in this order, and each task in list order.
        taskStartup.forEach { task -> runTask(task) }
        taskDelayed.forEach { task -> runTask(task) }
        taskBackground.forEach { task -> runTask(task) }
    }

    suspend fun proceedWithInterceptors(
        request: u4.j_2,
        imageLoader: i4.q_2,
        size: v4.h_2,
        scale: v4.i_2,
        eventListener: i4.f_2,
        cachedPlaceholder: i4.j_2?
    ) = m4.i_2(request, imageLoader.d.a, 0, request, size, scale, eventListener, cachedPlaceholder != null).a()

    suspend fun CoroutineScope.loadTypedArrayItems(
        typedArray: TypedArray,
        loader: TypedArrayLoader,
        context: Context,
        ids: IntArray,
        names: Array<String>
    ) = (0 until typedArray.length()).map { index ->
        async { loader.loadItem(index, context, typedArray, ids, names) }
    }.awaitAll()

    suspend fun q4.o_2.readNetworkResponse(
        snapshotRef: Ref.ObjectRef<k4.h_2?>,
        cacheResponseRef: Ref.ObjectRef<q4.r_2?>,
        response: q4.r_2
    ): l4.k? {
        snapshotRef.element = q4.o_2.c(this, snapshotRef.element, cacheResponseRef.element, response)
        val snapshot = snapshotRef.element
        if (snapshot != null) {
            val snapshotResponse = i(snapshot)
            return l4.k(h(snapshot), q4.o_2.f(a, snapshotResponse?.d?.a()), j4.g_2.NETWORK)
        }

        // A response without a body is an error rather than an empty result.
        val body = response.e ?: throw IllegalStateException("body == null")
        val buffer = d4_2.O(body) as Buffer
        // An empty body yields null.
        if (buffer.size > 0L) {
            return l4.k(j4.r_2(buffer, e(), null), q4.o_2.f(a, response.d.a()), j4.g_2.NETWORK)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun r5.a_2.consumeUploadSignals() {
        h.consumeEach { signal ->
            withContext(a.f, l1_2(this, null, 23) as suspend CoroutineScope.() -> Any?)

            if (signal == "#!maxRetryAttemptReached") {
                a.k.debug("Max retries " + d.b + " reached, temporarily stop consuming upload signals.")
                val retryState = d
                // Exponential backoff, capped at one minute.
                val backoffMillis = minOf(1000 * 2.0.pow(retryState.b + 1).toInt(), 60000)
                delay(backoffMillis.toLong())
                (d.c as AtomicInteger).set(0)
                a.k.debug("Enable consuming of upload signals again.")
            }

            for (eventsFile in e.a()) {
                try {
                    val eventsString = e.d(eventsFile) as String
                    // Empty event files are skipped without sending a request.
                    if (eventsString.isEmpty()) {
                        continue
                    }
                    val request = c.z(eventsString, a.n.A0())
                    // A true result stops this signal's pass, leaving the remaining files for a
                    // later signal.
                    if (l.value.a(request, eventsFile, eventsString) == true) {
                        d.a(androidx.fragment.app.p_2(this, 8))
                        break
                    }
                    (d.c as AtomicInteger).set(0)
                } catch (e: FileNotFoundException) {
                    val message = e.message
                    if (message != null) {
                        a.k.warn("Event storage file not found: $message")
                    }
                } catch (e: Exception) {
                    v9.b_2.A(e, a.k, "Error when uploading event")
                }
            }
        }
    }
}
