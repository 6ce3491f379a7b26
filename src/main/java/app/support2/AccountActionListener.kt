/*
 * Dispatches one account action chosen by the integer given at construction, so a single listener
 * class serves several dialog buttons. Selector 0 starts a subscription purchase, 1 shows the
 * delete-account dialog, 2 clears data behind a progress dialog and reports back through
 * AccountFragmentCallback, and any other value opens the contact-support dialog.
 */
package app.support2

import com.dalsatix.settings.ContactSupportPreferenceDialog
import android.content.DialogInterface
import android.app.ProgressDialog
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.PreferenceAccountFragment
import kotlinx.coroutines.launch

class AccountActionListener(
    private val fragment: PreferenceAccountFragment,
    private val resultObject: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (resultObject) {
            // Nothing happens when the fragment has no productId.
            0 -> fragment.productId?.let { fragment.subscriptionController.buySubscription(fragment.requireActivity(), it) }
            1 -> fragment.showDeleteAccountDialog()
            2 -> {
                val ctx = fragment.context
                // The progress dialog is skipped when the fragment is detached, but the deletion
                // below still starts.
                if (ctx != null) {
                    val dialog = ProgressDialog(ctx)
                    dialog.setMessage(fragment.getString(R.string.clearing_data))
                    dialog.setCancelable(false)
                    dialog.show()
                    // Stored on the fragment so the open dialog stays reachable after this method
                    // returns.
                    fragment.progressDialog = dialog
                }
                val accountController = fragment.accountController
                val successCallback = AccountFragmentCallback(fragment, 2)
                // The deletion request runs on the app's IO scope; its result comes back through
                // the event, observed with the view lifecycle.
                accountController.deleteAsync().observe(fragment.viewLifecycleOwner) { successCallback.invoke(it) }
            }
            else -> {
                val newContactSupportPreferenceDialogInstance = ContactSupportPreferenceDialog()
                newContactSupportPreferenceDialogInstance.show(
                    fragment.parentFragmentManager,
                    ContactSupportPreferenceDialog::class.java.canonicalName,
                )
            }
        }
    }
}
