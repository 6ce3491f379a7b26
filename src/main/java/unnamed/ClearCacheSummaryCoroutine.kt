/*
 * Computes the preference's summary in the caller's context, then switches to the preference's
 * main dispatcher to apply it through PreferenceSummaryUpdater.
 */
package unnamed

import com.dalsatix.settings.ClearCachePreference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ClearCacheSummaryCoroutine(val preference: ClearCachePreference) {
    suspend fun run() {
        val summary = preference.computedSummary()
        // PreferenceSummaryUpdater is treated as a suspend block on CoroutineScope by an unchecked
        // cast, so withContext can run it directly.
        @Suppress("UNCHECKED_CAST")
        val update =
            PreferenceSummaryUpdater(preference, summary, null) as suspend CoroutineScope.() -> Any?
        withContext(preference.mainDispatcher, update)
    }
}
