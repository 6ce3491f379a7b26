/*
 * Runs a cancel action, chosen by kind, on the object it was given. Kind 0 checks a
 * CompoundButton, 1 closes a Cursor, 2 unchecks a SwitchPreference, and any other kind calls
 * onDecline on an AlertDialogPrepromptForAndroidSettings.Callback. A kind that does not match the
 * type of impl throws ClassCastException.
 */
package app.mapsource.base

import android.content.DialogInterface
import android.widget.CompoundButton
import androidx.preference.SwitchPreference
import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings

/**
 * [DialogInterface.OnCancelListener] that handles the event
 * according to [kind].
 */
class CancelDispatcher(
    private val impl: Any,
    private val kind: Int
): DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                ((impl) as CompoundButton).setChecked(true)
            }
            1 -> {
                ((impl) as android.database.Cursor).close()
            }
            2 -> {
                ((impl) as SwitchPreference).isChecked = false
            }
            else -> {
                (impl as AlertDialogPrepromptForAndroidSettings.Callback).onDecline()
            }
        }
    }
}
