/*
 * Runs a ChannelFlow's producer in the receiver coroutine scope and forwards everything it sends
 * to a single collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

@OptIn(InternalCoroutinesApi::class)
class ProduceAndEmitLambda(
    private val collector: FlowCollector<Any?>,
    private val flow: ChannelFlow<Any?>,
) {

    suspend fun CoroutineScope.produceAndEmit() {
        val produce = flow.produceImpl(this)
        // emitAll consumes the channel, so it is cancelled once emission ends or fails.
        collector.emitAll(produce)
    }
}
