package com.dalsatix.settings

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * this is a base class that contains an example of how to expose individual
 * SharedPreference values as LiveData so that they can be subscribed to
 * It should be extended to implement the appropriate logic for each datatype that needs to be exposed
 */

abstract class SettingLiveData<T>(
    var sharedPreferences: SharedPreferences,
    private val key: String,
    private val defValue: T
) : LiveData<T>() {

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * SharedPreferences holds change listeners weakly, so this is kept in a field. Only changes to
     * this key trigger a reload.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            val value = getValueFromPreferences(key, defValue)
            setValue(value)
        }
    }

    /**
     * The current value is loaded at construction, so observers get it before any change arrives.
     */
    init {
        val value = getValueFromPreferences(key, defValue)
        setValue(value)
    }

    abstract fun getValueFromPreferences(key: String?, defValue: T): T

    /**
     * The listener is registered only while there are active observers, so no preference callbacks
     * run while nobody observes.
     */
    override fun onActive() {
        super.onActive()
        // A change made while nobody observed is picked up here; an unchanged value is not sent again.
        val value = getValueFromPreferences(key, defValue)
        if (value != getValue()) {
            setValue(value)
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onInactive() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onInactive()
    }
}
