/*
 * Returns the preference key string key_style_merging_logic_version, read from resources through
 * the settings context on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class StyleMergingVersionKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    operator override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_style_merging_logic_version)
    }
}
