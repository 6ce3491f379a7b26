/*
 * Shows map display settings inflated from an XML resource, stored in a named preferences file.
 */
package com.dalsatix.settings

import android.os.Bundle
import com.dalsatix.R

class PreferenceMapDisplayFragment : BasePreferenceFragmentCompat() {
    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?,
    ) {
        // Set before inflating so the inflated preferences use this file.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.map_display_preferences_map, rootKey)
    }
}
