package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Runs block inline in the calling coroutine. Nothing is launched and nothing suspends.
 */
suspend fun CoroutineScope.runFunctionCoroutine(block: () -> Unit) {
    block()
}
