package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the captured flag to the callback.
class BooleanCallbackLambda(val callback: (Boolean) -> Unit, val flag: Boolean) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the callback runs on the coroutine's own context.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        callback(flag)
    }
}
