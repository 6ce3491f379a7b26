/*
 * Shows the Labs settings screen from its XML resource and keeps the values in the app's named
 * preferences file. findPreference is overridden to search preferenceScreen directly, so lookups
 * return null until onCreatePreferences has set that screen.
 */
package com.dalsatix.settings

import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import androidx.preference.Preference
import com.dalsatix.android.gaiagps.pro.R
import app.support2.LabsPreferenceFragmentBase

class PreferenceLabsFragment : LabsPreferenceFragmentBase() {
    lateinit var analyticsController: AnalyticsController
    lateinit var app: MapApplication
    lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup
    lateinit var settingsKeys: SettingsKeys

    override fun onCreatePreferences(iconsBundle: Bundle?, s: String?) {
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_labs, s)
    }

    override fun <T : Preference> findPreference(key: CharSequence): T? {
        return preferenceScreen.findPreference(key)
    }
}
