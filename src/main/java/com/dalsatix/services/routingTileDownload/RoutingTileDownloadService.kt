/*
 * Downloads routing graph tiles for the queued downloads it pulls from the controller while
 * clients are bound to it. startTileDownloads drains the controller's queue and gives each
 * download its own child coroutine on the injected IO scope. startDownload then asks that
 * download's manager for tiles one at a time and fetches each one on Dispatchers.IO. A semaphore
 * with four permits caps how many downloads run at once, and the `started` flag stops a second
 * drain from starting while one is running.
 */
package com.dalsatix.services.routingTileDownload

import android.content.Intent
import android.os.IBinder
import com.weldatia.ValhallaGraphTile
import javax.inject.Inject
import app.jobs.RoutingServiceBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.util.HttpUtils
import app.util3.LogSetup
import com.dalsatix.util.FileUtil

class RoutingTileDownloadService : Hilt_RoutingTileDownloadService() {
    companion object {
        init { LogSetup.initialized }
        const val SERVICE_CLASS_NAME = "com.dalsatix.gaiagps.android.RoutingTileDownloadService"
        /** The action of the bind intent; the older RoutingTileManager bound with the class name as action. */
        const val ACTION_TILE_DOWNLOAD = SERVICE_CLASS_NAME
        val LOG: Logger = LoggerFactory.getLogger(RoutingTileDownloadService::class.java)
    }

    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var fileUtil: FileUtil
    @Inject lateinit var cache: RoutingTileCache
    @Inject lateinit var routingTileDownloadController: RoutingTileDownloadController
    @Inject lateinit var routingTileDownloadManagerFactory: RoutingTileDownloadManager.Factory
    @Inject lateinit var ioScope: CoroutineScope

    /**
     * Returned from every onBind call, so all clients share one binder.
     */
    val binder = RoutingServiceBinder(this)
    /**
     * Four permits, so at most four downloads fetch tiles at the same time; the rest wait in
     * acquire.
     */
    val semaphore: Semaphore = Semaphore(4)
    var started = false
        private set

    /**
     * Does nothing while a drain is running; call it again after queuing new downloads so they are
     * picked up.
     */
    fun startTileDownloads() {
        if (started) {
            return
        }
        ioScope.launch {
            started = true
            try {
                // coroutineScope does not return until every launched download has finished, so
                // `started` only goes back to false after all of them are done.
                coroutineScope {
                    // The controller hands out its queued downloads first in, first out.
                    var download = routingTileDownloadController.nextTileDownload()
                    while (download != null) {
                        val next: RoutingTileDownload = download
                        // A separate val captures this download, so the launched coroutine does
                        // not see the loop variable change.
                        launch { startDownload(next) }
                        download = routingTileDownloadController.nextTileDownload()
                    }
                }
            } finally {
                started = false
            }
        }
    }

    /**
     * The manager is created before the permit is taken, but no tiles are fetched until a permit
     * is free; the loop ends when the manager returns no next tile.
     */
    suspend fun startDownload(download: RoutingTileDownload) {
        val downloader = routingTileDownloadManagerFactory.create(download)
        var keepDownloading = true

        semaphore.acquire()
        try {
            LOG.debug("Downloading routing tiles for {}", download.title)
            while (keepDownloading) {
                val tile: ValhallaGraphTile? = downloader.nextTileToDownload()
                if (tile == null) {
                    keepDownloading = false
                } else {
                    withContext(Dispatchers.IO) {
                        try {
                            RoutingTileFetcher(tile, this@RoutingTileDownloadService, downloader).run()
                        } catch (e: Exception) {
                            LOG.error("Unexpected error downloading or processing tile file: ", e)
                        }
                    }
                }
            }
        } finally {
            // Released in finally, so a cancelled or failing download still frees its slot for the
            // waiting downloads.
            semaphore.release()
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        LOG.trace("onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LOG.trace("onCreate")
        // These standard properties tell HttpURLConnection to keep connections alive and pool up
        // to ten per host.
        System.setProperty("http.keepAlive", "true")
        System.setProperty("http.maxConnections", "10")
    }

}
