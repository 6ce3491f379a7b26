/*
 * Actor coroutine that starts lazily: the stored continuation is launched when the channel is
 * first sent to, offered to, closed or used in a select clause. The continuation field must be
 * assigned before any of these calls, because onStart reads it to begin the coroutine body.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Calls start() before every send, offer or close so the coroutine runs once the channel is used
class CoroutineSendChannel(
    context: CoroutineContext,
    channel: Channel<Any?>,
    dispatcher: Boolean
) : ActorCoroutine<Any?>(context, channel, dispatcher) {
    /**
     * Must be set before the first channel operation, since reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var continuation: Continuation<Unit>

    override fun close(cause: Throwable?): Boolean {
        // The channel is closed before start is called, and the close result is returned either
        // way.
        val result = super.close(cause)
        start()
        return result
    }

    override fun offer(element: Any?): Boolean {
        start()
        return super.offer(element)
    }

    override fun onStart() {
        // Begins the stored continuation cancellably, with this coroutine as the continuation that
        // receives its completion.
        continuation.startCoroutineCancellable(this)
    }

    override suspend fun send(element: Any?) {
        start()
        super.send(element)
    }

    override fun trySend(element: Any?): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }

    // Starts the coroutine, then registers the select clause through the base channel
    private fun registerSend(registrant: SelectInstance<*>, element: Any?) {
        onStart()
        super.onSend.regFunc(this, registrant, element)
    }

    override val onSend: SelectClause2<Any?, Channel<Any?>>
        @Suppress("UNCHECKED_CAST")
        get() {
            // A new clause is built on each access; it swaps registration for registerSend, so the
            // coroutine starts first, and keeps the base clause's result processing.
            return SelectClause2Impl<Any?, Channel<Any?>>(
                this,
                CoroutineSendChannel::registerSend as Function3<Any, SelectInstance<*>, Any?, Unit>,
                super.onSend.processResFunc
            )
        }
}
