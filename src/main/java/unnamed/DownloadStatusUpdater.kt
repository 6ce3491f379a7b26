/*
 * Applies one download status change to the download center's active list, then hands the list
 * adapter a new copy sorted by id, run as a coroutine body.
 */
package unnamed

import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.downloads.DownloadStatus
import kotlinx.coroutines.CoroutineScope

/** Replaces the download at [index] with [status], or appends it when [index] is negative. */
class DownloadStatusUpdater(
    private val index: Int,
    private val fragment: DownloadCenterFragment,
    private val status: DownloadStatus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (index >= 0) {
            fragment.activeDownloads.set(index, status)
            // Only the submitted copy is sorted; activeDownloads itself keeps the order its
            // entries were added in.
            fragment.activeDownloadListAdapter.submitList(
                fragment.activeDownloads.sortedBy { it.id }.toList()
            )
        } else {
            fragment.activeDownloads.add(status)
            fragment.activeDownloadListAdapter.submitList(fragment.activeDownloads.sortedBy { it.id }.toList())
        }
    }
}
