/*
 * Returns the area-planning long-press tip key string, read from the app's string resources
 * through the settings context on each call.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class AreaPlanningTipKeyProvider(
    private val keys: SettingsKeys,
) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_area_planning_line_long_press_tip_shown)
}
