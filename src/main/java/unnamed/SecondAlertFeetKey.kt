/*
 * Resolves the turn-by-turn second-alert-feet preference key from string resources on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class SecondAlertFeetKey(val keys: SettingsKeys) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_turn_by_turn_second_alert_feet)
}
