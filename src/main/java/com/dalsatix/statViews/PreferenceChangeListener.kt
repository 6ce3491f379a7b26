package com.dalsatix.statViews

import android.content.SharedPreferences
import app.support2.SharedPreferenceLiveData

// type is kept from the merged listener; the stat bar's own reload listener now lives in
// MapStatContainer, so every type serves a preference live data
class PreferenceChangeListener(
    private val target: Any,
    private val type: Int
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(
        prefs: SharedPreferences?,
        key: String?
    ) {
        when (type) {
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
