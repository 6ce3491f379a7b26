/*
 * Feedback prompt for unhappy users. It fills the shared layout with send-feedback texts. When the
 * action runs, it records an analytics event and opens a plain-text send intent addressed to
 * support, whose body comes from DebugUtils.generateEmailText.
 */
package com.dalsatix.dialogs

import android.content.Intent
import com.dalsatix.R
import com.dalsatix.databinding.DialogFeedbackBinding
import com.dalsatix.util.DebugUtils
import com.dalsatix.util.LogUtil

class NegativeFeedbackDialog: FeedbackDialog() {
    override fun bindViews(binding: DialogFeedbackBinding) {
        binding.apply {
            title = getString(R.string.negative_feedback_title)
            subtitle = getString(R.string.negative_feedback_subtitle)
            action = getString(R.string.send_feedback)
        }
    }

    override fun onActionButtonClicked() {
        analyticsController.track("Email Support")
        LogUtil.getLogger(NegativeFeedbackDialog::class.java)
        val sendIntent = Intent(Intent.ACTION_SEND)
        // EXTRA_EMAIL expects an array of addresses, hence the one-element array.
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject))
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, DebugUtils.generateEmailText(app.baseContext)
        )
        // The intent is started from the application's mainActivity rather than from this
        // fragment.
        app.mainActivity.startActivity(sendIntent)
    }
}
