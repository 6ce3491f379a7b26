/*
 * Handles a click on the account settings screen by turning on one cloud switch preference, chosen
 * by handler: 0 picks the cellular switch, any other value the cloud-enabled switch, and each gets
 * an AccountPreferenceListener coded 10 or 11.
 */
package unnamed

import android.view.View
import androidx.preference.SwitchPreference
import com.dalsatix.settings.PreferenceAccountFragment

internal class CloudSettingsClickListener(
    private val fragment: PreferenceAccountFragment,
    private val handler: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (handler == 0) {
            val switchPreference =
                fragment.getPreferenceScreen().findPreference<SwitchPreference>(fragment.settingsKeys.KEY_CLOUD_CELLULAR)
            // Null-safe calls make a missing preference a no-op.
            switchPreference?.setChecked(true)
            switchPreference?.setOnPreferenceChangeListener(AccountPreferenceListener(fragment, 10))
        } else {
            val switchPreference =
                fragment.getPreferenceScreen().findPreference<SwitchPreference>(fragment.settingsKeys.KEY_CLOUD_ENABLED)
            switchPreference?.setChecked(true)
            switchPreference?.setOnPreferenceChangeListener(AccountPreferenceListener(fragment, 11))
        }
    }
}
