/*
 * Schedules map downloads and deletions as WorkManager jobs. Each download id gets its own unique
 * work name, "mapdownload-<id>" or "mapdelete-<id>", and a shared tag so the jobs can be cancelled
 * one at a time or all together. startMapDownload is the interactive entry point: on cellular it
 * estimates the size and asks the user, then enqueueMapDownloads queues each layer from the IO
 * scope. resumeIncompleteDownloads and resumeAllDeletes rebuild the queue from database rows.
 * Without hasAndroidLegacyPrivileges, no download work is queued.
 */
package com.dalsatix.maps

import com.dalsatix.util.showDefaultToast
import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalsatix.subscription.SubscriptionController
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import app.util3.NetworkMonitor
import app.util3.UnitFormat
import com.dalsatix.android.gaiagps.pro.R
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapDownloadController(
    val mapsProviderUtils: MapsProviderUtils,
    private val networkMonitor: NetworkMonitor,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    private val subscriptionController: SubscriptionController,
    private val workManager: WorkManager,
    val appIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) {
    companion object {
        internal val logger: Logger = LoggerFactory.getLogger(MapDownloadController::class.java)
    }

    /**
     * Queues rows whose downloadcomplete is 0. It skips rows with no map source or with
     * autoResumeDownloads off, and always passes false for cellular continuation. It runs on the
     * calling thread and blocks once per download on the WorkManager lookup in enqueueMapDownload.
     */
    fun resumeIncompleteDownloads() {
        if (subscriptionController.hasAndroidLegacyPrivileges) {
            val downloads = mapsProviderUtils.findMapDownloadsBy(
                "downloadcomplete=0"
            )
            for (mapDownload in downloads) {
                val mapSource = mapDownload.mapSource
                if (mapSource == null || !mapSource.autoResumeDownloads) {
                    continue
                }
                enqueueMapDownload(mapDownload.id, false)
            }
        }
    }

    /**
     * Removes the tiles that [download] stored (its row is deleted separately), as
     * MapDownload.deleteDownloads does for each layer. An empty source id counts as none.
     */
    fun deleteDownloadFiles(download: MapDownload) {
        val sourceId = download.getSourceId()?.ifEmpty { null } ?: return
        download.getMapsProviderUtils().mapDownloadUtils.get()
            .deleteTilesForDownload(download, sourceId, null)
    }

    /**
     * Enqueue a map deletion by downloadId.
     */
    fun enqueueMapDelete(downloadId: Long) {
        val data = Data.Builder()
            .putLong("downloadid", downloadId).build()
        val uid = "mapdelete-$downloadId"

        // KEEP ignores a second request for an id whose delete is still pending or running, so
        // calling resumeAllDeletes repeatedly does not stack deletions of the same download.
        workManager.enqueueUniqueWork(uid,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(MapDeleteWork::class.java)
                .setInputData(data)
                .addTag("map_delete_work")
                .build()
        )
    }

    /**
     * Enqueue a map download by downloadId.
     */
    fun enqueueMapDownload(downloadId: Long, continueDownloadWhenCellular: Boolean) {
        // Returns silently, with no work queued and no error, when the subscription lacks the
        // privilege.
        if (!subscriptionController.hasAndroidLegacyPrivileges) {
            return
        }

        val uniqueWorkName = "mapdownload-$downloadId"
        // Blocks until the work already enqueued under this name is known.
        val workInfos = workManager.getWorkInfosForUniqueWork(uniqueWorkName).get()!!
        // Only RUNNING work stops the call. ENQUEUED or BLOCKED work under the same name is
        // replaced below, which is how a waiting request picks up a new cellular flag.
        for (workInfo in workInfos) {
            if (workInfo.state == WorkInfo.State.RUNNING
            ) {
                logger.warn("Download $downloadId already running, bailing")
                return
            }
        }

        val data = Data.Builder()
            .putLong("downloadid", downloadId)
            .putBoolean("continuedownloadwhencellular", continueDownloadWhenCellular)
            .build()
        // REPLACE cancels any pending work under this name before adding the new request. Retries
        // wait 5 minutes at first and then grow exponentially. Network constraints come from
        // NetworkMonitor.networkConstraints.
        workManager.enqueueUniqueWork(
            uniqueWorkName, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(MapDownloadWork::class.java)
                .setConstraints(NetworkMonitor.networkConstraints.value)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    Duration.ofMinutes(5L)
                )
                .setInputData(data)
                .addTag("map_download_work")
                .build()
        )
    }

    /**
     * On cellular, the estimate sums tileCount times averageTileSize over all layers, using 10
     * when a layer has no source. For example, 1000 tiles averaging 20 plus 500 tiles with no
     * source gives 25000, which is passed to formatFileSize.
     */
    fun startMapDownload(context: Context, mapDownload: MapDownload) {
        if (networkMonitor.isCellular()) {
            var estimate = 0L
            for (layer in mapDownload.getLayeredMaps()) {
                val tileCount = layer.tileCount
                val mapSource = layer.mapSource
                val msTileSize = if (mapSource != null)
                    mapSource.averageTileSize
                else
                    10
                estimate += tileCount * msTileSize
            }
            val builder = MaterialAlertDialogBuilder(context, 0)
            builder.setTitle(R.string.warning_title)
            builder.setMessage(String.format(
                context.getString(R.string.large_download_over_cellular_message),
                UnitFormat.formatFileSize(estimate)))
            // Wait queues the layers with cellular continuation off and shows no toast. Always
            // stores the allow-cellular preference as true and then acts like OK.
            builder.setNegativeButton(R.string.large_download_over_cellular_wait_button) { _, _ ->
                enqueueMapDownloads(mapDownload, false)
            }
            builder.setNeutralButton(R.string.always) { _, _ ->
                settingsController.putBoolean(settingsKeys.allowMapManualDownloadsCellular.value, true)
                enqueueMapDownloads(mapDownload, true)
                context.showDefaultToast(R.string.starting_download, false)
            }
            builder.setPositiveButton(R.string.ok) { _, _ ->
                enqueueMapDownloads(mapDownload, true)
                context.showDefaultToast(R.string.starting_download, false)
            }
            builder.create()
                .show()
        } else {
            enqueueMapDownloads(mapDownload, false)
            context.showDefaultToast(R.string.starting_download, false)
        }
    }


    /**
     * Returns at once. The launch moves the blocking WorkManager lookups in enqueueMapDownload off
     * the caller, such as a dialog click handler, and the layer ids are queued in list order.
     */
    fun enqueueMapDownloads(mapDownload: MapDownload, continueDownload: Boolean) {
        appIoCoroutineScope.launch {
            for (layer in mapDownload.getLayeredMaps()) {
                enqueueMapDownload(layer.id, continueDownload)
            }
        }
    }

    /**
     * Cancel a map download by downloadId, by cancelling the WorkManager Work associated with
     * it.
     */
    fun cancelMapDownload(downloadId: Long) {
        // Uses the same name built in enqueueMapDownload. An id with no work does nothing.
        workManager.cancelUniqueWork("mapdownload-$downloadId")
    }

    /** Cancels every queued or running map download: their work carries the map_download_work tag. */
    fun stopAllDownloads() {
        workManager.cancelAllWorkByTag("map_download_work")
    }

    /** Finishes the deletions that were flagged but not completed (as app.startup.ResumeDeletesTask). */
    fun resumeAllDeletes() {
        // Rows flagged with shoulddelete = 1 are queued again. KEEP in enqueueMapDelete keeps an
        // already pending delete from being duplicated.
        for (download in mapsProviderUtils.findMapDownloadsBy("shoulddelete = 1")) {
            enqueueMapDelete(download.id)
        }
    }

    /** Cancels every queued or running map delete: their work carries the map_delete_work tag. */
    fun stopAllDeletes() {
        workManager.cancelAllWorkByTag("map_delete_work")
    }
}
