/*
 * Float variant of SettingLiveData: reads the key with SharedPreferences.getFloat, which returns
 * the given default when the key is missing.
 */
package com.dalsatix.settings

import android.content.SharedPreferences

class FloatSettingLiveData(prefs: SharedPreferences, key: String, defValue: Float) :
    SettingLiveData<Float>(prefs, key, defValue) {

    override fun getValueFromPreferences(key: String?, defValue: Float): Float {
        return sharedPreferences.getFloat(key, defValue)
    }
}
