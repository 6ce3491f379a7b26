/*
 * Receives results for a LorriRexFragment as one-argument callbacks, with kind choosing how the
 * result is read. Kind 0 takes the sign-up outcome, hides progress, and either closes the activity
 * or shows an error dialog. Kind 1 takes a chosen address and writes it into the field. Any other
 * kind takes a location outcome, resets the location UI and shows a toast on failure.
 */
package lorrirex

import android.widget.Toast
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.android.gaiagps.pro.R
import app.photo.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sections.ViewUtils

class LorriRexResultHandler(
    private val fragment: LorriRexFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val success = result as Boolean
                fragment.showProgress(false)
                if (success) {
                    fragment.requireActivity().finish()
                } else {
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext(), 0)
                    builder.setMessage(R.string.local_newsletter_submit_error)
                    builder.setPositiveButton(R.string.ok, DialogClickListener(11))
                    builder.show()
                }
            }
            1 -> {
                val address = result as LorriRexAddress?
                if (address != null) {
                    val field = fragment.binding.addressTextView
                    val watcher = fragment.addressTextWatcher
                    // Detach the watcher so that filling in the address does not start a new search
                    field.removeTextChangedListener(watcher)
                    val separator = field.resources.getString(R.string.list_separator)
                    field.setText(address.toDisplayString(separator))
                    field.addTextChangedListener(watcher)
                    // Clearing focus after the watcher is reattached keeps it idle, since it acts
                    // only on a focused field, until the user returns to the field.
                    field.clearFocus()
                    ViewUtils.hideKeyboard(field)
                    val clearError = LorriRexLambda(fragment, 2)
                    // The address error is cleared on the main dispatcher because it changes a
                    // view.
                    fragment.activityDefaultCoroutineScope.launch {
                        withContext(Dispatchers.Main) { clearError.invoke() }
                    }
                }
            }
            else -> {
                val success = result as Boolean?
                fragment.resetLocationUi()
                // A null result throws here, so this kind expects a non-null Boolean.
                if (!success!!) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.toast_gps_failed, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
