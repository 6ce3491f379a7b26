/*
 * Downloads one graph tile to its destination file and reports the result to the download manager.
 * onTileDownloaded is reported for an already-cached tile and for a 200, 403 or 404 response;
 * onTileError is reported for any other status or a thrown exception.
 */
package com.dalsatix.services.routingTileDownload

import com.dalsatix.util.HttpUtils
import com.dalsatix.util.IOUtils
import com.weldatia.ValhallaGraphTile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

internal class RoutingTileFetcher(
    private val tile: ValhallaGraphTile,
    private val downloadService: RoutingTileDownloadService,
    private val downloadManager: RoutingTileDownloadManager
) {
    suspend fun run() {
        // A tile that is already cached counts as downloaded and no request is made.
        if (tile.isCached(downloadService.cache)) {
            downloadManager.onTileDownloaded()
            return
        }
        // The suffix is marked cached before the request, so later isCached checks treat it as
        // present while it downloads. The unexpected-status branch and a failed download remove it.
        downloadService.cache.addToCache(tile.suffix)

        val url = tile.downloadUrl()
        var destinationFile: File? = null

        try {
            val response = downloadService.httpUtils.tilesHttpClient
                .newCall(HttpUtils.builder(url).build()).execute()
            val code = response.code
            when (code) {
                200 -> {
                    val responseBody = response.body
                    // A 200 with no body writes no file, yet the tile is still reported as
                    // downloaded.
                    if (responseBody != null) {
                        // write to file
                        destinationFile =
                            tile.downloadDestination(downloadService.fileUtil)
                        val inputStream = responseBody.byteStream()
                        val outputStream = BufferedOutputStream(FileOutputStream(destinationFile))
                        // The finally block closes both streams and the body even when copying
                        // fails; that exception then reaches the outer catch, which deletes the
                        // partly written file.
                        try {
                            IOUtils.writeStreamToStream(inputStream, outputStream)
                        } finally {
                            inputStream.close()
                            outputStream.close()
                            responseBody.close()
                        }
                    }
                    downloadManager.onTileDownloaded()
                }
                // These statuses leave the suffix marked cached, so later cache checks skip the
                // tile instead of requesting it again.
                403, 404 -> {
                    response.close()
                    // treat as successfully downloaded
                    RoutingTileDownloadService.LOG.warn("Suffix ${tile.suffix}. received $code")
                    downloadManager.onTileDownloaded()
                }
                else -> {
                    response.close()
                    downloadService.cache.removeFromCache(tile.suffix)
                    RoutingTileDownloadService.LOG.error("Suffix ${tile.suffix}. INVALID SERVER RESPONSE $code")
                    downloadManager.onTileError(tile)
                }
            }
        } catch (e: Exception) {
            downloadService.cache.removeFromCache(tile.suffix)
            RoutingTileDownloadService.LOG.error("Failed to download routing tile data", e)
            // destinationFile stays null unless a 200 body was being written, so a file is only
            // deleted after the body was opened.
            destinationFile?.delete()
            downloadManager.onTileError(tile)
        }
    }
}
