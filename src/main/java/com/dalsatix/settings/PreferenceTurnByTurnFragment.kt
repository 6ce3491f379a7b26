/*
 * Turn-by-turn settings screen: binds the preferences file named by const_pref_name first, then
 * inflates its section XML.
 */
package com.dalsatix.settings

import android.os.Bundle
import app.support2.BasePreferenceFragment
import com.dalsatix.android.gaiagps.pro.R

class PreferenceTurnByTurnFragment : BasePreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = this.getString(R.string.const_pref_name)
        this.setPreferencesFromResource(R.xml.preference_section_turn_by_turn, rootKey)
    }
}
