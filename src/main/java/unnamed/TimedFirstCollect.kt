/*
 * Forwards a flow's values to a collector and fails with a timeout exception when any single wait
 * for the next value exceeds the given duration. The rendezvous buffer hands over each value only
 * when the loop receives it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlin.time.Duration

private suspend fun <T> CoroutineScope.TimedFirstCollect(
    timeout: Duration,
    flow: Flow<T>,
    collector: FlowCollector<T>,
) {
    // A zero or negative timeout fails at once, before the flow is started.
    if (timeout <= Duration.ZERO) {
        throw TimeoutCancellationException("Timed out immediately")
    }

    val channel = flow.buffer(0).produceIn(this)
    do {
        // Each round yields true after emitting a value and false once the channel closes, which
        // ends the loop. The timeout restarts every round, so it bounds the gap between values
        // rather than the whole collection: with a one-second timeout, values arriving every half
        // second never time out.
        val step = select<Boolean> {
            channel.onReceiveCatching { result ->
                result.onSuccess { collector.emit(it) }.onClosed { return@onReceiveCatching false }
                true
            }
            onTimeout(timeout) { throw TimeoutCancellationException("Timed out waiting for $timeout") }
        }
    } while (step)
}
