/*
 * Keeps a queue of routing tile downloads and a paused list, both guarded by one mutex, and binds
 * a download service that works through the queue. Work enters through startDownload or
 * startAllMissing, which launch on the injected IO scope and call queueUpDownload. That method
 * loads the download's tiles, adds it unless a download with equal bounds is queued, then binds
 * the service or tells the connected one to start. The size and delete helpers either walk the
 * ValhallaTiles folder or compute tile sets for bounding boxes through the JNI wrapper. deleteAll
 * and deleteUnneeded share the downloadJob slot, so starting one cancels a delete job that is
 * still active.
 */
package com.dalsatix.services.routingTileDownload

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.mapbox.maps.CoordinateBounds
import app.jobs.RoutingServiceBinder
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.behaviors.ValhallaMapTileDownloader
import com.dalsatix.services.util.ServiceConnectionListener
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.weldatia.ValhallaGraphTile
import com.weldatia.ValhallaJni
import java.io.File
import java.util.function.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.slf4j.Logger

/*
Controller for downloading routing tiles.
 */
@Singleton
class RoutingTileDownloadController
    /**
     * Every dependency is field-injected after construction, so a lateinit field read before
     * injection throws.
     */
    @Inject
    constructor() {
        @Inject
        @AppIoCoroutineScope
        lateinit var ioScope: CoroutineScope

        @Inject
        lateinit var fileUtil: FileUtil

        @Inject
        lateinit var httpUtils: HttpUtils

        @Inject
        lateinit var mapsProviderUtils: MapsProviderUtils

        @Inject
        lateinit var routingTileDownloadFactory: RoutingTileDownload.Factory

        @Inject
        lateinit var tileCache: RoutingTileCache

        // This is kotlin.Lazy; each tile-set computation goes through .value, which creates the
        // wrapper on first use.
        @Inject
        lateinit var valhallaJni: Lazy<ValhallaJni>

        @Inject
        lateinit var valhallaMapTileDownloader: ValhallaMapTileDownloader

        @Inject
        lateinit var subscriptionController: SubscriptionController

        // FIFO queue: nextTileDownload takes from the head, while queueUpDownload and
        // resumeDownload append to the tail.
        private val activeDownloads = ArrayList<RoutingTileDownload>()
        // Holds entries that pauseDownload moved out of the queue until resumeDownload moves them
        // back.
        private val pausedDownloads = ArrayList<RoutingTileDownload>()
        // Set and cleared only by serviceConnection; isConnected treats null as unbound.
        private var service: RoutingTileDownloadService? = null
        // Tracks only the latest delete job, not the downloads themselves.
        private var downloadJob: Job? = null
        private val serviceConnectionListeners = ArrayList<ServiceConnectionListener>()
        // Serialises every change to activeDownloads and pausedDownloads.
        private val queueMutex = Mutex()

        // Returns an empty list when the tile folder cannot be obtained.
        internal suspend fun allDownloadedTiles(): List<File> =
            fileUtil.getSubDirInAppDir("ValhallaTiles")?.let { filesInFolder(it) } ?: emptyList()

        internal suspend fun filesInFolder(folder: File): List<File> =
            withContext(Dispatchers.IO) {
                // walkTopDown also descends into nested subfolders; directories are dropped and
                // only regular files are returned.
                folder.walkTopDown().filter { it.isFile }.toList()
            }

        // Union of the tile sets of every map with offline routing; the set keeps a tile shared by
        // overlapping maps only once.
        internal suspend fun neededTiles(): Set<ValhallaGraphTile> {
            val allTiles = mutableSetOf<ValhallaGraphTile>()
            mapsProviderUtils.getAllMapsWithOfflineRouting().forEach { map ->
                val tiles =
                    valhallaJni.value.fullTileSetWithBoundingBox(
                        map.swlat.toFloat(),
                        map.nelat.toFloat(),
                        map.swlon.toFloat(),
                        map.nelon.toFloat(),
                    )
                allTiles.addAll(tiles.tiles)
            }
            return allTiles
        }

        internal suspend fun queueUpDownload(download: RoutingTileDownload) {
            queueMutex.withLock {
                // Duplicates are detected by bounds only. A second request for the same area is
                // not queued, but it still triggers the bind or start below.
                val alreadyDownloading = activeDownloads.any { it.bounds == download.bounds }
                if (!alreadyDownloading) {
                    // Tiles are loaded inside the lock, before the download becomes visible to
                    // nextTileDownload.
                    download.loadTiles()
                    activeDownloads.add(download)
                }
                // With BIND_AUTO_CREATE the service is created if needed, and downloads then start
                // from onServiceConnected rather than here.
                if (!isConnected()) {
                    val context = MapApplication.getInstance()
                    val intent = Intent(context, RoutingTileDownloadService::class.java)
                    intent.action = RoutingTileDownloadService.ACTION_TILE_DOWNLOAD
                    context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                } else {
                    service?.startTileDownloads()
                }
            }
        }

        private suspend fun sizeOfDownloadedTiles(): Long {
            // Total size in bytes of all files under the tile folder.
            return allDownloadedTiles().sumOf { it.length() }
        }

        private fun sizeOfTile(tile: ValhallaGraphTile): Long {
            // File.length() returns 0 for a file that does not exist, so a tile that is not on
            // disk adds nothing to a sum.
            return tile.downloadDestination(fileUtil).length()
        }

        /**
         * Calculates the total size of already downloaded routing tiles and calls the callback on a background thread.
         */
        fun calculateSizeOfDownloadedTiles(callback: (Long) -> Unit) {
            // The callback runs on the IO scope's thread, not the caller's thread.
            ioScope.launch {
                callback(sizeOfDownloadedTiles())
            }
        }

        fun calculateSizeOfDownloadedTilesInBounds(
            bounds: CoordinateBounds,
            consumer: Consumer<Long>,
        ) {
            ioScope.launch {
                val tileSet =
                    valhallaJni.value.fullTileSetWithBoundingBox(
                        bounds.southwest.latitude().toFloat(),
                        bounds.northeast.latitude().toFloat(),
                        bounds.southwest.longitude().toFloat(),
                        bounds.northeast.longitude().toFloat(),
                    )
                // Example: a box covering three tiles of which two exist on disk with 4 and 6
                // bytes yields 10.
                consumer.accept(tileSet.tiles.sumOf { sizeOfTile(it) })
            }
        }

        /**
         * Deletes all routing tiles and calls the callback on a background thread.
         */
        fun deleteAll(callback: () -> Unit) {
            if (downloadJob?.isActive == true) {
                // Cancelling is cooperative, so a delete job that is already running may still
                // finish its file loop.
                downloadJob?.cancel()
            }
            downloadJob =
                ioScope.launch {
                    // Results of delete() are ignored; a file that cannot be deleted stays on disk
                    // and the callback still runs.
                    allDownloadedTiles().forEach { it.delete() }
                    tileCache.clearCache()
                    callback()
                }
        }

        /**
         * Deletes unneeded routing tiles and calls the callback on a background thread.
         */
        fun deleteUnneeded(
            bounds: CoordinateBounds? = null,
            callback: () -> Unit,
        ) {
            if (downloadJob?.isActive == true) {
                downloadJob?.cancel()
            }
            downloadJob =
                ioScope.launch {
                    // Needed tiles are turned into destination files so they can be compared with
                    // candidates by path.
                    val needed = neededTiles().map { it.downloadDestination(fileUtil) }.toSet()
                    // Without bounds every downloaded tile is a candidate, otherwise only tiles inside the bounds
                    val candidates =
                        if (bounds == null) {
                            allDownloadedTiles()
                        } else {
                            valhallaJni.value
                                .fullTileSetWithBoundingBox(
                                    bounds.southwest.latitude().toFloat(),
                                    bounds.northeast.latitude().toFloat(),
                                    bounds.southwest.longitude().toFloat(),
                                    bounds.northeast.longitude().toFloat(),
                                ).tiles
                                .map { it.downloadDestination(fileUtil) }
                        }
                    // Example: candidates A, B and C with B needed deletes A and C and leaves B.
                    candidates.filter { it !in needed }.forEach { it.delete() }
                    // The cache is rebuilt so that deleted tiles are fetched again when needed.
                    tileCache.updateCache()
                    callback()
                }
        }

        /**
         * Estimates the size of downloading tiles in a region and calls the callback on a background thread.
         */
        fun estimateTileDownloadSizeInRegion(
            minLat: Float,
            maxLat: Float,
            minLon: Float,
            maxLon: Float,
            callback: (Long) -> Unit,
        ): Job =
            ioScope.launch {
                // The returned Job lets the caller cancel an estimate that is no longer wanted.
                val tileSet = valhallaJni.value.fullTileSetWithBoundingBox(minLat, maxLat, minLon, maxLon)
                callback(tileSet.tiles.sumOf { sizeOfTile(it) })
            }

        // Counts only queued entries; paused downloads do not count.
        fun hasTilesToDownload(): Boolean = activeDownloads.isNotEmpty()

        fun isConnected(): Boolean {
            return service != null
        }

        // Returns null once the queue is empty, which lets a consumer stop.
        suspend fun nextTileDownload(): RoutingTileDownload? {
            queueMutex.withLock {
                return if (activeDownloads.isNotEmpty()) {
                    activeDownloads.removeFirst()
                } else {
                    null
                }
            }
        }

        fun pauseDownload(routingTileDownload: RoutingTileDownload) {
            // runBlocking blocks the calling thread until the lock is free. Pausing an entry that
            // is no longer in the queue, for example one already taken by nextTileDownload, does
            // nothing.
            runBlocking {
                queueMutex.withLock {
                    if (activeDownloads.contains(routingTileDownload)) {
                        activeDownloads.remove(routingTileDownload)
                        pausedDownloads.add(routingTileDownload)
                    }
                }
            }
        }

        // Returns true only if the entry was paused. A resumed entry goes to the end of the queue,
        // not to its old position.
        fun resumeDownload(routingTileDownload: RoutingTileDownload): Boolean =
            runBlocking {
                queueMutex.withLock {
                    if (pausedDownloads.contains(routingTileDownload)) {
                        pausedDownloads.remove(routingTileDownload)
                        activeDownloads.add(routingTileDownload)
                        true
                    } else {
                        false
                    }
                }
            }

        fun startAllMissing(callback: () -> Unit) {
            // Only an explicit false blocks queuing; true, or null if the property is nullable,
            // lets it proceed.
            if (subscriptionController.hasAndroidLegacyPrivileges == false) {
                return
            }
            ioScope.launch {
                // Maps are queued one after another in a single coroutine, so the callback fires
                // once everything is queued, not when downloads finish.
                mapsProviderUtils.getAllMapsWithOfflineRouting().forEach { map ->
                    // A map without bounds is skipped, as in QueueMissingRoutingTilesAction.
                    val mapBounds = map.getBounds() ?: return@forEach
                    queueUpDownload(
                        routingTileDownloadFactory.create(
                            mapBounds,
                            MapApplication.getInstance().getString(R.string.offline_routing_tiles_format, map.name)
                        )
                    )
                }
                callback()
            }
        }

        fun startDownload(tileDownload: RoutingTileDownload) {
            // Uses the same privilege check as startAllMissing.
            if (subscriptionController.hasAndroidLegacyPrivileges == false) {
                return
            }
            ioScope.launch {
                queueUpDownload(tileDownload)
            }
        }

        fun stopAllDownloads() {
            // The counts are read before the lock is taken.
            LOG.info("Stopping all downloads with ${activeDownloads.size} tiles in queue and ${pausedDownloads.size} paused")
            runBlocking {
                // Downloads already handed out by nextTileDownload are not in either list and are
                // unaffected.
                queueMutex.withLock {
                    activeDownloads.clear()
                    pausedDownloads.clear()
                }
            }
        }

        private val serviceConnection: ServiceConnection =
            object : ServiceConnection {
                override fun onServiceConnected(
                    componentName: ComponentName?,
                    binder: IBinder?,
                ) {
                    // The binder is assumed to be the service's RoutingServiceBinder; any
                    // other binder makes this cast throw.
                    service = (binder as RoutingServiceBinder).service
                    // Listeners are notified in the order they were added to the list.
                    for (i in serviceConnectionListeners) {
                        i.onServiceConnected()
                    }
                    // Starts the downloads that queueUpDownload queued while it was binding.
                    service?.startTileDownloads()
                }

                override fun onServiceDisconnected(componentName: ComponentName?) {
                    // With service null, the next queueUpDownload binds again instead of calling
                    // startTileDownloads.
                    service = null
                    for (i in serviceConnectionListeners) {
                        i.onServiceDisconnected()
                    }
                }
            }

        companion object {
            /**
             * Shared logger, used by stopAllDownloads.
             */
            val LOG: Logger = LogUtil.getLogger(RoutingTileDownloadController::class.java)
        }
    }
