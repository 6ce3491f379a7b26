/*
 * Resolves the map-stats-expanded preference key from string resources on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class MapStatsExpandedKey(val keys: SettingsKeys) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_map_stats_expanded)
}
