/*
 * Resolves the chosen export format and writes the list's files with it on the caller's context.
 * It then switches to the action's main dispatcher, where finishing the export, with its progress
 * dialog and activity, runs.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import com.dalsatix.activities.details.actions.ExportAction
import kotlinx.coroutines.withContext

internal suspend fun exportFilesCoroutine(exportAction: ExportAction, selectedExportFormat: Int, list: Any, progressDialog: ProgressDialog, selectedListIsMixed: Boolean, activity: Activity) {
    val exportFileFormat = exportAction.getExportFormat(selectedExportFormat)
    val files = exportAction.writeFiles(list, exportFileFormat)
    withContext(exportAction.mainDispatcher) {
        exportAction.finishExport(progressDialog, files, selectedListIsMixed, activity, exportFileFormat, list)
    }
}
