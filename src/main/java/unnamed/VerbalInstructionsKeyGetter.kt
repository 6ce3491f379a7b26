/*
 * Returns the turn-by-turn verbal instructions settings key, resolved from resources via the
 * settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class VerbalInstructionsKeyGetter(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_turn_by_turn_verbal_instructions_enabled)
    }
}
