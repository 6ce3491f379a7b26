/*
 * Waits two seconds, then runs AccountPreferenceApply with the nullable flag on the fragment's
 * main dispatcher.
 */
package unnamed

import com.dalsatix.settings.PreferenceAccountFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedAccountUpdate(
    fragment: PreferenceAccountFragment,
    enabled: Boolean?,
) {
    delay(2000L)
    withContext(fragment.mainDispatcher, AccountPreferenceApply(fragment, enabled, null))
}
