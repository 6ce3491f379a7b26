/*
 * Defines a channel flow around a producer block that must leave its send channel closed. create
 * rebuilds the flow with the same block and new buffer settings, and collectTo checks, once the
 * inherited collection returns, that the scope is closed for send.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackChannelFlow<T>(private val block: suspend ProducerScope<T>.() -> Unit,
                             context: CoroutineContext,
                             capacity: Int,
                             onBufferOverflow: BufferOverflow) : ChannelFlowBase<T>(block, context, capacity, onBufferOverflow) {

    public override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> {
        return CallbackChannelFlow(this.block, context, capacity, onBufferOverflow)
    }

    public override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // An open channel here means the block returned without waiting for closure, so the error
        // below is thrown instead of returning normally.
        if (scope.isClosedForSend) {
            return
        }
        throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

}
