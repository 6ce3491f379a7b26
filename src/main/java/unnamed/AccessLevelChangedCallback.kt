/*
 * Finishes a privacy access-level change: whatever the outcome, it hides the preference's progress
 * spinner and re-enables the screen, then either stores the new level or shows an error toast.
 */
package unnamed

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.util.showDefaultToast
import com.dalsatix.widget.ProgressCheckBoxPreference

/**
 * Completion callback of an access-level change started by the privacy screen (the body of the
 * merged app.ui2.FileUtil kind 5).
 */
class AccessLevelChangedCallback(
    private val progressPreference: ProgressCheckBoxPreference,
    private val fragment: PreferencePrivacyFragment,
    private val accessLevel: PrivacyAccessLevel,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        progressPreference.showProgress(false)
        fragment.setAllEnabled(true)
        if (success) {
            fragment.updateAccessLevel(accessLevel)
        } else {
            // The toast needs a context, so it is skipped while the fragment is detached.
            fragment.context?.let { context ->
                context.showDefaultToast(R.string.privacy_error_updating, true)
            }
        }
    }
}
