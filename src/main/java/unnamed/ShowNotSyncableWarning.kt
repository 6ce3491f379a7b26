package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.FileImporter
import com.dalsatix.util.UnitUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Shows an alert warning that the imported file will not be synced.
 *
 * @param fileName The name of the file to be imported.
 */
class ShowNotSyncableWarning(val importer: FileImporter, val fileName: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fixed 102400-byte size is formatted for display and passed with fileName as the
        // warning string's format arguments.
        UIUtils.showAlert(
            importer.app.getString(R.string.warning_title),
            importer.app.getString(
                R.string.import_warning_not_syncable,
                fileName,
                UnitUtils.getFileSizeString(102400L)
            )
        )
    }

}
