package com.dalsatix.settings

import android.os.Bundle
import com.dalsatix.android.gaiagps.pro.R
import app.support2.BasePreferenceFragment

class PreferenceAppearanceFragment: BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating so these preferences persist to the const_pref_name file.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_appearance, rootKey)
    }
}
