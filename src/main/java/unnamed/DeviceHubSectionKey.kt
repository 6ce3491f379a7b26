/*
 * Resolves the device-hub section key string from resources through the SettingsKeys context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class DeviceHubSectionKey(@JvmField val keys: SettingsKeys) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_devicehub_section)
}
