// LifecycleCoroutineScope.lifecycle is internal to the lifecycle library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the scope's lifecycle is at least RESUMED, then runs the block, pausing it while
 * the lifecycle drops below that state.
 */
suspend fun whenResumedCoroutine(lifecycleCoroutineScope: LifecycleCoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    lifecycleCoroutineScope.lifecycle.whenResumed(block)
}
