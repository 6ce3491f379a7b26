/*
 * Click listener that closes the given dialog: kind 0 hides it so it can be shown again, and any
 * other kind dismisses it.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog

public class PointOptionDialogClickListener(
  private val pointOptionDialog: AlertDialog,
  private val kind: Int,
) : View.OnClickListener {
  override fun onClick(v: View?) {
      if (kind != 0) {
          pointOptionDialog.dismiss()
      } else {
          pointOptionDialog.hide()
      }
  }
}
