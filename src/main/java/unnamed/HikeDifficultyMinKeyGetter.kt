/*
 * Supplies the search hike difficulty minimum key, resolved from string resources through the
 * SettingsKeys context on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class HikeDifficultyMinKeyGetter(private val settingsKeys: SettingsKeys) : () -> String {

    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_search_hike_difficulty_min)
    }
}
