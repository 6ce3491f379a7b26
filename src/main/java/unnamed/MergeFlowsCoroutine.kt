package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow at [index], writing [IndexedValue]s to the [mergeChannel], and closes
 * the channel once the last remaining flow completes.
 */
internal suspend inline fun <T: Any> mergeFlows(
    flows: Array<out Flow<T>>,
    index: Int,
    remainingFlowCount: AtomicInteger,
    mergeChannel: Channel<IndexedValue<T?>>
) {
    try {
        flows[index].collect {
            // getOrThrow makes a full or closed channel fail this collector instead of dropping
            // the value.
            mergeChannel.trySend(IndexedValue(index, it)).getOrThrow()
        }
    } finally {
        // Counted in finally so failed or cancelled flows still count; with 3 flows the third to
        // finish closes the channel.
        if (remainingFlowCount.decrementAndGet() == 0) {
            mergeChannel.close()
        }
    }
}
