/*
 * Handles taps on help preferences by choosing one of four actions from an index fixed at
 * construction: a what's-new dialog, one of two help center screens with different article
 * categories, or log generation behind a blocking spinner. Returning true tells the preference
 * framework the click was consumed. False is returned only when a help center branch finds no
 * context.
 */
package app.support2

import android.app.ProgressDialog
import androidx.preference.Preference
import com.dalsatix.dialogs.WhatsNewDialog
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.PreferenceHelpFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zendesk.support.guide.HelpCenterActivity

class HelpPreferenceListener(
    private val fragment: PreferenceHelpFragment,
    private val index: Int,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        // Index 0, 1 and 2 are fixed actions; every other value, including a negative one, opens
        // the second help center screen.
        when (this.index) {
            0 -> {
                WhatsNewDialog().show(fragment.parentFragmentManager, "com.dalsatix.dialogs.WhatsNewDialog.DIALOG")
                return true
            }

            1 -> {
                // When the fragment has no context the let block is skipped and control falls
                // through to return false.
                this.fragment.context?.let {
                    HelpCenterActivity.builder()
                        .withArticlesForCategoryIds(
                            115000708008,
                            360003592553,
                            115000704567,
                        )
                        .withContactUsButtonVisible(true)
                        .show(it, this.fragment.buildSupportRequest())
                    // This return leaves onPreferenceClick itself, not only the lambda.
                    return true
                }
            }

            2 -> {
                // The dialog is shown before the IO job starts and cannot be cancelled by the
                // user; it is handed to the job together with the fragment.
                val generating = ProgressDialog(this.fragment.activity)
                generating.setTitle(R.string.generating_logs)
                generating.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                generating.setCancelable(false)
                generating.isIndeterminate = true
                generating.show()
                this.fragment.lifecycleScope.launch(
                    context = Dispatchers.IO,
                    block = app.jobs.SuspendTask(this.fragment, generating),
                )
                return true
            }

            else -> {
                this.fragment.context?.let {
                    HelpCenterActivity.builder()
                        .withArticlesForCategoryIds(
                            115000704607,
                            360003685994,
                        )
                        .withContactUsButtonVisible(true)
                        .show(it, this.fragment.buildSupportRequest())
                    return true
                }
            }
        }
        return false
    }
}
