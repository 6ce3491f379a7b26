/*
 * Returns the key_privacy_policy string resource, read through the settings keys' context on every
 * call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class PrivacyPolicyKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_privacy_policy)
    }
}
