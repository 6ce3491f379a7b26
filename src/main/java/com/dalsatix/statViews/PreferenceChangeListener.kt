package com.dalsatix.statViews

import android.content.SharedPreferences
import app.support2.SharedPreferenceLiveData

// type selects which owner this listener serves: 0 = stat bar fragment, otherwise a preference live data
class PreferenceChangeListener(
    private val target: Any,
    private val type: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        prefs: SharedPreferences?,
        key: String?
    ) {
        when (type) {
            0 -> {
                // Only changes to the stat list or bar style keys trigger a reload. Other keys are
                // ignored.
                val fragment = target as MapStatBarFragment
                if (fragment.settingsKeys.statViewsKey == key || fragment.settingsKeys.statBarStyleKey == key) {
                    fragment.restartStatsJob()
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = target as SharedPreferenceLiveData<Any?>
                if (liveData.key == key) {
                    // Re-reads the value from the live data's own prefs, not from the prefs passed
                    // in.
                    liveData.postValue(liveData.readValue(liveData.defValue, liveData.key))
                }
            }
        }
    }

}
