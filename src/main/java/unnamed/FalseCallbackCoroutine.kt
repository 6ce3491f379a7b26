/*
 * Coroutine body that passes false to the optional callback; with a null callback it does nothing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class FalseCallbackCoroutine(val callback: ((Boolean) -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback?.invoke(false)
    }
}
