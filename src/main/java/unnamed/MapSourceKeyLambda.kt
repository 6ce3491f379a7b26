/*
 * Supplies, on each call, the map source settings key, read from string resources.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class MapSourceKeyLambda(
    private val settingsKeys: SettingsKeys,
) : () -> String {
    override fun invoke() = settingsKeys.context.getString(R.string.key_map_source)
}
