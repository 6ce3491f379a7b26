/*
 * Returns the key string for the last route mode setting, resolved through the keys' context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LastRouteModeKeyProvider(
    private val keys: SettingsKeys
) : () -> Any? {
    override fun invoke(): Any? {
        return keys.context.getString(R.string.key_last_route_mode_setting)
    }
}
