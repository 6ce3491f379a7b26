package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.dalsatix.activities.details.actions.ExportAction
import kotlin.jvm.internal.Ref

/**
 * The export dialog's buttons: kind 0 shares the files, any other kind saves them to the device.
 * The format is the radio choice at the time of the click.
 */
class ExportClickListener(
    private val action: ExportAction,
    private val detailItem: Any,
    private val context: Context,
    private val formatOrdinal: Ref.IntRef,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.exportToFile(detailItem, context as Activity, kind == 0, formatOrdinal.element)
    }
}
