/*
 * Resolves one of 29 preference key strings (indices 0 to 28) through `context.context.getString`.
 * Each instance fixes its index when constructed and is itself a `() -> String` function. The
 * string is looked up on every call to `invoke`, not cached. The `when` arms are listed out of
 * numeric order, so find an index's arm by its value, not by its position.
 */
package app.support2

import com.dalsatix.android.gaiagps.pro.R

/**
 *  Returns the preference key string selected by [key]; any unlisted index yields the debug HTTP interceptor key.
 */
class MiscKeyFactory(val context: PreferenceKeys, val key: Int) : (() -> String) {
    /**
     * Indices are only matched exactly and no error is raised. A negative index, or any index
     * above 28, returns the same key as the `else` arm.
     */
    override operator fun invoke(): String {
        when (key) {
            // Both debug interceptor keys can be reached: 28 selects the curl interceptor key
            // here, while 29 falls through to the HTTP interceptor key in the `else` arm.
            28 -> return context.context.getString(R.string.key_debug_curl_interceptor)
            27 -> return context.context.getString(R.string.key_debug_satellite_mode)
            26 -> return context.context.getString(R.string.key_map_dark_mode)
            25 -> return context.context.getString(R.string.key_app_dark_mode)
            24 -> return context.context.getString(R.string.key_last_route_snap_setting)
            23 -> return context.context.getString(R.string.key_last_route_activity_setting)
            22 -> return context.context.getString(R.string.key_measure_behavior_nux_shown)
            21 -> return context.context.getString(R.string.key_last_route_mode_setting)
            20 -> return context.context.getString(R.string.key_turn_by_turn_post_transition_instruction_time)
            19 -> return context.context.getString(R.string.key_route_stats)
            18 -> return context.context.getString(R.string.key_turn_by_turn_pre_transition_instruction_time)
            17 -> return context.context.getString(R.string.key_turn_by_turn_second_alert_feet)
            16 -> return context.context.getString(R.string.key_turn_by_turn_second_alert_meters)
            15 -> return context.context.getString(R.string.key_turn_by_turn_first_alert_miles)
            14 -> return context.context.getString(R.string.key_turn_by_turn_first_alert_kilometers)
            13 -> return context.context.getString(R.string.key_turn_by_turn_verbal_instructions_enabled)
            12 -> return context.context.getString(R.string.key_debug_route_planning_random_delay)
            // Indices 9, 10 and 11 select track width, area stats and satellite notice keys,
            // between the subscription group below and the turn-by-turn group above.
            9 -> return context.context.getString(R.string.key_track_active_width)
            // Indices 0 through 8 all select subscription keys except 3, which selects a debug
            // turn-by-turn routing key. For example, 2 is purchase, 6 is token and 8 is rivtid.
            2 -> return context.context.getString(R.string.key_subscription_purchase)
            6 -> return context.context.getString(R.string.key_subscription_token)
            0 -> return context.context.getString(R.string.key_subscription_logout)
            8 -> return context.context.getString(R.string.key_subscription_rivtid)
            5 -> return context.context.getString(R.string.key_subscription_response)
            1 -> return context.context.getString(R.string.key_subscription_manage)
            7 -> return context.context.getString(R.string.key_subscription_userid)
            10 -> return context.context.getString(R.string.key_area_stats)
            4 -> return context.context.getString(R.string.key_subscription_reset_password)
            3 -> return context.context.getString(R.string.key_debug_turn_by_turn_auto_routing)
            11 -> return context.context.getString(R.string.key_satellite_notice_last_dismissal_timestamp)
            else -> {
                // Reached for every index other than 0 to 28. An index shifted by one past 28
                // quietly returns this key instead of failing.
                return context.context.getString(R.string.key_debug_http_interceptor)
            }
        }
    }
}
