/*
 * Reports whether the dialog's cloud controller holds dirty data.
 */
package unnamed

import com.dalsatix.auth.LogoutAlertDialog

class DirtyDataChecker(val dialog: LogoutAlertDialog) {
    suspend fun check(): Boolean {
        return dialog.gaiaCloudController.hasDirtyData()
    }
}
