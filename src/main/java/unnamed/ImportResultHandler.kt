/*
 * Reports the end of a file import, with the mode choosing the branch. Mode 0 marks the status
 * FINISHED, shows a success toast and forces the map to refetch. Mode 2 shows a long toast filled
 * with the numbers 1000 and 10000, and any other mode shows a generic import error; both of these
 * mark ERROR.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileImporter

class ImportResultHandler(private val mode: Int, private val status: DownloadStatus, private val importer: FileImporter) {

    suspend fun invokeSuspend() {
        if (mode == 0) {
            status.status = DownloadStatus.FINISHED
            UIUtils.showDefaultToast(R.string.toast_import_successful)
            val map = importer.app.mainActivity.mapFragment
            map.forceFetch()
        } else if (mode == 2) {
            val template = importer.app.getString(R.string.too_many_import_items)
            val formatted = String.format(
                template,
                1000,
                10000
            )
            UIUtils.showDefaultLongToast(formatted)
            status.status = DownloadStatus.ERROR
        } else {
            UIUtils.showDefaultLongToast(importer.app.getString(R.string.error_importing_file))
            status.status = DownloadStatus.ERROR
        }
        // Runs after every branch, so the controller always sees the final status.
        importer.downloadStatusController.downloadUpdated(status)
    }
}
