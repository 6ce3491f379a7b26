/*
 * Returns the key string for the recent activities setting from the keys' context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class RecentsKeyProvider(
    private val keys: SettingsKeys
) : () -> Any? {
    override fun invoke(): Any? {
        return keys.context.getString(R.string.key_activities_recents)
    }
}
