/*
 * Click handler that stores a boolean under the preference's key, true when capture is 0 and false
 * otherwise, then refreshes the preference's checkboxes.
 */
package unnamed

import android.view.View

import com.dalsatix.settings.MapOverlayLayoutPreference

class MapOverlayPreferenceClickListener(
    private val preference: MapOverlayLayoutPreference,
    private val capture: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (capture) {
            0 -> {
                // If getSharedPreferences returns null, nothing is stored, but the checkboxes are
                // still refreshed.
                preference.getSharedPreferences()?.edit()
    ?.putBoolean(preference.getKey(), true)?.apply()
                preference.updateCheckboxes()
            }

            else -> {
                preference.getSharedPreferences()?.edit()
    ?.putBoolean(preference.getKey(), false)?.apply()
                preference.updateCheckboxes()
            }
        }
    }
}
