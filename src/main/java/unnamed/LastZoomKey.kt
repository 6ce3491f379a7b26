/*
 * Returns the settings key string for the last zoom, read from resources on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LastZoomKey(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_last_zoom)
    }
}
