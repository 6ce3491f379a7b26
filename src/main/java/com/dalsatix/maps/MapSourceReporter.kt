/*
 * Tracks which map sources are visible and reports them to a server endpoint, or keeps them in a
 * JSON cache file in the app directory while the network is below cellular. reportSnapshots drives
 * the flow: it makes sure the cache file exists, skips a visible list that is empty or equal to
 * lastReportedIds, and then either posts one snapshot through sendSnapshots or appends it to the
 * cached snapshots. The in-memory lastReportedIds is shared state across calls. Cache rewrites go
 * through writeCacheFile, which writes a temporary file and renames it over the cache.
 */
package com.dalsatix.maps

import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.EndPoint
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.CoroutineScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.HttpApiClient
import app.util3.LogSetup
import app.util3.NetworkMonitor
import app.util3.NetworkType
import com.dalsatix.util.FileUtil
import app.util3.ValueHandler
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException

class MapSourceReporter(
    private val accountController: AccountController,
    private val fileUtil: FileUtil,
    private val httpUtils: HttpApiClient,
    private val mapSourceController: MapSourceController,
    @JvmField val networkMonitor: NetworkMonitor,
    val appIoCoroutineScope: CoroutineScope
) {
    val logger: Logger by lazy {
        LoggerFactory.getLogger(MapSourceReporter::class.java)
    }
    /**
     * Resolved once on first use, so every read and write in this class targets the same absolute
     * path.
     */
    private val cacheFilePath by lazy {
        File(fileUtil.getAppDir(), "mapSourceReportCache.json").absolutePath
    }

    private val objectMapper = jacksonObjectMapper()

    // Store last snapshot reported in memory
    var lastReportedIds = emptyList<String>()

    // Load current snapshots from cache file on disk
    fun loadSnapshots(): List<MapSourceSnapshot> {
        val cacheContents = readCacheFile()
        // A null result from readCacheFile gives an empty list, and any entry that fails
        // conversion is logged and dropped rather than failing the whole load.
        return cacheContents?.snapshots?.mapNotNull { snapshot ->
            try {
                objectMapper.convertValue(snapshot, MapSourceSnapshot::class.java)
            } catch (e: IllegalArgumentException) {
                logger.error("Error parsing cached snapshot", e)
                null
            }
        }.orEmpty()
    }

    fun createCacheFile(): Boolean {
        try {
            val cacheFile = File(cacheFilePath)
            // createNewFile returns true only when the file did not exist, so an existing cache is
            // never overwritten here; a new one is seeded with no snapshots and Date(0) as the
            // last sync date.
            if (cacheFile.createNewFile()) {
                cacheFile.writer().use { writer ->
                    objectMapper.writeValue(writer, MapSourceReportFile(emptyList(), Date(0)))
                }
            }
        } catch (e: IOException) {
            logger.error("Error while creating MapUsageReporter cache", e)
            return false
        }
        return true
    }

    /** Read MapSourceReporter's cache of current snapshots and last sync date from file.  */
    fun readCacheFile(): MapSourceReportFileForReading? {
        try {
            val cacheFile = File(cacheFilePath).reader()

            return cacheFile.use { reader ->
                objectMapper.readValue(reader, MapSourceReportFileForReading::class.java)
            }
        } catch (e: IOException) {
            logger.error("IOException reading from cache file", e)
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation is not logged and swallowed like a read error.
            if (e is CancellationException) {
                throw e
            }
            logger.error("Unexpected error reading from cache file", e)
        }
        // Null on any failure, including a missing file or unparsable JSON.
        return null
    }

    fun reportSnapshots() {
        // Returns early when the cache file cannot be created, so nothing is sent or cached.
        if (!createCacheFile()) return
        val selectedSources = mapSourceController.getVisibleSources()

        val selectedSourceCacheKeys = selectedSources.map { source -> source.uniqueTileCacheKey }
        if (selectedSources.isEmpty() || selectedSourceCacheKeys == lastReportedIds) return
        // Recorded before sending or caching, so the same list is not reported again on the next
        // call whatever the outcome of the post.
        lastReportedIds = selectedSourceCacheKeys
        val currentSnapshot = MapSourceSnapshot(selectedSourceCacheKeys, Date())
        logger.debug("Got selected map sources WITH CACHE KEYS $selectedSourceCacheKeys")

        if (networkMonitor.isAtLeast(NetworkType.CONNECTED_CELLULAR)) {
            // One batch holding one snapshot; sendSnapshots makes one post per inner list.
            val toSend = listOf(listOf(currentSnapshot))
            sendSnapshots(snapshots = toSend, callbacks = SnapshotPostCallback(this, currentSnapshot))
        } else {
            logger.info("Caching snapshots until connected to cellular or better.")
            // Appends to the existing cached snapshots, keeping the stored lastSyncDate, or
            // Date(0) when the file cannot be read.
            val updatedSnapshots = loadSnapshots() + listOf(currentSnapshot)
            val currentCacheFile = readCacheFile()
            val lastSyncTimeMs = currentCacheFile?.lastSyncDate ?: Date(0)
            writeCacheFile(MapSourceReportFile(updatedSnapshots, lastSyncTimeMs))
        }
    }

    fun sendSnapshots(
        snapshots: List<List<MapSourceSnapshot>>,
        callbacks: ValueHandler
    ) {
        val url = EndPoint.gaiaGpsUrl("api/mapsources/track/")
        val deviceUdid = accountController.getDeviceId()
        try {
            snapshots.forEach { snapshot ->
                val dataPayload: ArrayNode = objectMapper.createArrayNode()
                // valueToTree is cast to ObjectNode; a snapshot that does not serialize to a JSON
                // object throws ClassCastException, which is logged below and stops the remaining
                // batches.
                val snapshotListJson = snapshot.map { objectMapper.valueToTree<ObjectNode>(it) }
                snapshotListJson.forEach {
                    // Each snapshot object gets the device id added before being placed in the
                    // batch array.
                    it.put("device_udid", deviceUdid)
                }
                snapshotListJson.forEach { json -> dataPayload.add(json) }
                // The same callbacks object receives the result of every batch's post.
                httpUtils.postForm(url, objectMapper.writeValueAsString(dataPayload), callbacks)
            }
        } catch (e: ClassCastException) {
            LogSetup.logThrowable(
                Throwable("Cast issue when sending ${snapshots.size} snapshots.", e)
            )
        }
    }
    /** Writes a new cache file to disk replacing the current cache, if it exists.  */
    fun writeCacheFile(mapSourceReportFile: MapSourceReportFile) {
        val cacheFile = File(cacheFilePath)
        // Writing to a sibling temporary file first means a failed write leaves the existing cache
        // untouched.
        val tempFile = File(cacheFile.absolutePath + ".tmp")
        try {
            tempFile.writer().use { writer ->
                objectMapper.writeValue(writer, mapSourceReportFile)
            }

            // Try to rename.
            if (!tempFile.renameTo(cacheFile)) {
                // On failure the old cache stays in place and the temporary file is left on disk.
                logger.error("Failed to rename temporary cache file.")
            }
        } catch (e: IOException) {
            logger.error("IOException writing to cache file", e)
        }
    }

}
