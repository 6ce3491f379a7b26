/*
 * Handles one account-preference dialog button per instance, chosen by kind: open subscription
 * management, ask to delete the account, run the deletion, or open the contact-support dialog.
 */
package unnamed

import android.app.ProgressDialog
import android.content.DialogInterface
import com.dalsatix.R
import com.dalsatix.settings.ContactSupportPreferenceDialog
import com.dalsatix.settings.PreferenceAccountFragment

/**
 * Dialog button handler for the account preferences; [kind] selects the action.
 */
class PreferenceAccountClickListener(val fragment: PreferenceAccountFragment, val kind: Int) :
  DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (kind) {
      0 -> {
        // Nothing happens when no product id is known.
        fragment.highestPriorityProductId?.let { fragment.subscriptionController.launchManageSubscription(it) }
      }

      1 -> {
        fragment.showDeleteAccountDialog()
      }

      2 -> {
        // The progress dialog is shown before deletion starts, cannot be cancelled by the user and
        // is kept on the fragment; with no context no dialog is shown, but deletion still starts.
        fragment.context?.also { ctx ->
          fragment.deletionProgressDialog =
              ProgressDialog(ctx).apply {
                setMessage(fragment.getString(R.string.clearing_data))
                setCancelable(false)
                show()
              }
        }
        fragment.accountController.deleteAsync()
          .observe(fragment.viewLifecycleOwner, EventObserver(25, AccountDeleteCallback(fragment, 0)))
      }

      else -> {
        ContactSupportPreferenceDialog().show(fragment.parentFragmentManager, ContactSupportPreferenceDialog::class.java.getCanonicalName())
      }
    }
  }
}
