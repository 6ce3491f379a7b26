/*
 * Maps a numeric index to a preference key string read from resources, as a zero-argument function
 * so callers can pass it wherever a string supplier is expected. The index is fixed at
 * construction, and the lookup runs on every call through the context held by the owner.
 */
package app.support2

import com.dalsatix.android.gaiagps.pro.R

class PreferenceKeyProvider(
    private val owner: PreferenceKeys,
    private val key: Int,
) : () -> String {
    /**
     * Indexes 0 through 28 each select one key; any other value, including a negative one or 29
     * and above, falls into the else branch and yields the last map sources v3 update key. For
     * example, 24 returns the last latitude key and 26 the last longitude key, while 25, between
     * them, is the zoom buttons key, so the order of the index does not follow any grouping of the
     * keys.
     */
    override operator fun invoke(): String = when (key) {
        0 -> owner.context.getString(R.string.key_cloud_cellular)
        1 -> owner.context.getString(R.string.key_cloud_enabled)
        2 -> owner.context.getString(R.string.key_cloud_sync_date)
        3 -> owner.context.getString(R.string.key_refresh_token)
        4 -> owner.context.getString(R.string.key_privacy_private_profile_public)
        5 -> owner.context.getString(R.string.key_cluster_waypoints)
        6 -> owner.context.getString(R.string.key_compass_true_north)
        7 -> owner.context.getString(R.string.key_compass_visible)
        8 -> owner.context.getString(R.string.key_coordinate_type)
        9 -> owner.context.getString(R.string.key_datum)
        10 -> owner.context.getString(R.string.key_debug_add_gaiatopo_base_layer)
        11 -> owner.context.getString(R.string.key_disable_analytics)
        12 -> owner.context.getString(R.string.key_enable_save_photos)
        13 -> owner.context.getString(R.string.key_had_android_classic)
        14 -> owner.context.getString(R.string.key_website_support)
        15 -> owner.context.getString(R.string.key_keep_screen_on)
        16 -> owner.context.getString(R.string.key_privacy_private_profile_private)
        17 -> owner.context.getString(R.string.key_last_app_launch_version)
        18 -> owner.context.getString(R.string.key_last_missing_tile_check_at_startup)
        19 -> owner.context.getString(R.string.key_should_show_whats_new)
        20 -> owner.context.getString(R.string.key_has_seen_notification_perm_prompt)
        21 -> owner.context.getString(R.string.key_has_seen_phone_support_description)
        22 -> owner.context.getString(R.string.key_labs_elevation_chart_slope)
        23 -> owner.context.getString(R.string.key_last_bearing)
        24 -> owner.context.getString(R.string.key_last_latitude)
        25 -> owner.context.getString(R.string.key_zoom_buttons)
        26 -> owner.context.getString(R.string.key_last_longitude)
        27 -> owner.context.getString(R.string.key_last_mapsources_update)
        28 -> owner.context.getString(R.string.key_privacy_access_level_default)
        else -> owner.context.getString(R.string.key_last_mapsources_v3_update)
    }
}
