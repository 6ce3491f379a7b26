/*
 * Shows a dialog telling the user a permission is unavailable and offering to open settings, then
 * reports the choice through the callback. The positive button calls onAccept, while the negative
 * button and cancelling both call onDecline. If the activity cannot display the dialog, the
 * failure is logged and treated as a decline.
 */
package app.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.WindowManager
import app.logging.LogLevel
import app.res.PermissionStringIds
import com.onesignal.debug.internal.logging.Logging

object PermissionSettingsDialog {
    private fun acceptCallback(callback: BooleanPreference, dialogInterface: DialogInterface?, i: Int) {
        callback.onAccept()
    }

    private fun declineCallback(callback: BooleanPreference, dialogInterface: DialogInterface?, i: Int) {
        callback.onDecline()
    }

    private fun cancelCallback(callback: BooleanPreference, dialogInterface: DialogInterface?) {
        callback.onDecline()
    }

    fun show(
        activity: Activity,
        titlePrefix: String,
        previouslyDeniedPostfix: String,
        callback: BooleanPreference
    ) {
        // Each string resource is used as a format pattern, so its placeholder receives the given
        // prefix or postfix.
        val title = activity.getString(PermissionStringIds.permission_not_available_title).format(titlePrefix)
        val message = activity.getString(PermissionStringIds.permission_not_available_message).format(previouslyDeniedPostfix)
        try {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(PermissionStringIds.permission_not_available_open_settings_option) { dialogInterface, i ->
                    acceptCallback(callback, dialogInterface, i)
                }
                .setNegativeButton(android.R.string.no) { dialogInterface, i ->
                    declineCallback(callback, dialogInterface, i)
                }
                .setOnCancelListener { dialogInterface -> cancelCallback(callback, dialogInterface) }
                .show()
        } catch (_: WindowManager.BadTokenException) {
            Logging.log(
                LogLevel.ERROR,
                "Alert dialog for Android settings was skipped because the activity was unavailable to display it."
            )
            // Declining here means the caller still gets an answer when no dialog appears.
            callback.onDecline()
        }
    }
}
