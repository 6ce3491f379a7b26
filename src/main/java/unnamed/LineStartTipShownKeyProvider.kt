/*
 * Acts as a no-argument function that returns the preference key for the line start point tip
 * flag, read from resources through the settings context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class LineStartTipShownKeyProvider(private val settingsKeys: SettingsKeys) : () -> String {
    override fun invoke(): String {
        return settingsKeys.context.getString(R.string.key_area_planning_line_start_point_tip_shown)
    }
}
