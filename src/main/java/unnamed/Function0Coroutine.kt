/*
 * Wraps a plain block as a coroutine lambda that ignores its scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun invokeFunction(block: () -> Unit): suspend CoroutineScope.() -> Unit = {
    block()
}
