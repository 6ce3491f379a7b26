/*
 * Shows the default toast with the file import error message.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

private suspend fun showImportErrorToast() {
  UIUtils.showDefaultToast(R.string.error_importing_file)
}
