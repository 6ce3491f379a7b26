/*
 * Suspend function that ignores its argument and passes false to the callback, if there is one.
 */
package unnamed

class CallbackSuspendLambda(
    private val callback: ((Boolean) -> Unit)?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) = invokeSuspend()

    suspend fun invokeSuspend() {
        callback?.invoke(false)
    }
}
