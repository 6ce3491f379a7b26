/*
 * Feedback dialog for unhappy users. bindContent sets the negative-feedback texts. performAction
 * records an analytics event and composes a plain-text email to the support address, with a
 * generated support report as its body.
 */
package app.feedback

import android.content.Intent
import app.databinding.ActionTextBinding
import app.util3.SupportReport
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.LoggerFactory

class EmailSupportDialog : FeedbackDialogBase() {
    override fun bindContent(binding: ActionTextBinding) {
        binding.actionText = getString(R.string.negative_feedback_title)
        binding.secondaryText = getString(R.string.negative_feedback_subtitle)
        binding.primaryText = getString(R.string.send_feedback)
    }

    override fun performAction() {
        analyticsController.trackEvent("Email Support")
        LoggerFactory.getLogger(EmailSupportDialog::class.java)
        var emailIntent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL expects a String array, even for a single recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject))
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_TEXT, SupportReport.buildReport(app.baseContext))

        // The email activity is started only when d4_2.u(this) returns non-null; otherwise the
        // intent is dropped without notice.
        d4_2.u(this)?.let {
            it.startActivity(emailIntent)
        }
    }
}
