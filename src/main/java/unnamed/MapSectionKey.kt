/*
 * Gives a lambda that reads the map section key string from the keys' context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

@Suppress("FunctionName")
fun MapSectionKey(keys: SettingsKeys): () -> String? =
    { keys.context.getString(R.string.key_map_section) }
