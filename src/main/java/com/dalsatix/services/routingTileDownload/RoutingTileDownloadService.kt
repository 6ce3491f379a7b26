package com.dalsatix.services.routingTileDownload

import android.content.Intent
import android.os.IBinder
import com.weldatia.ValhallaGraphTile
import app.di.MapServicesImpl
import app.di.SettingsProvider
import javax.inject.Inject
import app.jobs.OfflineRoutingTileSet
import app.jobs.RoutingServiceBinder
import jobs.RoutingTileDownloader
import app.jobs.RoutingTileManager
import app.jobs.ValhallaTileSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.HttpApiClient
import app.util3.LogSetup
import com.dalsatix.util.FileUtil

class RoutingTileDownloadService : Hilt_RoutingTileDownloadService() {
    companion object {
        init { LogSetup.initialized }
        const val SERVICE_CLASS_NAME = "com.dalsatix.gaiagps.android.RoutingTileDownloadService"
        val LOG: Logger = LoggerFactory.getLogger(RoutingTileDownloadService::class.java)
    }

    @Inject lateinit var tileDownloadState: HttpApiClient
    @Inject lateinit var tileDownloadJob: FileUtil
    @Inject lateinit var tileDownloadRequest: ValhallaTileSync
    @Inject lateinit var tileDownloadManager: RoutingTileManager
    @Inject lateinit var routingTileDownloadManagerFactory: SettingsProvider
    @Inject lateinit var ioScope: CoroutineScope

    val binder = RoutingServiceBinder(this)
    val semaphore: Semaphore = Semaphore(4)
    var started = false
        private set

    fun startTileDownloads() {
        if (started) {
            return
        }
        ioScope.launch {
            started = true
            try {
                coroutineScope {
                    tileDownloadRequest.pendingTileSets().forEach { tileSet ->
                        launch { processDownloadRequest(tileSet) }
                    }
                }
            } finally {
                started = false
            }
        }
    }

    suspend fun processDownloadRequest(tileSet: OfflineRoutingTileSet) {
        val factory = routingTileDownloadManagerFactory
        val holder = factory.componentHolder
        val appComponent = holder.appComponent
        val downloader = RoutingTileDownloader(
            appComponent.routingTileClientProvider.get(),
            (holder.mapServices as MapServicesImpl).serviceProviderProvider.get(),
            tileSet,
            appComponent.ioScopeProvider.get()
        )
        var keepDownloading = true

        semaphore.acquire()
        try {
            LOG.debug("Downloading routing tiles for {}", tileSet.name)
            while (keepDownloading) {
                val tile: ValhallaGraphTile? = downloader.nextTile()
                if (tile == null) {
                    keepDownloading = false
                } else {
                    withContext(Dispatchers.IO) {
                        try {
                            tileDownloadManager.saveTile(tile, downloader)
                        } catch (e: Exception) {
                            LOG.error("Unexpected error downloading or processing tile file: ", e)
                        }
                    }
                }
            }
        } finally {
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
        System.setProperty("http.keepAlive", "true")
        System.setProperty("http.maxConnections", "10")
    }

}
