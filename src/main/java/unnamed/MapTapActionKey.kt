/*
 * Resolves the map tap action's settings key string from app resources.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

@Suppress("FunctionName")
class MapTapActionKey(private val keys: SettingsKeys) : Function0<String> {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_map_tap_action)
    }
}
