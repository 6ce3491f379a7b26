/*
 * Resolves the settings key for the turn-by-turn second alert distance from string resources.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

@Suppress("FunctionName")
class TurnByTurnSecondAlertKey(private val keys: SettingsKeys) : Function0<String> {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_turn_by_turn_second_alert_meters)
    }
}
