/*
 * Shows the default toast with the file import error message when invoked.
 */
package unnamed

import com.dalsatix.uiUtil.UIUtils

class ShowImportErrorToastAction {

  suspend operator fun invoke() {
    UIUtils.showDefaultToast(com.dalsatix.R.string.error_importing_file)
  }
}
