package unnamed

import android.content.DialogInterface

/**
 * Dialog button that only closes its dialog; the kind tells apart which dialog it belongs to.
 */
class ButtonClickAction(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
