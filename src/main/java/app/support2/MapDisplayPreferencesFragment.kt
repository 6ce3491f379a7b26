/*
 * Loads the map display settings screen only after pointing the preference manager at a named
 * preferences file, so the screen reads and writes that file.
 */
package app.support2

import android.os.Bundle
import com.dalsatix.android.gaiagps.pro.R

class MapDisplayPreferencesFragment
    : BasePreferenceFragment()
{
    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        s: String?
    ) {
        preferenceManager.setSharedPreferencesName(this.getString(R.string.const_pref_name))
        this.setPreferencesFromResource(R.xml.map_display_preferences_map, s)
    }
}
