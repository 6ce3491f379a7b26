/*
 * Waits 100 ms, then on the owner's main dispatcher runs one step chosen by variant: 0 and 1 pass
 * themselves to delayed, 2 calls applyBehavior, and any other value calls delayed with 2.
 */
package app.ui2

import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedLaunch(owner: UriRouter, behavior: MainMapBehavior, variant: Int) {
    delay(100L)
    val dispatcher = owner.mainDispatcher
    when (variant) {
        0 -> withContext(dispatcher) { delayed(behavior, 0) }
        1 -> withContext(dispatcher) { delayed(behavior, 1) }
        2 -> withContext(dispatcher) { applyBehavior(behavior) }
        else -> withContext(dispatcher) { delayed(behavior, 2) }
    }
}
