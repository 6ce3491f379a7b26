/*
 * Int variant of SettingLiveData: reads the key with SharedPreferences.getInt, which returns the
 * given default when the key is missing.
 */
package com.dalsatix.settings

import android.content.SharedPreferences

class IntSettingLiveData(prefs: SharedPreferences, key: String, defValue: Int) :
    SettingLiveData<Int>(prefs, key, defValue) {

    override fun getValueFromPreferences(key: String?, defValue: Int): Int {
        return sharedPreferences.getInt(key, defValue)
    }
}
