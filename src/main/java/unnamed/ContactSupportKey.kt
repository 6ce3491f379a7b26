/*
 * Resolves the contact-support key string from resources through the SettingsKeys context on each
 * call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class ContactSupportKey(@JvmField val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String = settingsKeys.context.getString(R.string.key_contact_support)
}
