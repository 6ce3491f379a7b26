/*
 * Returns the cloud-enabled settings key, read from string resources on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class CloudEnabledKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_cloud_enabled)
    }
}
