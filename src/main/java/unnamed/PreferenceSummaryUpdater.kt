/*
 * Sets the cache preference's summary text, which may be null.
 */
package unnamed

import com.dalsatix.settings.ClearCachePreference

class PreferenceSummaryUpdater(
    private val preference: ClearCachePreference,
    private val summary: String?
) {
    suspend fun update() {
        preference.setSummary(summary)
    }
}
