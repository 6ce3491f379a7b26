/*
 * Specializes SettingLiveData for strings by reading the key with SharedPreferences.getString,
 * using the given default when the key is unset.
 */
package com.dalsatix.settings

import android.content.SharedPreferences

class StringSettingLiveData(prefs: SharedPreferences, key: String, defValue: String) :
    SettingLiveData<String?>(prefs, key, defValue) {

    override fun getValueFromPreferences(key: String?, defValue: String?): String? {
        return sharedPreferences.getString(key, defValue)
    }
}
