/*
 * Closes the privacy selector fragment when run as a coroutine body; the scope goes unused.
 */
package unnamed

import com.dalsatix.activities.privacy.PrivacySelectorFragment
import kotlinx.coroutines.CoroutineScope

class DismissPrivacySelectorAction(
    private val fragment: PrivacySelectorFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dismiss()
    }
}
