/*
 * Handles the outcome of a newsletter submission: it hides progress, then finishes the host
 * activity on success, or on failure shows an error dialog whose OK button only dismisses it.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.R
import com.dalsatix.activities.lorrirex.LorriRexFragment

internal class NewsletterResultHandler(
    private val fragment: LorriRexFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        fragment.run {
            showProgress(false)
            if (isSuccess) {
                requireActivity().finish()
            } else {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.local_newsletter_submit_error)
                    .setPositiveButton(
                        R.string.ok,
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }
}
