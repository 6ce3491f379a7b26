/*
 * Acts as a no-argument function that returns the font size preference key, read from resources
 * through the settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class FontSizeKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_font_size)
    }
}
