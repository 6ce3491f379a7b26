/*
 * Resolves one of 29 preference key strings (indices 0 to 28) through `context.context.getString`.
 * The index is fixed when the instance is built, and the string is looked up again on each call to
 * `invoke`. Related keys do not sit at adjacent indices: the two privacy access levels are 5 and
 * 17, and the subscription keys run from 24 to 28. The arms are listed out of numeric order.
 */
package app.support2

import com.dalsatix.android.gaiagps.pro.R

/**
 *  Returns the preference key string selected by [key]; any unlisted index yields the privacy policy acknowledgement key.
 */
class SettingsKeyFactory(val context: PreferenceKeys, val key: Int) : (() -> String) {
    /**
     * Any index outside 0 to 28, negative ones included, reaches the `else` arm, so a wrong index
     * gives back a valid-looking key and raises no error.
     */
    override operator fun invoke(): String {
        when (key) {
            // Privacy access level followers is 5, while private is 17, so the two access levels
            // are not neighbours.
            5 -> return context.context.getString(R.string.key_privacy_access_level_followers)
            17 -> return context.context.getString(R.string.key_privacy_access_level_private)
            20 -> return context.context.getString(R.string.key_area_planning_line_start_point_tip_shown)
            22 -> return context.context.getString(R.string.key_measure_behavior_unit_type)
            21 -> return context.context.getString(R.string.key_route_planning_line_start_point_tip_shown)
            18 -> return context.context.getString(R.string.key_search_result_types)
            23 -> return context.context.getString(R.string.key_send_logs)
            1 -> return context.context.getString(R.string.key_nautical_units)
            2 -> return context.context.getString(R.string.key_never_show_low_power_mode_warning)
            3 -> return context.context.getString(R.string.key_recording_track)
            6 -> return context.context.getString(R.string.key_scale_visible)
            7 -> return context.context.getString(R.string.key_fullscreen_button_visible)
            8 -> return context.context.getString(R.string.key_terrain_button_visible)
            4 -> return context.context.getString(R.string.key_restore_purchases)
            16 -> return context.context.getString(R.string.key_search_minimum_rating)
            0 -> return context.context.getString(R.string.key_privacy_section)
            19 -> return context.context.getString(R.string.key_search_recent_searches)
            // The min/max pairs are not ordered the same way. Hike length is max 14 and min 15,
            // hike difficulty is max 13 and min 12, and elevation gain is max 9 and min 10.
            14 -> return context.context.getString(R.string.key_search_hike_length_max)
            15 -> return context.context.getString(R.string.key_search_hike_length_min)
            13 -> return context.context.getString(R.string.key_search_hike_difficulty_max)
            12 -> return context.context.getString(R.string.key_search_hike_difficulty_min)
            9 -> return context.context.getString(R.string.key_search_elevation_gain_max)
            10 -> return context.context.getString(R.string.key_search_elevation_gain_min)
            11 -> return context.context.getString(R.string.key_style_merging_logic_version)
            // Indices 24 to 28 select subscription keys: anonymous, change email, delete, info and
            // login.
            24 -> return context.context.getString(R.string.key_subscription_anonymous)
            25 -> return context.context.getString(R.string.key_subscription_change_email)
            26 -> return context.context.getString(R.string.key_subscription_delete)
            27 -> return context.context.getString(R.string.key_subscription_info)
            28 -> return context.context.getString(R.string.key_subscription_login)

            else -> {
                // Returned for every index other than 0 to 28.
                return context.context.getString(R.string.key_privacy_policy_acknowledgement_timestamp)
            }
        }
    }
}
