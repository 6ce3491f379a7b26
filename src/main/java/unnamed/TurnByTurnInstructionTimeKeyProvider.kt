/*
 * Acts as a no-argument function that returns the preference key for the turn-by-turn
 * post-transition instruction time, read from resources through the settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class TurnByTurnInstructionTimeKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_turn_by_turn_post_transition_instruction_time)
    }
}
