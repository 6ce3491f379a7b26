/*
 * Shows an error alert saying the imported file has an invalid size, formatting the fixed byte
 * count 4194304 into the message.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileImporter
import com.dalsatix.util.UnitUtils

class ShowInvalidFileSizeAlert(private val importer: FileImporter) {
    suspend operator fun invoke() {
        UIUtils.showAlert(
            importer.app.getString(
                R.string.error
            ),
            importer.app.getString(
                R.string.import_error_invalid_file_size,
                UnitUtils.getFileSizeString(4194304L)
            )
        )
    }
}
