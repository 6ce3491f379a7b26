/*
 * Supplies the compass-visible settings key, read from string resources through the SettingsKeys
 * context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class CompassVisibleKey(private val keys: SettingsKeys) : Function0<String> {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_compass_visible)
    }
}
