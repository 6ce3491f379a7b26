/*
 * Suspend block that ignores its scope and passes true to the callback, if one is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public final class CallbackInvokerCoroutine(private val callback: ((Boolean) -> Unit)?) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        callback?.invoke(true)
    }
}
