/*
 * Records which visible map sources are in use and posts them to a server endpoint. It keeps a
 * JSON cache file holding unsent snapshots and the time of the last successful sync. Public entry
 * points launch work on the injected IO scope, and both paths first make sure the cache file
 * exists, then read or rewrite it whole through the shared Jackson mapper. Snapshots that cannot
 * be sent while offline, or whose post fails, are appended to the cache. The launch path posts
 * those in batches of 100 and clears them only after every batch succeeds. A fresh report of the
 * current sources is made when the last sync is two weeks or more old, and within one process only
 * when the visible source keys differ from the last ones reported.
 */
package com.dalsatix.maps

import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.common.annotations.VisibleForTesting
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class MapUsageReporter
    @Inject
    constructor(
        private val accountController: AccountController,
        private val fileUtil: FileUtil,
        private val mapSourceController: MapSourceController,
        private val httpUtils: HttpUtils,
        @AppIoCoroutineScope private val ioScope: CoroutineScope
    ) {
        companion object {
            private val logger = LogUtil.getLogger(MapUsageReporter::class.java)
        }

        // Resolved on first use, so FileUtil's path is read only when a report first runs.
        private val cacheFilePath by lazy {
            fileUtil.mapSourceErrorCachePath + "/MapUsageCache.json"
        }
        private val objectMapper = jacksonObjectMapper()
        // Held in memory only, so it is empty after each process start. The whole ordered key list
        // is compared, so the same sources in a new order count as a change.
        private var lastSourceKeys: List<String> = emptyList()

        /**
         * Sends a 'fire and forget' request to upload map sources used on app launch
         */
        fun onAppLaunch() {
            // Runs the cached upload first and may then call reportCurrentSources, all inside one
            // coroutine.
            ioScope.launch { sendCachedAndPeriodicReports() }
        }

        /**
         * Checks if an upload is necessary and if so, sends a request to upload the
         * current map sources.
         */
        @VisibleForTesting
        fun reportCurrentSources() {
            // Returns without reporting when the cache file cannot be created, because every
            // branch below reads or writes it.
            if (!createCacheFileIfMissing()) return
            val sources =
                mapSourceController.getVisibleSources()
                    .map(MapSource::sourceKey)
            // An empty visible list is never reported. lastSourceKeys is updated before the post,
            // so a failed post is not retried by this check, only by the cached upload on a later
            // launch.
            if (sources.isNotEmpty() && sources != lastSourceKeys) {
                lastSourceKeys = sources
                val snapshot = MapSourceSnapshot(sources, Date())
                logger.debug("New sources listed as $sources, will report usage.")
                // When offline, the new snapshot is appended to the cached list and the existing
                // sync date is kept, so the periodic check stays due.
                if (!httpUtils.isOnline) {
                    val reportFile =
                        MapSourceReportFile(
                            snapshots = readCachedSnapshots() + listOf(snapshot),
                            lastSyncDate = readLastSyncDate()
                        )
                    writeCacheFile(reportFile)
                } else {
                    postSnapshots(
                        listOf(snapshot),
                        object : HttpUtils.StatusResponse {
                            override fun success(
                                httpCode: Int,
                                responseBody: String?
                            ) {
                                logger.info("Posting map sources success: $httpCode")
                                // The cached snapshots are rewritten unchanged and only the sync
                                // date moves to now, which pushes the next periodic report two
                                // weeks out.
                                val reportFile =
                                    MapSourceReportFile(
                                        snapshots = readCachedSnapshots(),
                                        lastSyncDate = Date()
                                    )
                                writeCacheFile(reportFile)
                            }

                            override fun fail(
                                httpCode: Int?,
                                responseBody: String?,
                                errorCode: Int?
                            ) {
                                logger.debug("Posting map sources failed: httpCode=$httpCode details=$responseBody errorCode=$errorCode")
                                // The failed snapshot joins the cache so the next launch retries
                                // it, and the old sync date is kept.
                                val reportFile =
                                    MapSourceReportFile(
                                        snapshots = readCachedSnapshots() + listOf(snapshot),
                                        lastSyncDate = readLastSyncDate()
                                    )
                                writeCacheFile(reportFile)
                            }
                        }
                    )
                }
            }
        }

        /**
         * Queues a request on the AppIoCoroutineScope to check if an upload is necessary
         * and if so, send a request to upload the current map sources.
         */
        fun reportCurrentSourcesAsync() {
            ioScope.launch { reportCurrentSources() }
        }

        /**
         * Uploads cached snapshots when online, and reports the current map sources
         * when the last sync is at least two weeks old.
         */
        @VisibleForTesting
        fun sendCachedAndPeriodicReports() {
            if (!createCacheFileIfMissing()) return
            val cachedSnapshots = readCachedSnapshots()
            if (
                httpUtils.isOnline && cachedSnapshots.isNotEmpty()
            ) {
                // postSnapshots splits the same list into chunks of 100 and calls success once per
                // chunk. For example, 250 cached snapshots give 3 posts (100, 100, 50) and a
                // batchCount of 3.
                val batchCount = cachedSnapshots.chunked(100).size
                // Atomic because each batch's callback may arrive separately. A failed batch never
                // increments it, so the whole cache is kept and resent next launch, including the
                // batches that did succeed.
                val succeededBatches = AtomicInteger(0)
                postSnapshots(
                    cachedSnapshots,
                    object : HttpUtils.StatusResponse {
                        override fun success(
                            httpCode: Int,
                            responseBody: String?
                        ) {
                            logger.info("Posting cached map sources success: $httpCode")
                            // purge the cached snapshots once every batch has been posted
                            if (succeededBatches.incrementAndGet() < batchCount) return
                            val reportFile =
                                MapSourceReportFile(
                                    snapshots = emptyList(),
                                    lastSyncDate = Date()
                                )
                            writeCacheFile(reportFile)
                        }

                        override fun fail(
                            httpCode: Int?,
                            responseBody: String?,
                            errorCode: Int?
                        ) {
                            logger.error("Posting cached map sources failed: httpCode=$httpCode errorCode=$errorCode")
                        }
                    }
                )
            }
            // if it has been more than 2 weeks since we've made a check,
            // go through with it
            val now = Date()
            // 1000 * 60 * 60 * 24 * 14 is 1,209,600,000 ms, which still fits in Int. A cache read
            // that fails yields Date(0), which passes this check.
            if (now.time - readLastSyncDate().time >= 1000 * 60 * 60 * 24 * 14) {
                reportCurrentSources()
            }
        }

        /**
         * Attempts to create the cache file if it does not already exist,
         * returns boolean success
         */
        private fun createCacheFileIfMissing(): Boolean {
            val file = File(cacheFilePath)
            val created =
                try {
                    // createNewFile returns false when the file already exists, so an existing
                    // cache is left as it is and only a new file gets the initial contents below.
                    file.createNewFile()
                } catch (e: IOException) {
                    logger.error("Error while creating MapUsageReporter cache", e)
                    return false
                }
            if (created) {
                val reportFile =
                    MapSourceReportFile(
                        snapshots = emptyList(),
                        lastSyncDate = Date(0) // epoch, so the periodic report is due
                    )
                writeCacheFile(reportFile)
            }
            return true
        }

        private fun readCachedSnapshots(): List<MapSourceSnapshot> {
            val file = File(cacheFilePath)
            // The whole file is parsed as one MapSourceReportFile on each call; a read or parse
            // IOException is logged and treated as no cached snapshots.
            InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                try {
                    val reportFile =
                        objectMapper.readValue(reader, MapSourceReportFile::class.java)
                    return reportFile.snapshots
                } catch (ioException: IOException) {
                    logger.warn("IOException reading from cache file: ${ioException.localizedMessage}")
                    return listOf()
                }
            }
        }

        private fun readLastSyncDate(): Date {
            val file = File(cacheFilePath)
            InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                try {
                    val reportFile =
                        objectMapper.readValue(reader, MapSourceReportFile::class.java)

                    return reportFile.lastSyncDate
                } catch (ioException: IOException) {
                    logger.debug("couldn't read from MapUsageReporter file ${ioException.localizedMessage}")
                }
            }
            // Reached only after an IOException. The epoch date makes the two-week check in
            // sendCachedAndPeriodicReports pass.
            return Date(0)
        }

        /**
         * Sends snapshots in batches of 100
         */
        private fun postSnapshots(
            snapshots: List<MapSourceSnapshot>,
            response: HttpUtils.StatusResponse
        ) {
            val url = EndPoint.gaiaGpsUrl("api/mapsources/track/")
            // Each serialized snapshot object gets this id under device_udid. For example, a chunk
            // of 2 snapshots becomes a JSON array of 2 objects, each carrying that extra field.
            val deviceId = accountController.getDeviceId()
            try {
                snapshots
                    .chunked(100)
                    .forEach { snapshots ->
                        val outputArray = objectMapper.createArrayNode()
                        snapshots.map {
                            objectMapper
                                .valueToTree<ObjectNode>(it)
                                .apply {
                                    put("device_udid", deviceId)
                                }
                        }.forEach { outputArray.add(it) }
                        val output = objectMapper.writeValueAsString(outputArray)
                        // One post per chunk, all sharing the caller's response object, so its
                        // success or fail is called once per chunk.
                        httpUtils.post(
                            url,
                            output,
                            response
                        )
                    }
            } catch (e: ClassCastException) {
                // valueToTree<ObjectNode> throws ClassCastException if a snapshot does not
                // serialize to a JSON object. The failing chunk and any after it are then not
                // posted, and the callback is not called for them.
                LogUtil.crashLibrary(Throwable("Cast issue when sending ${snapshots.size} snapshots.", e))
            }
        }

        private fun writeCacheFile(reportFile: MapSourceReportFile) {
            val file = File(cacheFilePath)
            // FileOutputStream truncates the file, so each write replaces the whole report rather
            // than appending to it.
            OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).use { outputStream ->
                try {
                    objectMapper.writeValue(outputStream, reportFile)
                } catch (ioException: IOException) {
                    logger.debug("couldn't write to MapUsageReporter file ${ioException.localizedMessage}")
                }
            }
        }
    }
