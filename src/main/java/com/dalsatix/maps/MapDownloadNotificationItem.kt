/*
 * Presents one MapDownload as a TimedJob in the download status list. init fills the text fields
 * from the download and its map source, with a not-found message when the source is missing.
 * execute cancels the download's work, sets progress to 2 and notifies the DownloadManager.
 * isReady starts the download, and reset opens the download details screen.
 */
package com.dalsatix.maps

import android.content.Context
import androidx.core.os.bundleOf
import app.callbacks2.DownloadManager
import app.callbacks2.TimedJob
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import java.util.Locale

class MapDownloadNotificationItem(
    private val context: Context,
    private val downloadStatusController: DownloadManager,
    private val mapDownloadController: MapDownloadController,
    private val mapDownload: MapDownload
) : TimedJob() {
    init {
        description = mapDownload.uri
        errorMessage = mapDownload.name
        val mapSource = mapDownload.mapSource
        displayName = if (mapSource != null) {
            // retryCount holds the source's icon resource id, not a retry count.
            retryCount = mapSource.iconResId
            // total is null here, so the text takes the plain "N tiles" plural form.
            val status = buildStatusText(null, null, mapDownload.tileCount)
            mapSource.title + ", " + status
        } else {
            context.getString(R.string.error_map_not_found)
        }
    }

    override fun execute() {
        mapDownloadController.cancelMapDownload(mapDownload.id)
        progress = 2
        downloadStatusController.notifyStatusChanged(this)
    }

    override fun isReady(): Boolean {
        // Always returns true. startMapDownload may only show the cellular dialog, so work is not
        // necessarily queued yet.
        mapDownloadController.startMapDownload(context, mapDownload)
        return true
    }

    /**
     * The cast throws ClassCastException if the context is not the MapApplication.
     */
    override fun reset() {
        (context as MapApplication).mainActivity.navigateTo(
            R.id.map_download_details,
            bundleOf(Pair("map_item_id", mapDownload.id))
        )
    }

    private fun buildStatusText(
        total: Long?,
        skipped: Long?,
        tilesCompleted: Long
    ): String {
        val resources = context.resources
        if (total == null) {
            return resources.getQuantityString(
                R.plurals.download_status_y_tiles,
                tilesCompleted.toInt(),
                tilesCompleted
            )
        } else {
            val totalTiles =
                resources.getQuantityString(
                    R.plurals.download_status_x_of_y_tiles,
                    tilesCompleted.toInt(),
                    total,
                    tilesCompleted
                )
            // The suffix appears only when skipped is positive. For example, total 100, completed
            // 40 and skipped 3 gives the x-of-y text followed by " (<3 skipped text>)". Plural
            // forms are chosen by tilesCompleted and skipped.
            val skippedTiles = if (skipped != null && skipped > 0) String.format(
                Locale.US, " (%s)",
                resources.getQuantityString(
                    R.plurals.download_status_x_skipped,
                    skipped.toInt(),
                    skipped
                )
            ) else ""
            return "$totalTiles$skippedTiles"
        }
    }
}
