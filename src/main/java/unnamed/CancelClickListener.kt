package unnamed

import android.content.DialogInterface
import android.database.Cursor
import androidx.preference.TwoStatePreference
import com.dalsatix.subviews.SaveRouteDialog

/**
 * Cancelling a dialog: kind 0 closes the cursor the dialog's list was built from; kind 3 turns the
 * switch whose change the dialog asked to confirm back off; kind 1, the save-route dialog's Cancel
 * button, cancels it and tells its listener.
 */
class CancelClickListener(val target: Any?, val kind: Int) : DialogInterface.OnCancelListener,
    DialogInterface.OnClickListener {
    constructor(dialog: SaveRouteDialog) : this(dialog, 1)

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        SaveRouteDialog.nameDialogListener?.onCancel(target as SaveRouteDialog)
    }

    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> (target as Cursor?)?.close()
            3 -> (target as TwoStatePreference).isChecked = false
        }
    }
}
