/*
 * Returns the last route snap settings key, read from a string resource through the SettingsKeys
 * context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LastRouteSnapKeyProvider(private val settingsKeys: SettingsKeys) : () -> String
{
	override fun invoke() = settingsKeys.context.getString(R.string.key_last_route_snap_setting)
}
