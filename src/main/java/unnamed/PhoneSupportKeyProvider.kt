/*
 * Returns the preference key string key_has_seen_phone_support_description, read from resources
 * through the settings context on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class PhoneSupportKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    operator override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_has_seen_phone_support_description)
    }
}
