/*
 * Finds one privacy check box preference on the fragment's preference screen by mapping an index
 * to a settings key.
 */
package unnamed

import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.widget.ProgressCheckBoxPreference

/** Looks up one of the privacy check box preferences, selected by [index]. */
class PrivacyPreferenceLookup(
    private val fragment: PreferencePrivacyFragment,
    private val index: Int
) : () -> ProgressCheckBoxPreference? {
    override fun invoke(): ProgressCheckBoxPreference? {
        val prefScreen = fragment.preferenceScreen
        // Indexes 0 to 3 pick the followers, private and public access levels and private profile;
        // any other value, negative ones included, falls back to public profile.
        val key = when (index) {
            0 -> fragment.settingsKeys.privacyAccessLevelFollowers
            1 -> fragment.settingsKeys.privacyAccessLevelPrivate
            2 -> fragment.settingsKeys.privacyAccessLevelPublic
            3 -> fragment.settingsKeys.privacyPrivateProfilePrivate
            else -> fragment.settingsKeys.privacyPrivateProfilePublic
        }
        return prefScreen.findPreference(key) as ProgressCheckBoxPreference?
    }
}
