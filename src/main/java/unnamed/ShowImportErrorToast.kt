/*
 * Suspending function that shows the default toast with the file import error string.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

suspend fun showImportErrorToast() {
    UIUtils.showDefaultToast(R.string.error_importing_file)
}
