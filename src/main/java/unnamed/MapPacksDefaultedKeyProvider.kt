/*
 * Acts as a no-argument function that returns the preference key for the map packs defaulted flag,
 * read from resources through the settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class MapPacksDefaultedKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_map_packs_defaulted_on)
    }
}
