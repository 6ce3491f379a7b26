/*
 * Completes a change of the default privacy level. The syncing indicator stops and the options are
 * re-enabled in either case; success stores the new level, and failure shows an error toast.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.util.Activity_Kt
import com.dalsatix.widget.ProgressCheckBoxPreference

class PrivacyPreferenceCallback(private val preference: ProgressCheckBoxPreference, private val fragment: PreferencePrivacyFragment, private val level: PrivacyAccessLevel) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        preference.setSyncing(false)
        fragment.setPrivacyOptionsEnabled(true)
        if (success) {
            fragment.defaultPrivacyAccessLevel = level
        } else {
            // A fragment that is no longer attached has no context, so in that case the toast is
            // skipped and only the state reset above takes effect.
            val context = fragment.context
            if (context != null) {
                Activity_Kt.showDefaultToast(context, R.string.privacy_error_updating, true)
            }
        }
    }
}
