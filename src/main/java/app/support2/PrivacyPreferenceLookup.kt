/*
 * Looks up one ProgressCheckBoxPreference on the fragment, with kind choosing the settings key.
 * Kinds 0 and 1 select the public and private profile entries, kinds 2 and 3 the public and
 * followers access-level entries, and any other kind the private access-level entry. The result is
 * null when findPreference finds nothing.
 */
package app.support2

import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.widget.ProgressCheckBoxPreference

class PrivacyPreferenceLookup(
    private val fragment: PreferencePrivacyFragment,
    private val kind: Int): () -> ProgressCheckBoxPreference? {

    override operator fun invoke(): ProgressCheckBoxPreference? {
        return when (kind) {
            0 -> fragment.findPreference<ProgressCheckBoxPreference>(fragment.settingsKeys.KEY_PRIVACY_PRIVATE_PROFILE_PUBLIC)
            1 -> fragment.findPreference<ProgressCheckBoxPreference>(fragment.settingsKeys.KEY_PRIVACY_PRIVATE_PROFILE_PRIVATE)
            2 -> fragment.findPreference<ProgressCheckBoxPreference>(fragment.settingsKeys.KEY_PRIVACY_ACCESS_LEVEL_PUBLIC)
            3 -> fragment.findPreference<ProgressCheckBoxPreference>(fragment.settingsKeys.KEY_PRIVACY_ACCESS_LEVEL_FOLLOWERS)
            else -> fragment.findPreference<ProgressCheckBoxPreference>(fragment.settingsKeys.KEY_PRIVACY_ACCESS_LEVEL_PRIVATE)
        }
    }
}
