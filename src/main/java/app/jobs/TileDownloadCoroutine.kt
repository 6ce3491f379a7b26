/*
 * Downloads one routing tile to a local file and reports the outcome to the job through
 * markTileDone or addFailedTile. The tile's suffix is recorded in the service cache before the
 * request is made. It is removed again on every failure path, so a later attempt can fetch the
 * tile again.
 */
package app.jobs

import app.util3.RequestFactory
import app.util3.StreamUtils
import com.google.android.gms.internal.measurement.y4_2
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadService
import com.weldatia.ValhallaGraphTile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import okhttp3.OkHttpClient

suspend fun TileDownloadCoroutine(
    tile: ValhallaGraphTile,
    service: RoutingTileDownloadService,
    downloadController: TileDownloadJob
) {
    val cache = service.cache
    if (cache.isTileLoaded(tile.getSuffix())) {
        downloadController.markTileDone()
        return
    }
    // Mark the tile as loaded immediately, to prevent accidental double downloads.
    // If the server response is invalid, it is un-marked again.
    val suffix = tile.getSuffix()
    cache.loadedTileIds.add(suffix)
    val suffixUrl = "https://tiles.example/routing/2021-Q2/" + tile.getSuffix() + ".gz"
    var outputFile: File? = null
    val httpUtils = service.httpUtils
    val httpApiClient: OkHttpClient = httpUtils.authenticatedClient.value
    try {
        val okHttpRequest = RequestFactory.newRequestBuilder(suffixUrl).build()
        val response: okhttp3.Response = httpApiClient.newCall(okHttpRequest).execute()
        val code = response.code
        // A 403 or 404 is logged as a warning and counted as done, and the suffix stays marked as
        // loaded. Any other non-200 code unmarks the suffix and records the tile as failed.
        if (code != 200) {
            response.close()
            if (code != 403) {
                if (code != 404) {
                    cache.loadedTileIds.remove(suffix)
                    RoutingTileDownloadService.LOG.error("Suffix " + suffix + ". INVALID SERVER RESPONSE " + code)
                    downloadController.addFailedTile(tile)
                    return
                }
            }
            RoutingTileDownloadService.LOG.warn("Suffix " + suffix + ". received " + code)
            downloadController.markTileDone()
            return
        }
        val body: okhttp3.ResponseBody? = response.body
        // When the body is null, nothing is written, but the tile is still marked done below.
        if (body != null) {
            outputFile = y4_2.j(
                tile,
                service.fileUtil
            )
            val inputStream = body.byteStream()
            val outputStream = BufferedOutputStream(FileOutputStream(outputFile))
            try {
                StreamUtils.copy(inputStream, outputStream)
            } finally {
                inputStream.close()
                outputStream.close()
                body.close()
            }
        }
        downloadController.markTileDone()
    } catch (e: Exception) {
        cache.loadedTileIds.remove(suffix)
        // Cancellation is rethrown only after the suffix has been unmarked, so no error is logged
        // and no failed tile is recorded.
        if (e is CancellationException) {
            throw e
        }
        RoutingTileDownloadService.LOG.error("Failed to download routing tile data", e)
        downloadController.addFailedTile(tile)
        // outputFile is set only after a 200 response with a body, so a partly written file can
        // exist only in that case.
        if (outputFile != null) {
            outputFile.delete()
        }
    }
}
