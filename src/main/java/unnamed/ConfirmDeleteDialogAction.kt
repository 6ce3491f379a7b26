/*
 * Given a Uri, shows a delete-confirmation AlertDialog on the preference dialog's activity. The
 * positive button passes the preference dialog and that Uri to DialogClickListener(12, ...), and
 * cancel uses ButtonClickAction(28); this class itself only builds and shows the dialog on each
 * invoke.
 */
package unnamed

import android.app.AlertDialog
import android.net.Uri
import com.dalsatix.R
import com.dalsatix.settings.ContactSupportPreferenceDialog

class ConfirmDeleteDialogAction(private val contactSupportPreferenceDialog: ContactSupportPreferenceDialog) : (Uri) -> kotlin.Unit {
    override fun invoke(p1: Uri) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(contactSupportPreferenceDialog.activity)
        builder.setTitle(contactSupportPreferenceDialog.getString(R.string.contact_delete_confirmation))
        builder.setMessage(contactSupportPreferenceDialog.getString(R.string.contact_delete_message))
        builder.setPositiveButton(
            R.string.delete,
            DialogClickListener(12, contactSupportPreferenceDialog, p1)
        )
        builder.setNegativeButton(R.string.cancel, ButtonClickAction(28))
        builder.create().show()
    }
}
