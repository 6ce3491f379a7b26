/*
 * Presents one MapDownload as a generic download status entry. The init block fills uri, name,
 * description and icon from the download and its map source. Pause cancels through the map
 * download controller, sets status 2 and reports the change. Resume enqueues at once, or first
 * asks for confirmation when a metered network blocks map downloads. The private formatDescription
 * builds the tile counts from plural resources, and updateDescription uses it to refresh the text
 * as progress comes in.
 */
package com.dalsatix.maps

import android.app.AlertDialog
import android.os.Bundle

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.util.LogUtil
import com.dalsatix.util.UnitUtils

import java.util.Locale

class MapDownloadStatus(val mapDownload: MapDownload) : DownloadStatus() {
    init {
        uri = mapDownload.getUri2()
        name = mapDownload.name
        val mapSource = mapDownload.mapSource
        // Without a map source, the description is the not-found message and no icon is set.
        if (mapSource != null) {
            description = (mapSource.title + ", " +
                    formatDescription(null, null, mapDownload.tileCount))
            iconResource = mapSource.iconResId
        } else {
            description = MapApplication.getInstance().getString(R.string.error_map_not_found)
        }
    }

    override fun hasMoreInfo(): Boolean {
        return true
    }

    override fun pauseDownload() {
        MapApplication.getInstance().mapDownloadController.cancelMapDownload(mapDownload.id)
        // paused
        status = 2
        // Called after the status change so that listeners see the entry as paused.
        MapApplication.getInstance().downloadStatusController.downloadUpdated(this)
    }

    override fun resumeDownload(): Boolean {
        val app = MapApplication.getInstance()
        val reallyDownload =
            !app.settingsController.isMeteredNetworkDisallowingMapDownload
        // The flag is true when the metered network forbids the download, so it is negated here:
        // false means enqueue directly, true means show the dialog.
        if (reallyDownload) {
            MapApplication.getInstance().mapDownloadController
                .enqueueMapDownload(mapDownload.id, false)
        } else {
            AlertDialog.Builder(app.getMainActivity())
                .setMessage(
                    app.getString(
                        R.string.large_download_over_cellular_message,
                        UnitUtils.getFileSizeString(
                            mapDownload.estimatedSizeInKb
                        )
                    )
                )
                .setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                    MapApplication.getInstance().mapDownloadController
                        .enqueueMapDownload(mapDownload.id, false)
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
        // Returns true even when the download is only waiting on the dialog.
        return true
    }

    override fun showItem() {
        val mainActivity = MapApplication.getInstance().getMainActivity()
        // With no main activity, nothing happens.
        if (mainActivity != null) {
            val mapItemArgs = Bundle()
            mapItemArgs.putLong(
                "map_item_id",
                mapDownload.id
            )
            mainActivity.navigate(R.id.map_download_details, mapItemArgs)
        }
    }

    fun updateDescription(
        downloadedCount: Long,
        skippedCount: Long,
        totalCount: Long
    ) {
        val mapSource = mapDownload.mapSource
        if (mapSource != null) {
            // Caps the shown count at the planned tile count, so 120 downloaded against 100 tiles
            // shows as 100. The total printed is totalCount, not tileCount.
            val clampedDownloaded = downloadedCount.coerceAtMost(mapDownload.tileCount)
            description = (mapSource.title + ", " +
                    formatDescription(clampedDownloaded, skippedCount, totalCount))
        }
    }

    /** The x-of-y tiles text, as [updateDescription] words it (MapDownloadManager's form). */
    fun formatProgress(downloadedTiles: Int, tileCount: Long): String =
        formatDescription(downloadedTiles.toLong(), null, tileCount)

    /** "<source title>, <progress>", the description's form. */
    fun formatDescription(title: String?, progress: String): String = "$title, $progress"

    companion object {
        private val log = LogUtil.getLogger(
            MapDownloadStatus::class.java
        )

        /**
         * Produces one of three forms: only the tile count, the x-of-y count, or the x-of-y count
         * followed by the skipped count in parentheses.
         */
        private fun formatDescription(
            downloadedTiles: Long?,
            skippedTiles: Long?,
            tileCount: Long
        ): String {
            val res = MapApplication.getInstance()
            var skippedStr = ""
            return if (downloadedTiles == null) {
                // The count, converted to Int, selects the plural form, and the Long value fills
                // the text.
                res.resources.getQuantityString(R.plurals.download_status_y_tiles, tileCount.toInt(), tileCount)
            } else {
                // The skipped part is added only when the skipped count is above zero; for
                // example, 40 downloaded, 3 skipped and 100 total give the x-of-y text plus " (" +
                // the skipped text + ")".
                if (skippedTiles != null && skippedTiles > 0) {
                    skippedStr = java.lang.String.format(
                        Locale.US,
                        " (%s)",
                        res.resources.getQuantityString(R.plurals.download_status_x_skipped, skippedTiles.toInt(), skippedTiles)
                    )
                }
                res.resources.getQuantityString(R.plurals.download_status_x_of_y_tiles, tileCount.toInt(), downloadedTiles, tileCount) +
                    skippedStr
            }
        }
    }
}
