/*
 * Resume state for the channel lastIndexOf function. The counters, channel, iterator, last result
 * and label are kept in fields so they survive suspension. invokeSuspend stores the result and
 * calls lastIndexOf again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION", "DEPRECATION_ERROR")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastIndexOf

class LastIndexOfContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * Each of these fields is set and read only through this continuation between suspensions.
     */
    var receiverState: Any? = null
    var lastIndex: Ref.IntRef? = null
    var index: Ref.IntRef? = null
    var channel: ReceiveChannel<*>? = null
    var iterator: ChannelIterator<*>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(res: Result<Any?>): Any? {
        // keep the raw result, failures included, for the resumed state machine
        result = res.value
        // Sets the top bit of label while keeping its lower bits, so the state index survives
        // alongside the flag.
        label = label or Int.MIN_VALUE

        // re-enter lastIndexOf with this continuation to resume it
        return (ReceiveChannel<Any?>::lastIndexOf as (Any?, Any?, Continuation<Any?>) -> Any?)(
            null,
            null,
            this,
        )
    }
}
