/*
 * Maps a fixed index to a preference key string, which it reads from string resources through the
 * host's context each time invoke is called. This lets one class act as a () -> String supplier
 * for any of these keys.
 */
package app.support2

import com.dalsatix.android.gaiagps.pro.R

/**
 * Resolves the preference key string selected by [keyIndex].
 */
class DebugPrefKeyResolver(
    @JvmField val host: PreferenceKeys,
    @JvmField val keyIndex: Int
) : Function0<String> {

    /**
     * Nothing is cached, so every call does a fresh getString lookup through host.context. The
     * result therefore follows whatever resources that context currently exposes.
     */
    override fun invoke(): String {
        // Indices 0 to 28 each select one resource. Any other value falls through to the else
        // branch, including negatives and anything from 29 up. For example, keyIndex 29 and
        // keyIndex -1 both return the key_clear_cache string.
        return when (keyIndex) {
            0 -> host.context.getString(R.string.key_track_stats)
            1 -> host.context.getString(R.string.key_debug_mapbox_fps_display)
            2 -> host.context.getString(R.string.key_delete_recent_wpt_icons)
            3 -> host.context.getString(R.string.key_selected_map_preset)
            4 -> host.context.getString(R.string.key_route_paywall_behavior_nux_shown)
            5 -> host.context.getString(R.string.key_selected_map_overlays)
            6 -> host.context.getString(R.string.key_default_map_presets_applied)
            7 -> host.context.getString(R.string.key_android_auto_last_search)
            8 -> host.context.getString(R.string.key_android_auto_should_auto_drive)
            9 -> host.context.getString(R.string.key_android_auto_needs_routes_prompt)
            10 -> host.context.getString(R.string.key_android_auto_terrain_enabled)
            11 -> host.context.getString(R.string.key_track_width)
            12 -> host.context.getString(R.string.key_map_downloads_cellular)
            13 -> host.context.getString(R.string.const_pref_name)
            14 -> host.context.getString(R.string.key_devicehub_section)
            15 -> host.context.getString(R.string.key_map_section)
            16 -> host.context.getString(R.string.key_debug_section)
            17 -> host.context.getString(R.string.key_trip_computer_stats)
            18 -> host.context.getString(R.string.key_activities_recents)
            19 -> host.context.getString(R.string.key_viewed_onboardingupsell)
            20 -> host.context.getString(R.string.key_app_dir)
            21 -> host.context.getString(R.string.key_privacy_private_profile)
            22 -> host.context.getString(R.string.key_font_size)
            23 -> host.context.getString(R.string.key_app_support)
            24 -> host.context.getString(R.string.key_contact_support)
            25 -> host.context.getString(R.string.key_auto_resume)
            26 -> host.context.getString(R.string.key_release_notes)
            27 -> host.context.getString(R.string.key_privacy_policy)
            28 -> host.context.getString(R.string.key_check_downloads)
            else -> host.context.getString(R.string.key_clear_cache)
        }
    }
}
