/*
 * A background worker that deletes the one MapDownload named by the "downloadid" input. It returns
 * failure without deleting when that id is missing or negative, unknown or not writable. It also
 * returns failure when the delete throws, and succeeds otherwise.
 */
package com.dalsatix.maps

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory

class MapDeleteWork(
  appContext: Context,
  workerParams: WorkerParameters,
  private val mapsProviderUtils: MapsProviderUtils,
  private val appIoCoroutineScope: CoroutineScope,
) : Worker(appContext, workerParams) {

  override fun doWork(): Result {
    // The default of -1 applies when the key is absent, so a missing id fails at the next check.
    val downloadId = inputData.getLong("downloadid", -1L)
    if (downloadId < 0) {
      return Result.failure()
    }

    val download = mapsProviderUtils.getMapDownload(downloadId)
    if (download == null) {
      logger.error("Unable to find MapDownload with id $downloadId")
      return Result.failure()
    }

    if (!download.write) {
      logger.error("MapDownload with id $downloadId is not writable")
      return Result.failure()
    }

    logger.info("Starting deletion of MapDownload id $downloadId")
    // The delete runs on this worker's thread; doWork waits for it to complete before
    // returning.
    try {
      runBlocking { download.delete(true) }
    } catch (e: Exception) {
      logger.error("Deletion of MapDownload id $downloadId failed", e)
      return Result.failure()
    }
    logger.info("Deletion of MapDownload id $downloadId finished")
    return Result.success()
  }

  companion object {
    private val logger = LoggerFactory.getLogger(MapDeleteWork::class.java)
  }
}
