package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base for operators that wrap an upstream flow. Subclasses supply only flowCollect, and this
 * class decides whether to collect directly or go through a channel.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Runs flowCollect in newContext without a dispatch, while emitted values still reach the
     * collector in the caller's original context.
     */
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val originalContextCollector = collector.withUndispatchedContextCollector(coroutineContext)
        // invoke flowCollect with the original collector in the new context
        return withContextUndispatched(newContext, originalContextCollector) { flowCollect(it) }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path for capacity -3: collect without a channel where the context allows it
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(this.context) // compute resulting context
            // Equal contexts mean nothing needs switching, so collect in place with no channel at
            // all.
            if (newContext == collectContext)  // no change to context -- collect w/o extra work
                return flowCollect(collector)
            // same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // fall-back to super.collect
        super.collect(collector)
    }

    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
