/*
 * Returns the key string for the route tutorial shown setting, via the keys' context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class RouteTutorialKeyProvider(
    private val keys: SettingsKeys
) : () -> Any? {
    override fun invoke(): Any? {
        return keys.context.getString(R.string.key_route_tutorial_shown)
    }
}
