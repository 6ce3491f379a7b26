/*
 * Holds the saved state of a suspended channel-to-collector emit: the step label, a done flag, the
 * last result, the collector, the channel and its iterator. When resumed, it stores the result and
 * re-enters AtomicHelper.emitAllFromChannel with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelCollectContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var done: Boolean = false
    var result: Any? = null
    var collector: FlowCollector<Unit?>? = null
    var channel: ReceiveChannel<Unit?>? = null
    var iterator: ChannelIterator<Unit?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit keeps the step number in the low bits and marks this frame as being
        // resumed.
        this.label = label or Int.MIN_VALUE
        return AtomicHelper.emitAllFromChannel(null, null, false, this@ChannelCollectContinuation)
    }
}
