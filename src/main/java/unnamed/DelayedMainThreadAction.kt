package unnamed

import com.dalsatix.activities.lorrirex.LorriRexFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Runs [action] on the fragment's main dispatcher after a 300 ms delay. */
class DelayedMainThreadAction(private val fragment: LorriRexFragment, private val action: () -> Unit) {
    suspend fun run() {
        delay(300L)
        // Only the action switches to the main dispatcher; the delay suspends on the caller's
        // context.
        withContext(fragment.mainDispatcher) {
            action()
        }
    }
}
