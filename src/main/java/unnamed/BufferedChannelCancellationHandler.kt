/*
 * Adapts a three-argument function of cause, element and coroutine context into a channel's
 * cancellation callback, choosing by type which channel handler receives it. Type 0 passes the
 * element as a plain value; every other type passes it as a ChannelResult.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

/** Handler for cancellation of a buffered channel.
 * @see BufferedChannel.onCancellationImplDoNotCall
 * @see BufferedChannel.onCancellationChannelResultImplDoNotCall
 */
class BufferedChannelCancellationHandler<T>(val channel: BufferedChannel<T>, val type: Int) :
    Function3<Throwable, Any?, CoroutineContext, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable, element: Any?, context: CoroutineContext) =
        when (type) {
            0 -> channel.onCancellationImplDoNotCall(cause, element as T, context)
            else -> channel.onCancellationChannelResultImplDoNotCall(cause, element as ChannelResult<T>, context)
        }
}
