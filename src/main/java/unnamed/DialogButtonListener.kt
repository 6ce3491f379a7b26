package unnamed

import android.content.DialogInterface
import android.widget.CompoundButton

/** Cancel button of a confirmation (kind 12): the switch that asked is turned back on. */
class DialogButtonListener(val button: CompoundButton, val kind: Int) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    button.isChecked = true
  }
}
