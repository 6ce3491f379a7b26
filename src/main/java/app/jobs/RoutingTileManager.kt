/*
 * Keeps a queue of offline routing tile sets waiting to download and starts a bound download
 * service for them. startDownload adds a set under a mutex, loading its tiles first. It then
 * either calls the download service it already holds or binds that service, creating it if needed.
 * takePendingDownload removes queued sets in order under the same mutex. collectTiles asks the
 * native routing library for every tile inside each stored download that includes routing. The
 * cache size is the total length of all files under the tile subdirectory.
 */
package app.jobs

import android.content.Context
import android.content.Intent
import app.di.BoundsSourceFactory
import app.subscription.SubscriptionManager
import app.util3.FileUtil
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService
import com.weldatia.ValhallaGraphTile
import com.weldatia.ValhallaJni
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import javax.inject.Inject

class RoutingTileManager {
    /**
     * One connection object is created per manager, so every bind call passes the same connection.
     */
    private val serviceConnection = RoutingTileManagerServiceConnection(this)

    @Inject lateinit var valhallaJni: Lazy<ValhallaJni>
    @Inject lateinit var subscriptionController: SubscriptionManager
    @Inject lateinit var mapsProviderUtils: MapsProviderUtils
    @Inject lateinit var tileStore: ClearDataCoroutine
    @Inject lateinit var fileUtil: FileUtil
    @Inject lateinit var prefs: BoundsSourceFactory
    @Inject lateinit var ioScope: CoroutineScope

    /**
     * While this is null, startDownload binds the service rather than calling it directly.
     */
    var tileService: RoutingTileDownloadService? = null

    private var downloadJob: Job? = null

    /**
     * Guarded by mutex in both startDownload and takePendingDownload, and drained first-in,
     * first-out.
     */
    internal val pendingDownloads = ArrayList<OfflineRoutingTileSet>()
    internal val finishedDownloads = ArrayList<OfflineRoutingTileSet>()
    private val listeners = ArrayList<RoutingTileListener>()

    private val mutex = Mutex()

    /**
     * A set is used so a tile covered by overlapping downloads is counted once. The result is
     * empty when no download matches the query.
     */
    suspend fun collectTiles(): Set<ValhallaGraphTile> {
        val downloadTiles = mutableSetOf<ValhallaGraphTile>()

        val downloads = mapsProviderUtils.queryDownloads(
            0,
            "includerouting = 1",
            null
        )

        // collect routing tiles from downloads
        downloads.forEach { download ->
            val tiles = valhallaJni.value.fullTileSetWithBoundingBox(
                download.swlat.toFloat(),
                download.swlon.toFloat(),
                download.nelat.toFloat(),
                download.nelon.toFloat()
            )

            downloadTiles.addAll(tiles.tiles)
        }
        return downloadTiles
    }

    suspend fun startDownload(download: OfflineRoutingTileSet) {
        // Holding one lock makes the duplicate check and the add atomic against
        // takePendingDownload.
        mutex.withLock {
            // A set whose id is already queued is not added again, but the service is still
            // started or bound below.
            if (!pendingDownloads.any { it.id == download.id }) {
                download.loadTiles()
                pendingDownloads.add(download)
            }
            // When no service reference is held, binding is requested instead, still inside the
            // lock.
            tileService?.startTileDownloads()  ?: run {
                LOG.debug("Binding RoutingTileService...")
                val openIntent = Intent(
                    MapApplication.instance,
                    RoutingTileDownloadService::class.java
                ).apply {
                    action = RoutingTileDownloadService.SERVICE_CLASS_NAME
                }
                MapApplication.instance.bindService(
                    openIntent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }

    suspend fun calculateCacheSize(): Long {
        // Returns 0 when the subdirectory is missing or cannot be listed.
        return fileUtil.getSubdir("ValhallaTiles")?.collectFiles()?.sumOf { it.length() } ?: 0
    }

    /**
     * Walks directories depth-first and returns only plain files. A directory that listFiles
     * cannot read adds nothing.
     */
    private suspend fun File.collectFiles(): List<File> =
        withContext(Dispatchers.IO) {
            listFiles()?.flatMap {
                return@flatMap if (it.isDirectory) {
                    it.collectFiles()
                } else {
                    listOf(it)
                }
            } ?: emptyList()
        }

    fun restartDownload(bounds: CoordinateBounds?, callback: () -> Unit) {
        // At most one restart job runs at a time; the previous one is cancelled before a new one
        // launches.
        if (downloadJob?.isActive == true) {
            downloadJob?.cancel()
        }
        downloadJob = ioScope.launch {
            val downloadTiles = collectTiles()
            LOG.debug("Collected {} routing tiles for bounds {}", downloadTiles.size, bounds)
            // If a newer restart cancelled this job, ensureActive throws here, so only the latest
            // request runs its callback. The collected tiles are only logged.
            ensureActive()
            callback()
        }
    }

    suspend fun takePendingDownload(): OfflineRoutingTileSet? {
        return mutex.withLock { pendingDownloads.removeFirstOrNull() }
    }

    fun startIfSubscribed(callback: () -> Unit) {
        // For non-premium users nothing is launched and the callback is never called.
        if (subscriptionController.isPremium) {
            ioScope.launch {
                LOG.debug("Routing tile cache size: {}", calculateCacheSize())
                callback()
            }
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(RoutingTileManager::class.java)
    }
}
