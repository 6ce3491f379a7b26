/*
 * Shows an error alert built from the invalid-file-size import string, filled with 1048576 bytes
 * (1 MB) formatted by UnitUtils.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileImporter
import com.dalsatix.util.UnitUtils

class InvalidFileSizeAlertCoroutine(private val fileImporter : FileImporter) {

    /**
     * Suspending in signature only; the alert is shown in the caller's context.
     */
    suspend fun run() {
        UIUtils.showAlert(
            fileImporter.app.getString(R.string.error),
            fileImporter.app.getString(
                R.string.import_error_invalid_file_size,
                // 1 MB
                UnitUtils.getFileSizeString(1048576L)
            )
        )
    }
}
