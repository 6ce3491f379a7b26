/*
 * Dialog click handler that releases a cursor when any dialog button is pressed.
 */
package unnamed

import android.content.DialogInterface
import android.database.Cursor
import com.dalsatix.uiUtil.UIUtils

/** Dismisses the dialog and closes the cursor. */
class CursorCloseClickListener(val cur: Cursor, val kind: Int) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, which: Int) {
    // Every kind and every button index takes the same path: the dialog is dismissed first, then
    // the cursor is closed.
    when (kind) {
      0 -> {
        UIUtils.safeDismiss(di)
        cur.close()
      }
      1 -> {
        UIUtils.safeDismiss(di)
        cur.close()
      }
      else -> {
        UIUtils.safeDismiss(di)
        cur.close()
      }
    }
  }
}
