/*
 * Boolean SettingLiveData that reads its value with SharedPreferences.getBoolean, returning the
 * given default when the key is absent.
 */
package com.dalsatix.settings

import android.content.SharedPreferences

class BooleanSettingLiveData(
        prefs: SharedPreferences,
        key: String,
        defValue: Boolean)
    : SettingLiveData<Boolean>(prefs, key, defValue) {
    override fun getValueFromPreferences(key: String?, defValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defValue)
    }
}
