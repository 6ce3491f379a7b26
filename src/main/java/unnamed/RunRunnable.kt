/*
 * Wraps a Runnable as a coroutine lambda that ignores its scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun runRunnable(r: Runnable): suspend CoroutineScope.() -> Unit = {
    r.run()
}
