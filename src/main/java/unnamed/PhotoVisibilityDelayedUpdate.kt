/*
 * Waits 50 ms, then dismisses the fragment on its mainDispatcher; cancelling the calling coroutine
 * during the delay prevents the dismissal.
 */
package unnamed

import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PhotoVisibilityDelayedUpdate(private val fragment: PhotoVisibilitySelectorFragment) {
    suspend fun run() {
        delay(50L)
        withContext(fragment.mainDispatcher) {
            fragment.dismiss()
        }
    }
}
