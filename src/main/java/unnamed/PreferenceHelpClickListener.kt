package unnamed

import android.app.ProgressDialog
import androidx.preference.Preference
import com.dalsatix.R
import com.dalsatix.constants.Uris
import com.dalsatix.dialogs.WhatsNewDialog
import com.dalsatix.settings.PreferenceHelpFragment
import com.dalsatix.util.launchUriIntent
import zendesk.support.guide.HelpCenterActivity

public class PreferenceHelpClickListener(private val fragment: PreferenceHelpFragment, private val packageId: Int) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        val requestId = this.packageId
        // Value 0 shows the what's-new dialog through the fragment's parent manager.
        if (requestId == 0) {
            WhatsNewDialog().show(this.fragment.parentFragmentManager, "com.dalsatix.dialogs.WhatsNewDialog.DIALOG")
            return true
        }
        if (requestId == 1) {
            // Value 1 opens the privacy policy only if the fragment is attached. The click counts
            // as handled either way.
            val activity = this.fragment.activity
            if (activity != null) {
                activity.launchUriIntent(Uris.OUTSIDEINC_PRIVACY_POLICY)
            }
            return true
        }
        if (requestId == 2) {
            val activity = this.fragment.activity
            if (activity != null) {
                val fragment = this.fragment
                // Value 2 initializes the help SDK before launching the help center with three
                // article categories. It returns false when there is no activity.
                fragment.app.initializeZendesk()
                HelpCenterActivity.builder()
                    .withArticlesForCategoryIds(
                        115000708008L,
                        360003592553L,
                        115000704567L
                    )
                    .withContactUsButtonVisible(true)
                    .show(activity, fragment.buildRequestConfiguration())
                return true
            }
            return false
        }
        // Any value other than 0 through 3 falls here, such as 4 or -1. It shows a spinner-style,
        // non-cancelable, indeterminate progress dialog and then submits the log job on the disk
        // executor. The dialog is passed to that job.
        if (requestId != 3) {
            val dialog = ProgressDialog(this.fragment.activity)
            dialog.setTitle(R.string.generating_logs)
            dialog.setProgressStyle(0)
            dialog.setCancelable(false)
            dialog.setIndeterminate(true)
            dialog.show()
            this.fragment.threadPoolExecutors.submitDisk(ActionRunnable(18, this.fragment, dialog))
            return true
        }
        // Value 3 is handled the same way as value 2, but with two article categories.
        val activity = this.fragment.activity
        if (activity != null) {
            val fragment = this.fragment
            fragment.app.initializeZendesk()
            HelpCenterActivity.builder()
                .withArticlesForCategoryIds(
                    115000704607L,
                    360003685994L
                )
                .withContactUsButtonVisible(true)
                .show(activity, fragment.buildRequestConfiguration())
            return true
        }
        return false
    }
}
