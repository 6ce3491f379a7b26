package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given function once.
internal fun runFunctionCoroutine(block: () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
