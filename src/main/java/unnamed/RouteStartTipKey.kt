/*
 * Resolves the key string for the route-planning start-point tip flag through the SettingsKeys
 * context.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

class RouteStartTipKey(@JvmField val keys: SettingsKeys) : () -> String {
    override fun invoke(): String = keys.context.getString(R.string.key_route_planning_line_start_point_tip_shown)
}
