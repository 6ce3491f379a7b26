/*
 * Wraps a shared flow so that every collector is wrapped in a SubscribedFlowCollector with action,
 * while the replay cache is read straight from the wrapped flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

class SubscribedSharedFlow<T>(
    val sharedFlow: SharedFlow<T>,
    val action: suspend FlowCollector<T>.() -> Unit
) : SharedFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(SubscribedFlowCollector(collector, action))
    }

    override val replayCache: List<T>
        get() = sharedFlow.replayCache
}
