/*
 * Downloads the data file for each map source that has no local file yet, as a WorkManager
 * coroutine worker. doWork checks the network, walks the sources, and skips any that already have
 * a local file, were already attempted in this run, or lack a URL, local file or guid. It hands
 * the rest to downloadSource. downloadSource streams the HTTP body into a temp file and then moves
 * that file onto the destination, so the destination is only ever written by moving a complete,
 * non-empty download. A failed source is logged and the loop goes on to the next one.
 */
package com.dalsatix.maps

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.util.AppUtils
import org.apache.commons.io.FileUtils
import com.dalsatix.util.HttpUtils
import app.util3.NetworkMonitor
import app.util3.NetworkType
import app.util3.RequestFactory
import okhttp3.Request
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.BufferedOutputStream
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class MapSourceDownloadWork(
    context: Context,
    parameters: WorkerParameters,
    private val mapsProviderUtils: MapsProviderUtils,
    private val httpUtils: HttpUtils,
    private val networkMonitor: NetworkMonitor,
) : CoroutineWorker(context, parameters) {
    private val logger: Logger by lazy { LoggerFactory.getLogger(MapSourceDownloadWork::class.java) }

        // Versioned names of map sources already attempted during this run
        private val processedGuids = mutableSetOf<String>()

        override suspend fun doWork(): Result {
            // Anything below a cellular connection ends the run with failure() rather than
            // retry(), so WorkManager does not reschedule it on its own.
            if (!networkMonitor.isAtLeast(NetworkType.CONNECTED_CELLULAR)) {
                logger.warn("Skipping mapsources download due to insufficient network connection")
                return Result.failure()
            }

            for (source in mapsProviderUtils.getMapSources()) {
                if (source.hasLocalFile()) {
                    continue
                }
                // Together with the add below, a versioned name that appears twice in the list is
                // attempted only once per run.
                if (processedGuids.contains(source.versionedName)) {
                    continue
                }
                if (source.dataFileUrl == null || source.localFile == null || source.getGuid() == null) {
                    continue
                }
                // The name is recorded before the download, so a failed source still counts as
                // attempted and is not retried later in the same run.
                processedGuids.add(source.versionedName)
                if (downloadSource(source.dataFileUrl, source.localFile, source.getGuid())) {
                    logger.info("Downloaded mapsource for ${source.versionedName} to ${source.localFile}, guid ${source.getGuid()}")
                } else {
                    logger.warn("Download error for ${source.title} to ${source.versionedName}, guid ${source.getGuid()}")
                }
            }
            // The count covers both successful and failed attempts.
            logger.debug("Processed ${processedGuids.size} mapsources")
            logger.debug(processedGuids.toString())

            // Success is reported even when some downloads failed, because per-source errors are
            // only logged.
            return Result.success()
        }

        /**
         * Returns true only after a non-empty body has been moved into place. Every error path
         * returns false, except a CancellationException, which is rethrown so that coroutine
         * cancellation still reaches the worker.
         */
        private fun downloadSource(
            url: String?,
            destinationFile: File?,
            guid: String?,
        ): Boolean {
            if (url == null || destinationFile == null || guid == null) {
                return false
            }
            try {
                val request: Request = RequestFactory.newJsonRequestBuilder(url).get().build()
                val response = httpUtils.httpClient.newCall(request).execute()
                response.use {
                    // Only an exact 200 is accepted, so other 2xx codes such as 204 count as
                    // failures.
                    if (it.code != 200) {
                        logger.error("Download failed: code ${it.code}")
                        return false
                    }
                    val responseBody = it.body
                    if (responseBody == null) {
                        logger.error("Download failed: missing response body")
                        return false
                    }
                    responseBody.use {
                        // The fixed "datafile-" part keeps the prefix long enough for
                        // createTempFile, which requires at least three characters, even if the
                        // guid is short.
                        val tmpFile = File.createTempFile("datafile-$guid", ".tmp")
                        try {
                        it.byteStream().use { input ->
                            BufferedOutputStream(tmpFile.outputStream()).use { output ->
                                AppUtils.copyAndCount(input, output)
                            }
                        }
                        // An empty body leaves destinationFile untouched, and the method
                        // returns false.
                        if (tmpFile.exists() && tmpFile.length() > 0) {
                            try {
                                val startTime = System.currentTimeMillis()
                                // Commons IO moveFile falls back to copy-then-delete when a rename
                                // is not possible, and it throws if the destination already
                                // exists; both cases are handled by the catch below.
                                FileUtils.moveFile(tmpFile, destinationFile)
                                logger.debug("Moved temp map download to $destinationFile in ${System.currentTimeMillis() - startTime} ms")
                            } catch (e: Exception) {
                                // Rethrown so cancellation is not reported as an ordinary move
                                // failure.
                                if (e is CancellationException) {
                                    throw e
                                }
                                logger.error(
                                    "Error moving temp map download from ${tmpFile.absolutePath} to $destinationFile",
                                    e,
                                )
                                return false
                            }
                        } else {
                            logger.error("Download failed: empty response body")
                            return false
                        }
                        } finally {
                            // Removes the temp file on every path, including failed copies and moves.
                            tmpFile.delete()
                        }
                    }
                }
            } catch (e: SocketTimeoutException) {
                logger.error("Timeout when downloading from $url")
                return false
            } catch (e: AssertionError) { // Invalid response body
                logger.error("Response body not valid from $url")
                return false
            } catch (e: Exception) {
                // The generic catch would otherwise swallow coroutine cancellation, so it is
                // rethrown first.
                if (e is CancellationException) {
                    throw e
                }
                logger.error("Error downloading file", e)
                return false
            }
            // Reached only when the move succeeded, since every other branch inside the try either
            // returns false or throws.
            return true
        }
}
