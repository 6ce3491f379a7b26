/*
 * Persists the last location time through the preference store, returning -600000 when no value
 * has been saved.
 */
package app.location3

import app.location.LocationTimeStore
import app.prefs.PreferenceStore

class LocationPrefs(private val _prefs: PreferenceStore) : LocationTimeStore {
    override var lastLocationTime: Long
        get() = _prefs.getLong("OneSignal", "OS_LAST_LOCATION_TIME", -600000L)!!
        set(value) = _prefs.saveLong("OneSignal", "OS_LAST_LOCATION_TIME", value)
}
