package com.dalsatix.maps

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.maptile.MapTile
import app.util3.HttpApiClient
import app.util3.RequestFactory
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.downloads.DownloadStatusController
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.TileUtil
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import org.slf4j.LoggerFactory

class MapDownloadWork(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mapsProviderUtils: MapsProviderUtils,
    internal val downloadStatusController: DownloadStatusController,
    private val httpUtils: HttpUtils,
    private val tileUrlCache: TileUrlCache,
    private val tileUtil: TileUtil,
    private val settingsController: SettingsController,
    private val connectivityManager: ConnectivityManager,
    private val mapStyleMetadataCache: MapStyleMetadataCache,
    private val settingsKeys: SettingsKeys,
    private val appIoCoroutineScope: CoroutineScope,
    private val appDefaultCoroutineScope: CoroutineScope,
) : CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * This is the shared maximum number of concurrent requests possible across
         * all concurrent tile downloads.
         */
        private val tileRequestSemaphore = Semaphore(200)

        internal val log = LoggerFactory.getLogger(MapDownloadWork::class.java)

        private fun cancelTileJobs(thisRef: MapDownloadWork, map: MutableMap<MapTile, MapTileDownload>) {
            map.values.forEach { it.result.cancel(null) }
            map.clear()
        }

        private suspend fun downloadTile(
            thisRef: MapDownloadWork,
            tile: MapTile,
            baseUrl: String,
            source: MapSource,
            tileCacheMap: Map<String, TileSource?>,
        ): ElementKindSwitchMaps {

            // The permit is taken before the try, so the finally only releases a permit this call
            // actually holds. If acquire is cancelled, nothing is released.
            tileRequestSemaphore.acquire()

            try {
                val requestUrl =
                    thisRef
                        .tileUtil
                        .formatTileUrl(
                            com.dalsatix.maps.maptile.MapTile(tile.cacheKey, tile.tileX, tile.tileY, tile.zoom),
                            baseUrl,
                            source.reversedYAxis,
                        )
                return try {
                    val cacheKey = tile.cacheKey
                    val requestBody = HttpApiClient.JSON_MEDIA_TYPE
                    val requestBuilder = RequestFactory.newRequestBuilder(requestUrl)

                    source.referer?.let { requestBuilder.addHeader("Referer", it) }
                    val request = requestBuilder.build()
                    val response =
                        thisRef.httpUtils.tilesHttpClient.newCall(request).execute()

                    response.use {
                        val content: ByteArray? =
                            when (it.code) {
                                // A 204, or a 200 with no body, can leave content null, which is
                                // cached the same way as a 403 or 404.
                                HttpURLConnection.HTTP_OK, 204 -> {
                                    it.body?.bytes()
                                }
                                HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_FORBIDDEN -> {
                                    // A 403 or 404 is cached as a "null" tile.
                                    null
                                }
                                else -> {
                                    log.error(
                                        "Got unexpected response code " + it.code + " during tile download, aborting",
                                    )
                                    // This is caught by the outer catch below, so the tile ends as
                                    // FAILED instead of the exception leaving downloadTile.
                                    throw MapSourceException(
                                        "Unexpected status code during tile download ($tile).",
                                    )
                                }
                            }

                        // A key with no cache, or one mapped to null, makes the tile FAILED even
                        // though the response was read.
                        tileCacheMap[cacheKey]?.let { cache ->
                            cache.cache(tile.zoom, tile.tileX, tile.tileY, content)
                            ElementKindSwitchMaps.COMPLETED
                        } ?: run {
                            log.error("Cache not found for tile key: $cacheKey")
                            ElementKindSwitchMaps.FAILED
                        }
                    }
                } catch (exception: Exception) {
                    // Cancellation is caught like any other exception and reported as FAILED, so
                    // it is logged but not rethrown from here.
                    when (exception) {
                        is CancellationException -> {
                            log.info("Map tile download cancelled with exception ${exception.message}")
                        }
                        else -> {
                            log.error("Map tile download failed with ${exception.message}")
                        }
                    }
                    ElementKindSwitchMaps.FAILED
                }
            } finally {
                // Always give the permit back, so later tiles can still download.
                tileRequestSemaphore.release()
            }
        }

        /**
         * Update download progress.
         *
         * Updates the status item with the tile counts and the estimated bytes,
         * then notifies the download status controller.
         */
        internal fun updateDownloadProgress(
            thisRef: MapDownloadWork,
            completeCount: Long,
            incompleteCount: Long,
            skippedCount: Long,
            bytesPerTile: Long,
            status: Int,
        ) {
            // The status item is fetched or created on first use, then reused on later updates.
            if (thisRef.mapDownloadStatus == null) {
                thisRef.mapDownloadStatus = thisRef.obtainDownloadStatus()
            }
            thisRef.mapDownloadStatus?.run {
                mapDownload.mapSource?.let {
                    val completeCodCount =
                        if (completeCount > mapDownload.tileCount) mapDownload.tileCount else completeCount
                    updateDescription(completeCodCount, skippedCount, incompleteCount)
                }
                this.status = status

                if (thisRef.mapDownload.mapSource == null) {
                    log.error("Invalid MapSource for download.")
                    // Without a map source, the status set above is overwritten with ERROR.
                    this.status = DownloadStatus.ERROR
                } else {
                    when {
                        status == DownloadStatus.DOWNLOADING || status == DownloadStatus.PAUSED -> {
                            // Byte estimates are stored in these fields. For example, 50 complete
                            // tiles at 20000 bytes give 1000000.
                            sizeReceivedKb = completeCount * bytesPerTile
                            totalSizeKb = incompleteCount * bytesPerTile
                        }
                        // Any status code above 20 is shown as ERROR.
                        status > 20 -> {
                            this.status = DownloadStatus.ERROR
                        }
                    }
                }
                thisRef.downloadStatusController.downloadUpdated(this)
            }
        }
    }

    lateinit var mapDownload: MapDownload

    /**
     * The active network is classified as the app's network monitor classifies it: Wi-Fi wins over
     * satellite and cellular, the debug setting makes cellular count as satellite,
     * and the ignore-cellular setting makes cellular not count as cellular.
     */
    private fun activeNetworkCapabilities(): NetworkCapabilities? =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    private fun isSatellite(): Boolean {
        val capabilities = activeNetworkCapabilities() ?: return false
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE) ||
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                settingsController.getBoolean(settingsKeys.DEBUG_CELLULAR_AS_SATELLITE, false))
    }

    private fun isCellular(): Boolean {
        val capabilities = activeNetworkCapabilities() ?: return false
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
            !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE) &&
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
            !settingsController.getBoolean(settingsKeys.DEBUG_CELLULAR_AS_SATELLITE, false) &&
            !settingsController.getBoolean(settingsKeys.IGNORE_CELLULAR_CONNECTION, false)
    }

    private fun isConnected(): Boolean {
        val capabilities = activeNetworkCapabilities() ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /** Whether WorkManager has stopped this work, as cancelling it (pause, delete) does. */
    internal fun isWorkCancelled(): Boolean = isStopped

    // NOTE -- this member is NOT thread safe
    private var mapDownloadStatus: MapDownloadStatus? = null

    private val pendingTileJobs: MutableMap<MapTile, MapTileDownload> = mutableMapOf()

    override suspend fun doWork(): Result {
        // if we have no data, assume one-time-only.
        val inputData = inputData.getBoolean("continuedownloadwhencellular", false)

        // load data related to this Worker instance
        val mapDownloadId = getInputData().getLong("downloadid", Long.MIN_VALUE)

        log.info("Map download $mapDownloadId started")

        // All three network checks return retry rather than failure, so WorkManager schedules the
        // work again.
        if (isSatellite()) {
            log.info("Map download not started due to satellite network connection")
            return Result.retry()
        }

        // Cellular is allowed only when the input flag permits it.
        if (!inputData && isCellular()) {
            log.info("Map download not started due to cellular network connection")
            return Result.retry()
        }

        if (!isConnected()) {
            log.warn("Not connected in MapDownloadWork, triggering a retry")
            return Result.retry()
        }

        // 2 = canceled, 3 = complete, anything else = failed
        val downloadResultCode: Int =
            run result@{
                // A missing download record ends as failure through code 4.
                val md = mapsProviderUtils.getMapDownload(mapDownloadId) ?: return@result 4
                mapDownload = md

                md.mapSource?.let { ms ->

                    val cacheKey = ms.versionedName
                    // An empty versionedName cannot key the tile sources, so the download is
                    // rejected.
                    if (cacheKey.isEmpty()) {
                        log.error("Invalid cacheKey, unable to start download.")
                        return@result 4
                    }

                    val tileSourcesMap =
                        mapsProviderUtils.writableCachesForKey(
                            cacheKey,
                            ms.isVectorStyleOnly,
                        )
                    if (tileSourcesMap == null) {
                        log.error("Invalid cache set, unable to start download.")
                        return@result 4
                    }

                    val status = obtainDownloadStatus()

                    // DOWNLOADING is shown before the tile scan starts, since the scan can take a
                    // while.
                    status.status = DownloadStatus.DOWNLOADING
                    downloadStatusController.downloadUpdated(status)

                    val timeStart = System.currentTimeMillis()

                    // Begin bulk tile download logic.
                    var completeTilesCount = 0L
                    var incompleteTilesCount = 0L
                    var skippedTileCount = 0L

                    val availableTiles = mutableListOf<MapTile>()

                    // Check which map tiles are available for offline caching.
                    // This will give us a list of each tile that we need to cache (downloadable tiles),
                    // the number of tiles already cached,
                    // and the number of tiles that can't be cached (ignorable tiles).
                    val tileSourceIterator = md.tileSource.iterator()

                    val mapStyleMetadata = md.getSourceId()?.let { mapStyleMetadataCache.getMapStyleSources(it) }
                    val layerZoomRanges =
                        mapStyleMetadata?.values?.associate { layer ->
                            layer.sourceId to (layer.minZoom to layer.maxZoom)
                        } ?: emptyMap()

                    var workCancelled = false
                    tileLoop@ while (tileSourceIterator.hasNext()) {
                        val tile = tileSourceIterator.next()

                        // Counts are per tile and per source. For example, 100 tiles with 3
                        // sources add up to 300 counts, and the WorkManager cancellation check
                        // runs for each pair.
                        for ((tileKey, tileCache) in tileSourcesMap) {

                            if (isWorkCancelled()) {
                                log.warn("breaking out of map tiles download, worker is cancelled")
                                workCancelled = true
                                break@tileLoop
                            }

                            // default to the md zoom range for this tile
                            var effectiveMinZoom = md.minZoom.toInt()
                            var effectiveMaxZoom = md.maxZoom.toInt()

                            // get the source-specific zoom-range, if available
                            if (layerZoomRanges.containsKey(tileKey)) {
                                // if this source has a zoom range, use it, defaulting to the
                                // md range if not explicitly provided
                                val layerZoomRange = layerZoomRanges[tileKey]
                                val layerMinZoom = layerZoomRange?.first ?: effectiveMinZoom
                                if (effectiveMinZoom < layerMinZoom) {
                                    effectiveMinZoom = layerMinZoom
                                }
                                val layerMaxZoom = layerZoomRange?.second ?: effectiveMaxZoom
                                if (effectiveMaxZoom > layerMaxZoom) {
                                    effectiveMaxZoom = layerMaxZoom
                                }
                            }

                            val zoom = tile.zoom
                            val y = tile.tileY
                            val x = tile.tileX
                            if (effectiveMinZoom <= zoom && zoom <= effectiveMaxZoom) {
                                // A null cache counts as not cached, so the tile is queued for
                                // download.
                                if (tileCache != null && tileCache.contains(zoom, x, y)) {
                                    // We've already downloaded this tile during a previous download job.
                                    completeTilesCount++
                                } else {
                                    // Tile hasn't been downloaded yet, this is the normal case.
                                    availableTiles += MapTile(tileKey, x, y, tile.zoom)
                                    incompleteTilesCount++
                                }
                            } else {
                                skippedTileCount++
                            }
                        }
                    }

                    val tileCount: Long
                    val finishedTileCount: Long
                    if (workCancelled) {
                        // When cancelled, this is a per-source estimate. For example, 60
                        // incomplete and 30 skipped with 3 sources give 30.
                        tileCount =
                            (incompleteTilesCount + skippedTileCount) / tileSourcesMap.size.coerceAtLeast(1)
                        finishedTileCount = completeTilesCount
                    } else {
                        val timeEnd = System.currentTimeMillis()
                        // Every tile-source pair lands in exactly one counter, so tileCount is the
                        // total number of pairs.
                        finishedTileCount = completeTilesCount + skippedTileCount
                        tileCount = incompleteTilesCount + finishedTileCount
                    }

                    // Average tile size of the map source, used to estimate the downloaded bytes.
                    val averageTileSize: Long = md.mapSource?.averageTileSize?.toLong() ?: 0L
                    val numTiles: Int? = tileSourcesMap.size.takeIf { it > 0 }

                    if (workCancelled) {
                        2
                    } else if (availableTiles.isEmpty()) {
                        // Nothing is left to download: the count reads every tile done.
                        val tilesPerCache = tileCount / tileSourcesMap.size.coerceAtLeast(1)
                        updateDownloadProgress(this, tilesPerCache, tilesPerCache, 0L, averageTileSize, DownloadStatus.DOWNLOADING)
                        failDownload()
                        3
                    } else if (numTiles != null && numTiles > 0) {
                        downloadTiles(
                            tiles = availableTiles,
                            source = ms,
                            tileCacheMap = tileSourcesMap,
                            completeTileCount = ceil(tileCount / numTiles.toFloat()).toLong(),
                            skippedTileCount = floor(finishedTileCount / numTiles.toFloat()).toLong(),
                            tileSize = averageTileSize,
                        )
                    } else {
                        log.error("Empty caches, unable to start download.")
                        4
                    }
                } ?: run {
                    log.error("Invalid MapDownload, must contain map source.")
                    4
                }
            }

        // Cancel and completion both report success to WorkManager, so neither is retried.
        when (downloadResultCode) {
            2 -> {
                cancelDownload()
                return Result.success()
            }
            3 -> {
                failDownload()
                return Result.success()
            }
        }

        // Any other result marks the download as failed; a download that was not found has no status.
        if (!this::mapDownload.isInitialized) {
            log.info("Map download $mapDownloadId failed: not found")
            return Result.failure()
        }
        with(downloadStatusController) {
            log.info("Map download ${mapDownload.id} - ${mapDownload.name} failed")
            // Progress 4 marks the status as failed for listeners.
            getStatusForUri(mapDownload.getUri2())?.apply {
                status = 4
                downloadUpdated(this)
            }
        }
        return Result.failure()
    }

    /**
     * Starts the MapTile download from the list of tiles.
     * @param tiles List of tiles to download.
     * @param source Map source for the download.
     * @param tileCacheMap Map of tile cache keys to their respective tile caches.
     * @param completeTileCount Tile count per cache, the total that the progress counts up to.
     * @param skippedTileCount Count per cache of tiles that are already cached or ignorable, where
     * the progress starts.
     * @param tileSize Average tile size for the map source.
     * @return 2 when canceled, 3 when complete, anything else when failed.
     */
    private suspend fun downloadTiles(
        tiles: List<MapTile>,
        source: MapSource,
        tileCacheMap: Map<String, TileSource?>,
        completeTileCount: Long,
        skippedTileCount: Long,
        tileSize: Long,
    ): Int {
        // The Ref holders are shared between the async block and this function. Here 1 means
        // running, 2 canceled and 3 complete, and whatever value is left is returned.
        val exitCode = Ref.IntRef().apply { element = 1 }
        val mapTileDownload = Ref.ObjectRef<MapTileDownload?>()
        val tileQueuePosition: Ref.LongRef = Ref.LongRef()

        val result =
            appIoCoroutineScope.async {
                var completedTileCount = skippedTileCount
                var incompleteTileCount = 0L
                while (true) {
                    if (exitCode.element != 1) {
                        // This job has been kept alive waiting on the downloads to complete.
                        // Clean up the downloads kicked off
                        cancelTileJobs(this@MapDownloadWork, pendingTileJobs)
                        break
                    }

                    // bail out if the job is canceled
                    if (isWorkCancelled()) {
                        log.warn("breaking out of map tiles download queue loop early, worker is canceled")
                        exitCode.element = 2
                        continue
                    }

                    // 1 - Check tiles
                    // Attempt to fetch additional tiles, if necessary
                    val jobsPending: Int = pendingTileJobs.count()
                    // Top up to CONCURRENT_DOWNLOADS. If more jobs are already pending, the limit
                    // equals that count and no new job starts.
                    val jobsLoadLimit: Int = if (jobsPending > MapDownloadWorkerConstants.CONCURRENT_DOWNLOADS) {
                        jobsPending
                    } else {
                        MapDownloadWorkerConstants.CONCURRENT_DOWNLOADS
                    }

                    // The queue position advances even when startTileDownload returns null. Such a
                    // tile is dropped and never counted as complete or incomplete.
                    while (pendingTileJobs.count() < jobsLoadLimit && tileQueuePosition.element < tiles.count()) {
                        // Fetch tile and add to completable queue
                        mapTileDownload.element =
                            startTileDownload(
                                tile = tiles[tileQueuePosition.element.toInt()],
                                source = source,
                                tileCacheMap = tileCacheMap,
                                tileSize = tileSize,
                            )

                        mapTileDownload.element?.let {
                            // Jobs are keyed by tile, so a duplicate tile replaces the earlier
                            // entry, and that earlier job is no longer tracked or cancelled here.
                            pendingTileJobs[it.tile] = it
                        }

                        // Increment queue position regardless
                        tileQueuePosition.element++
                    }

                    // 2 - Update the progress UI
                    try {
                        if (exitCode.element != 2) {
                            updateDownloadProgress(
                                this@MapDownloadWork,
                                completedTileCount,
                                completeTileCount,
                                incompleteTileCount,
                                tileSize,
                                DownloadStatus.DOWNLOADING,
                            )
                        }
                    } catch (e: Exception) {
                        // The progress update threw, so the pending jobs are cancelled and the
                        // block returns with exitCode still 1. The caller then reports the
                        // download as failed.
                        pendingTileJobs.values.forEach { it.result.cancel(null) }
                        pendingTileJobs.clear()
                        return@async
                    }

                    // 3 - Collect the finished tile downloads.
                    pendingTileJobs
                        .filterValues { item ->
                            item.result.isCompleted
                        }.forEach { (key, item) ->
                            pendingTileJobs.remove(key)

                            // Only completed results reach here, so await returns without
                            // suspending.
                            val complete = item.result.await() as ElementKindSwitchMaps
                            when (complete) {
                                ElementKindSwitchMaps.COMPLETED -> completedTileCount++
                                ElementKindSwitchMaps.FAILED -> incompleteTileCount++
                                else -> Unit
                            }
                        }

                    // finished all batches and all tiles
                    if (pendingTileJobs.isEmpty() && tileQueuePosition.element >= tiles.count()) {
                        // Complete only when the queue is exhausted and no job is pending; the
                        // count is updated a last time, with the tiles of this last collection.
                        updateDownloadProgress(
                            this@MapDownloadWork,
                            completedTileCount,
                            completeTileCount,
                            incompleteTileCount,
                            tileSize,
                            DownloadStatus.DOWNLOADING,
                        )
                        exitCode.element = 3
                        return@async
                    } else if (pendingTileJobs.isEmpty()) {
                        // Nothing is pending but tiles remain. This happens when every start in
                        // the batch returned null, so yield and refill on the next pass.
                        yield()
                    } else {
                        // Pause until more results are present
                        pendingTileJobs.values.forEach { item ->
                            item.result.join()
                        }
                    }
                }
            }
        // The outcome is read from exitCode, not from the job's value.
        result.join()

        return exitCode.element
    }

    private fun obtainDownloadStatus(): MapDownloadStatus {
        val key = mapDownload.getUri2()

        val itemFound = downloadStatusController.getStatusForUri(key)

        val item =
            itemFound as? MapDownloadStatus
                ?: run {
                    MapDownloadStatus(mapDownload).also {
                        // Registering the new item lets later getStatusForUri calls for the same
                        // uri2 find it.
                        downloadStatusController.addDownload(it)
                    }
                }

        mapDownloadStatus = item
        return item
    }

    /** Marks the download status as canceled, unless it has already failed. */
    private fun cancelDownload() {
        log.info("Map download ${mapDownload.id} - ${mapDownload.name} canceled")
        with(downloadStatusController) {
            getStatusForUri(mapDownload.getUri2())?.apply {
                // A download already marked 4 keeps that state instead of showing canceled.
                if (status != 4) {
                    status = 2
                }
                downloadUpdated(this)
            }
        }
    }

    /** Marks the download status as complete and saves the download as finished. */
    internal fun failDownload() {
        with(downloadStatusController) {
            getStatusForUri(mapDownload.getUri2())?.apply {
                status = 3
                downloadUpdated(this)
            }
        }
        // Persisting downloadComplete keeps the finished state once the worker ends.
        mapDownload.downloadComplete = true
        mapsProviderUtils.updateMapDownload(mapDownload)
    }

    internal fun startTileDownload(
        tile: MapTile,
        source: MapSource,
        tileCacheMap: Map<String, TileSource?>,
        tileSize: Long,
    ): MapTileDownload? {
        val cacheKey = tile.cacheKey
        // Returning null makes the caller skip this tile.
        if (cacheKey == null) {
            log.error("Invalid tile cache key, unable to download tile.")
            return null
        }
        val baseUrl = tileUrlCache.getTileUrlForCacheKey(cacheKey)
        if (baseUrl.isNullOrEmpty()) {
            log.error("Invalid tile URL, unable to download tile.")
            return null
        }
        return MapTileDownload(
            tile = tile,
            result =
                appIoCoroutineScope.async {
                    downloadTile(
                        this@MapDownloadWork,
                        tile = tile,
                        baseUrl = baseUrl,
                        source = source,
                        tileCacheMap = tileCacheMap,
                    )
                },
        )
    }
}

/** Outcome of downloading one tile, under the name this file gives it; written from its uses here. */
enum class ElementKindSwitchMaps { COMPLETED, FAILED }
