/*
 * Private provider that returns the turn-by-turn first-alert miles key string from resources,
 * resolved on every call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

private class TurnFirstAlertMilesKeyProvider(
    private val keys: SettingsKeys,
) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_turn_by_turn_first_alert_miles)
}
