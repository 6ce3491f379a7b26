package com.dalsatix.settings

import android.os.Bundle
import androidx.preference.Preference
import com.dalsatix.android.gaiagps.pro.R
import app.support2.LabsPreferenceFragmentBase
import app.support2.PreferenceKeys

class PreferenceLabsFragment : LabsPreferenceFragmentBase() {
    lateinit var settingsKeys: PreferenceKeys

    /**
     * Uses the same hubTitleKey preferences file as the other sections, and is set before
     * inflation.
     */
    override fun onCreatePreferences(iconsBundle: Bundle?, s: String?) {
        preferenceManager.sharedPreferencesName = settingsKeys.hubTitleKey
        setPreferencesFromResource(R.xml.preference_section_labs, s)
    }

    /**
     * Searches only the current preference screen.
     */
    override fun findPreference(key: String): Preference? {
        return preferenceScreen.findPreference(key)
    }
}
