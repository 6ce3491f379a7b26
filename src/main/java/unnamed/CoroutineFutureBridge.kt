/*
 * Coroutine whose outcome is mirrored into a CompletableFuture: a normal result completes the
 * future, and cancellation or failure completes it exceptionally with the cause.
 */
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class CoroutineFutureBridge(
    context: CoroutineContext,
    val future: CompletableFuture<Object>
) : AbstractCoroutine<Object>(context, initParentJob = true, active = true), BiFunction<Object?, Throwable?, Unit> {

    public override fun onCompleted(value: Object) {
        future.complete(value)
    }

    public override fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    /**
     * Ignores both arguments and cancels the coroutine; once the coroutine has already finished,
     * cancel has no effect.
     */
    public override fun apply(t: Object?, u: Throwable?) {
        cancel()
    }
}
