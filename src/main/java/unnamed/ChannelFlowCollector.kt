/*
 * Zips two flows: it sends each upstream value to collector paired with the next value collected
 * from other, combined as transform(upstream value, other value). A produce coroutine feeds
 * upstream into a channel, and each value from other pulls one element from it. When the channel
 * closes, job is cancelled, which stops the collection of other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal fun <T, R, V> collectChannelFlow(
    upstream: Flow<T>,
    other: Flow<R>,
    collector: FlowCollector<V>,
    transform: suspend (T, R) -> V,
): suspend CoroutineScope.() -> Unit = {
    val channel = produce<T> {
        upstream.collect { send(it) }
    }
    val job = Job()
    (channel as SendChannel<*>).invokeOnClose { job.cancel(AbortFlowException(job)) }
    try {
        val scopeContext = coroutineContext
        val elements = threadContextElements(scopeContext)
        withContextUndispatched(coroutineContext + job, Unit) {
            other.collect { value ->
                withContextUndispatched(scopeContext, Unit, elements) {
                    // If upstream failed, its error is rethrown; if it closed normally, an abort
                    // owned by job is thrown, which ends the pairing.
                    val received = channel.receiveCatching().getOrElse { throw it ?: AbortFlowException(job) }
                    collector.emit(transform(received, value))
                }
            }
        }
    } catch (e: AbortFlowException) {
        // An abort owned by another job is rethrown; only this collector's own abort ends quietly.
        e.checkOwnership(job)
    } finally {
        // Stops the producer when other finishes first.
        channel.cancel()
    }
}
