/*
 * Turns on one cloud switch preference, the cellular one for selector 0 and the cloud-enabled one
 * for any other value, then calls observeAccountSettings on the fragment.
 */
package app.support2

import android.view.View
import androidx.preference.SwitchPreference
import com.dalsatix.settings.PreferenceAccountFragment

class PreferenceToggleListener(private val fragment: PreferenceAccountFragment, private val resultObject: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (resultObject) {
            0 -> {
                val airspaceToggle: SwitchPreference? = fragment.preferenceScreen.findPreference<SwitchPreference>(fragment.settingsKeys.KEY_CLOUD_CELLULAR)
                // If the preference is not on the screen the switch stays untouched, yet
                // observeAccountSettings still runs.
                airspaceToggle?.isChecked = true
                fragment.observeAccountSettings()
            }
            else -> {
                val proToggle: SwitchPreference? = fragment.preferenceScreen.findPreference<SwitchPreference>(fragment.settingsKeys.KEY_CLOUD_ENABLED)
                proToggle?.isChecked = true
                fragment.observeAccountSettings()
            }
        }
    }
}
