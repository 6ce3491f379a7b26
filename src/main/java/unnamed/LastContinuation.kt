/*
 * Holds the saved state of a suspended ReceiveChannel.last call: the step label, the last result,
 * the channel, its iterator and the current element. When resumed, it records the result and flags
 * the label. It then calls last again through an unchecked cast with a null channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.last

internal class LastContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var channel: ReceiveChannel<Unit?>? = null
    var iterator: ChannelIterator<Unit?>? = null
    var current: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        // Resumes last with this continuation as its explicit last argument.
        val last: suspend (ReceiveChannel<Any?>) -> Any? = ReceiveChannel<Any?>::last
        // The cast exposes the suspend reference's hidden continuation parameter, so it can be
        // passed explicitly.
        @Suppress("UNCHECKED_CAST")
        return (last as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?)(null, this@LastContinuation)
    }
}
