/*
 * A collector that, for each upstream value, runs producerBody in the given context without a
 * dispatch. It passes producerBody the channel, downstream collector, transform, value and job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched

class ZipFlowCollector(
    private val context: CoroutineContext,
    private val contextOperator: Any?,
    private val channel: ReceiveChannel<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
    private val job: CompletableJob,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // emit suspends until that block returns, so the upstream waits for each value to be
        // handled before sending the next.
        withContextUndispatched(
            context,
            Unit,
            contextOperator,
            producerBody(channel, downstream, transform, value, job),
        )
    }
}
