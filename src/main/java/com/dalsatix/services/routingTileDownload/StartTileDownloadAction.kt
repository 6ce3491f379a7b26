/*
 * Logs the download's content URI at trace level, then hands the download to the service's
 * startDownload.
 */
package com.dalsatix.services.routingTileDownload

class StartTileDownloadAction(
    private val download: RoutingTileDownload,
    private val downloadService: RoutingTileDownloadService
) {
    suspend fun run() {
        RoutingTileDownloadService.LOG.trace("startDownload: ${download.contentUri}")
        downloadService.startDownload(download)
    }
}
