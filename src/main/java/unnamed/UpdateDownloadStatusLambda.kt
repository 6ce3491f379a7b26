/*
 * Replaces one entry of the download center's active-download list with a new status and refreshes
 * only that adapter row.
 */
package unnamed

import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.downloads.DownloadStatus

class UpdateDownloadStatusLambda(
    private val index: Int,
    private val fragment: DownloadCenterFragment,
    private val status: DownloadStatus
) {
    operator fun invoke() {
        // Only indices from 0 to size minus one pass. For example, with three entries, index 3 or
        // -1 changes nothing.
        if (index >= 0 && index < fragment.getActiveDownloads().size) {
            fragment.getActiveDownloads()[index] = status
            fragment.activeDownloadListAdapter.notifyItemChanged(index)
        } else {
            // Out-of-range index: the list and the adapter are left unchanged
            fragment.getLogger()
            status.name
            status.description
        }
    }
}
