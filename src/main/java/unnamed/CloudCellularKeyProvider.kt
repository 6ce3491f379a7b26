/*
 * Returns the key_cloud_cellular string resource, resolved through the settings keys' context each
 * time it is invoked.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class CloudCellularKeyProvider(private val keys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_cloud_cellular)
    }
}
