package unnamed

import com.dalsatix.auth.LogoutAlertDialog

/** Shows the data warning when [dataWarning] is set, otherwise logs out directly. */
class LogoutDialogAction(
    private val dataWarning: Boolean,
    private val alertDialog: LogoutAlertDialog
) {
    fun run() {
        // When the warning is shown, doLogout is not called from here.
        if (dataWarning) {
            alertDialog.showDataWarning()
        } else {
            alertDialog.doLogout()
        }
    }
}
