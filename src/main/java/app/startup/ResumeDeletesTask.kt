/*
 * Medium-priority task that deletes every map download still flagged for deletion, calling the
 * download controller by id.
 */
package app.startup

import app.lazy.TypedLazy
import com.dalsatix.maps.MapDownloadController

class ResumeDeletesTask(
    private val mapDownloadController: TypedLazy<MapDownloadController>,
): AreaEditor {
    override val priority = StartupPriority.MEDIUM

    override suspend fun execute() {
        val controller = mapDownloadController.get()
        val cacheManager = controller.cacheManager
        // finish deletions that were flagged but not completed
        for (download in cacheManager.getMapDownloads(0, "shoulddelete = 1", null)) {
            // Deletions run one at a time; an exception ends the loop and leaves later rows
            // flagged.
            controller.delete(download.id)
        }
    }
}
