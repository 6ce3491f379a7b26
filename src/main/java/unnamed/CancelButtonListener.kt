package unnamed

import android.content.DialogInterface

/**
 * A dialog's cancel button: dismisses the dialog and does nothing else.
 */
class CancelButtonListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
