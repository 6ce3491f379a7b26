package unnamed

import android.content.DialogInterface
import android.widget.CompoundButton

/** Cancelling a confirmation (kind 1) turns the switch that asked back on. */
class DialogCancelListener(val button: CompoundButton, val kind: Int) : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface) {
    button.isChecked = true
  }
}
