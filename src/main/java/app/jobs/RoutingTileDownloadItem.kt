/*
 * Presents an offline routing tile set as a timed job, filling its display fields from the tile
 * set when the job is built. routingTileDownloadController must be assigned before isReady or
 * execute is called, because reading an unset lateinit property throws. Those two methods move the
 * tile set between the controller's finished and pending lists in opposite directions, and each
 * moves it only when it is in the source list.
 */
package app.jobs

import android.content.Context
import app.callbacks2.TimedJob
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.coroutines.CoroutineScope

class RoutingTileDownloadItem(val ctx: Context, val ioCoroutineScope: CoroutineScope, val routingTileDownload: OfflineRoutingTileSet) : TimedJob() {
    lateinit var routingTileDownloadController: RoutingTileManager

    init {
        retryCount = R.drawable.folder_icon_track
        errorMessage = routingTileDownload.title
        displayName = formatStatus(routingTileDownload.progress, null)
        running = true
        description = routingTileDownload.contentUri
    }

    override fun isReady(): Boolean {
        val controller = routingTileDownloadController
        // Move the tile set from the finished list back to the pending list
        val isReady = controller.finishedDownloads.contains(routingTileDownload)
        if (isReady) {
            controller.finishedDownloads.remove(routingTileDownload)
            controller.pendingDownloads.add(routingTileDownload)
        }
        return isReady
    }

    override fun execute() {
        val controller = routingTileDownloadController
        // Move the tile set from the pending list to the finished list
        if (controller.pendingDownloads.contains(routingTileDownload)) {
            controller.pendingDownloads.remove(routingTileDownload)
            controller.finishedDownloads.add(routingTileDownload)
        }
    }

    /**
     * The plural form is always chosen by progress. For example, progress 5 with no total formats
     * the y_tiles text with 5. Progress 5 with total 20 formats the x_of_y text with 20, then 5.
     */
    fun formatStatus(progress: Int, total: Int?): String {
        return total?.let {
            ctx.resources.getQuantityString(
                R.plurals.download_status_x_of_y_tiles,
                progress,
                it,
                progress
            )
        }
            ?: ctx.resources.getQuantityString(R.plurals.download_status_y_tiles, progress, progress)
    }
}
