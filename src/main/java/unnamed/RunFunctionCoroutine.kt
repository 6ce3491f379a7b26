package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given function once.
internal fun runFunctionCoroutine(block: () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}

/**
 * Runs block inline in the calling coroutine. Nothing is launched and nothing suspends.
 */
suspend fun CoroutineScope.runFunctionCoroutine(block: () -> Unit) {
    block()
}
