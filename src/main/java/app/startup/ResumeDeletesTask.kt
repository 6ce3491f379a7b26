package app.startup

import app.lazy.Lazy2
import com.dalsatix.maps.MapDownloadController

class ResumeDeletesTask(
    private val mapDownloadController: Lazy2<MapDownloadController>,
): AreaEditor {
    override val priority = StartupPriority.MEDIUM

    override suspend fun execute() {
        // Each flagged download gets a unique delete work; one already pending for the same id is
        // kept.
        val controller = mapDownloadController.get()
        val cacheManager = controller.mapsProviderUtils
        // finish deletions that were flagged but not completed
        for (download in cacheManager.queryDownloads(0, "shoulddelete = 1", null)) {
            controller.enqueueMapDelete(download.id)
        }
    }
}
