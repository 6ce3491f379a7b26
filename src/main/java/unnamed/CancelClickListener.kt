package unnamed

import android.content.DialogInterface
import android.database.Cursor
import androidx.preference.TwoStatePreference

/**
 * Cancelling a dialog: kind 0 closes the cursor the dialog's list was built from; kind 3 turns the
 * switch whose change the dialog asked to confirm back off.
 */
class CancelClickListener(val target: Any?, val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> (target as Cursor?)?.close()
            3 -> (target as TwoStatePreference).isChecked = false
        }
    }
}
