/*
 * Coroutine body that passes the stored Long to the callback once and ignores the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedLongCallback(
    private val value: Long,
    private val callback: (Long) -> Unit,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(this.value)
    }
}
