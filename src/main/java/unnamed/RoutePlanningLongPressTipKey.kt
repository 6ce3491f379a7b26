/*
 * Supplies the settings key that records whether the route-planning line long-press tip was shown,
 * read from string resources.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class RoutePlanningLongPressTipKey(private val keys: SettingsKeys) : Function0<String> {
    override fun invoke(): String {
        return keys.context.getString(R.string.key_route_planning_line_long_press_tip_shown)
    }
}
