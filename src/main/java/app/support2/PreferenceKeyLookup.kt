/*
 * Resolves one string resource through keys.context on each invoke call; indexes 0 to 16 select
 * fixed keys, and any other index, negative or above 16, falls to key_add_button_left.
 */
package app.support2

import com.dalsatix.android.gaiagps.pro.R

/**
 * Maps an index to a key string resource for PreferenceKeys. Every branch returns a String, which
 * the TypedLazy<String> properties rely on.
 */
class PreferenceKeyLookup(val keys: PreferenceKeys, val index: Int) : () -> String {

    /**
     * context is read at call time, not when this object is built, so it must be usable whenever
     * invoke runs.
     */
    override fun invoke(): String =
        when (index) {
            0 -> keys.context.getString(R.string.key_last_recording_status)
            1 -> keys.context.getString(R.string.key_last_recording_track)
            2 -> keys.context.getString(R.string.key_last_tilt)
            3 -> keys.context.getString(R.string.key_last_track_color)
            4 -> keys.context.getString(R.string.key_last_zoom)
            5 -> keys.context.getString(R.string.key_layered_maps)
            6 -> keys.context.getString(R.string.key_zoom_visible)
            7 -> keys.context.getString(R.string.key_map_packs)
            8 -> keys.context.getString(R.string.key_map_packs_defaulted_on)
            9 -> keys.context.getString(R.string.key_location_marker_color)
            // PreferenceKeys wires index 10 to privacyAccessLevelPublic and, for example, index 4
            // to lastZoom, which therefore yields the key_last_zoom text.
            10 -> keys.context.getString(R.string.key_privacy_access_level_public)
            11 -> keys.context.getString(R.string.key_map_arrow_course)
            12 -> keys.context.getString(R.string.key_map_source)
            13 -> keys.context.getString(R.string.key_map_stats_expanded)
            14 -> keys.context.getString(R.string.key_map_tap_action)
            15 -> keys.context.getString(R.string.key_map_long_press_action)
            16 -> keys.context.getString(R.string.key_metric_units)
            else -> keys.context.getString(R.string.key_add_button_left)
        }
}
