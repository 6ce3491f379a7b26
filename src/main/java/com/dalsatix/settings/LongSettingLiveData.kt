/*
 * Long variant of SettingLiveData: reads the key with SharedPreferences.getLong, which returns the
 * given default when the key is missing.
 */
package com.dalsatix.settings

import android.content.SharedPreferences

class LongSettingLiveData(prefs: SharedPreferences, key: String, defValue: Long) :
    SettingLiveData<Long>(prefs, key, defValue) {

    override fun getValueFromPreferences(key: String?, defValue: Long): Long {
        return sharedPreferences.getLong(key, defValue)
    }
}
