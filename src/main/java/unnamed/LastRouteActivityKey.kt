/*
 * Gives a lambda that reads the last-route-activity key string from the keys' context on every
 * call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

@Suppress("FunctionName")
fun LastRouteActivityKey(keys: SettingsKeys): () -> String =
    { keys.context.getString(R.string.key_last_route_activity_setting) }
