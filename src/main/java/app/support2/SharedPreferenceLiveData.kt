/*
 * Mirrors one SharedPreferences key as LiveData, with kind fixing the type: 0 reads a Boolean, 1 a
 * Long, and any other kind a String. The value is read at construction and read again each time
 * the LiveData becomes active. A PreferenceChangeListener is registered while active and removed
 * when inactive. postValue is made public.
 */
package app.support2

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.dalsatix.statViews.PreferenceChangeListener

/**
 * [LiveData] variant that retrieves the value present in the provided [android.content.SharedPreferences]
 * for a specified key. See [LiveData] for more information.
 */
class SharedPreferenceLiveData<T>(
    private val preferences: SharedPreferences,
    val key: String,
    val defValue: T,
    private val kind: Int) : LiveData<T>() {

    private val listener = PreferenceChangeListener(this, 1)

    init {
        @Suppress("UNCHECKED_CAST")
        value = readValue(defValue, key)
    }

    fun readValue(defValue: T, key: String): T {
        return when (kind) {
            // defValue must match kind, or the cast throws.
            0 -> (preferences.getBoolean(key, defValue as Boolean) as T)
            // Any Number default works, for example an Int 5 is read as getLong(key, 5L).
            1 -> (preferences.getLong(key, (defValue as Number).toLong()) as T)
            else -> (preferences.getString(key, defValue as String) as T)
        }
    }

    public override fun postValue(value: T) = super.postValue(value)

    override fun onActive() {
        // Re-read on activation, because changes made while no listener was registered were not
        // received.
        value = readValue(defValue, key)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        // The listener is removed before the superclass handles going inactive.
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}
