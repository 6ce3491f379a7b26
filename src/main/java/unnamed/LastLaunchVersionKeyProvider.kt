/*
 * Returns the key_last_app_launch_version string resource from the settings keys' context on each
 * invocation.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LastLaunchVersionKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_last_app_launch_version)
    }
}
