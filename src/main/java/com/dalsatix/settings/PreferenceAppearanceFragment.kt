package com.dalsatix.settings

import android.os.Bundle
import androidx.preference.TwoStatePreference
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.support2.BasePreferenceFragment

class PreferenceAppearanceFragment: BasePreferenceFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating so these preferences persist to the const_pref_name file.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_appearance, rootKey)
        // The metric default depends on the locale, so the switch shows what the settings read.
        findPreference<TwoStatePreference>(getString(R.string.key_metric_units))?.isChecked =
            MapApplication.getInstance().settingsController.metricUnits()
    }
}
