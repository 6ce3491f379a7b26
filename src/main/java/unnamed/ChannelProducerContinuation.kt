/*
 * Suspends a producer until its channel closes, then yields Unit.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<*>.channelProducerContinuation(): Any {
    awaitClose()
    return Unit
}
