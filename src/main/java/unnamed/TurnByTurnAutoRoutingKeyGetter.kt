/*
 * Supplies the turn-by-turn auto routing debug key, read from string resources via SettingsKeys on
 * each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class TurnByTurnAutoRoutingKeyGetter(private val settingsKeys: SettingsKeys) : () -> String {

    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_debug_turn_by_turn_auto_routing)
    }
}
