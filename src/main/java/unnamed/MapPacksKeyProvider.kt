/*
 * Resolves the map-packs key string from resources through the settings context on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class MapPacksKeyProvider(
    private val keys: SettingsKeys,
) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_map_packs)
}
