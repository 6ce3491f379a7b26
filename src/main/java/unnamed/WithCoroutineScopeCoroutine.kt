/*
 * Runs the suspend block with the receiving scope as its receiver and returns once the block
 * completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.withCoroutineScopeCoroutine(block: suspend CoroutineScope.() -> Unit) {
    block();
}
