/*
 * Returns the last-bearing settings key, read from string resources on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LastBearingKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_last_bearing)
    }
}
