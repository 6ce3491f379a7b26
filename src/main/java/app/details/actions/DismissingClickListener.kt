/*
 * Click listener for the export dialog's buttons. Kind 0 starts the export with the flag false and
 * any other kind with true. Both read the shared selection index only at click time, then dismiss
 * the dialog.
 */
package app.details.actions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DismissingClickListener(private val exportDialog: ExportDialog,
    private val detailItem: Any,
    private val activity: Activity,
    private val selection: Ref.IntRef,
    private val alertDialog: AlertDialog,
    private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A RadioCheckListener of kind 0 can write this IntRef, so the latest checked
                // position is used.
                exportDialog.startExport(detailItem, activity, false, selection.element)
                alertDialog.dismiss()
            }
            else -> {
                val i = 4 shl 1
                exportDialog.startExport(detailItem, activity, true, selection.element)
                alertDialog.dismiss()
            }
        }
    }
}
