/*
 * Stores the chosen app directory in preferences, then after five seconds dismisses the progress
 * dialog and terminates the process.
 */
package unnamed

import android.app.ProgressDialog
import com.dalsatix.settings.PreferenceStorageFragment
import com.dalsatix.uiUtil.UIUtils
import java.io.File
import kotlin.system.exitProcess
import kotlinx.coroutines.delay

suspend fun exitAfterSaveCoroutine(fragment: PreferenceStorageFragment, absPath: File, progressDialog: ProgressDialog) {
    // commit writes synchronously, so the path is saved before exitProcess runs.
    fragment.sharedPreferences.edit().putString(fragment.settingsKeys.KEY_APP_DIR, absPath.absolutePath)
        .commit()
    delay(5000)
    UIUtils.safeDismiss(progressDialog)
    exitProcess(0)
}
